/*
 * Requests one page of reading plans for the stored organisation and turns the JSON reply into
 * SpiritualGetReadingPlanBean objects. execute builds the request body from preferences and passes
 * it to WebInterface.doPostRequest. A non-empty reply goes to parse, which fills the public list
 * and reads a status code, and each path ends in doCallBack. doCallBack reports to the
 * ResponseListener on the UI thread with only the action tag, result and status, so the caller
 * reads the beans from the list field after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to call get reading plan api
 */
public class SpiritualGetReadingPlanApi {
    /**
     * Must be an Activity, because doCallBack casts it to post results on the UI thread; it also
     * supplies the language string and the preference values.
     */
    public Context context;
    public ResponseListener responseListener;
    /**
     * Replaced by a new list on each reply whose status and message parse, so it holds only the
     * latest page, not pages gathered across calls.
     */
    public ArrayList<SpiritualGetReadingPlanBean> spiritualGetReadingPlanBeanArrayList;
    private JSONObject request, data;

    /**
     * Instantiates a new SpiritualGetReadingPlanApi.
     *
     * @param context          the context
     * @param responseListener the response listener
     */
    public SpiritualGetReadingPlanApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Execute void.
     *
     * @param pageNo the page no
     * @return void
     */
    public Void execute(final int pageNo) {
        // Both objects are rebuilt on every call, so keys from an earlier request never carry into
        // the next one.
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // A preference that was never stored falls back to the empty string, so the request is
            // still built with an empty user_id, token or oid.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            // pageNo and Const.LIMIT are sent as given; no range check is made here.
            request.put("page", pageNo);
            request.put("limit", Const.LIMIT);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_READING_PLAN, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(String result) {
                    // A null or empty body is treated like a failure: status -2 reaches the
                    // listener as FAIL without any parsing.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                    } else {
                        parse(result);
                    }
                }

                @Override
                public void onFailure(String error, Exception exception) {
                    // Every failure, a timeout included, becomes -2, which doCallBack reports as
                    // FAIL with the server-down message.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }

        // Always null; results arrive only through the DataResponseListener callbacks and
        // doCallBack.
        return null;
    }


    /**
     * This method is used for to parse response
     *
     * @param result the result
     */
    private void parse(String result) {
        String message = null;
        // Stays 0 if the reply is not valid JSON or lacks an integer status, so such replies end
        // as FAIL.
        int status = 0;
        try {

            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);

            // status
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            // Created only after status and message are read, so a reply missing either one leaves
            // the list from the previous call in place.
            spiritualGetReadingPlanBeanArrayList = new ArrayList<>();

            // Beans are built only for status 1; any other status leaves the new list empty and
            // just picks the matching callback.
            if (status == 1) {

                //data
                if (jsonObject.has("data")) {
                    JSONArray jsonArrayRP = jsonObject.getJSONArray("data");

                    if (jsonArrayRP.length() > 0) {
                        // reading plan list
                        for (int i = 0; i < jsonArrayRP.length(); i++) {
                            JSONObject jsonObjectRP = jsonArrayRP.getJSONObject(i);
                            SpiritualGetReadingPlanBean spiritualGetReadingPlanBean = new SpiritualGetReadingPlanBean();
                            // optString returns an empty string for absent keys, so a missing
                            // field never throws and each bean still gets all ten fields assigned.
                            spiritualGetReadingPlanBean.rp_id = jsonObjectRP.optString("rp_id");
                            spiritualGetReadingPlanBean.title = jsonObjectRP.optString("title");
                            spiritualGetReadingPlanBean.description = jsonObjectRP.optString("description");
                            spiritualGetReadingPlanBean.day = jsonObjectRP.optString("day");
                            spiritualGetReadingPlanBean.created_at = jsonObjectRP.optString("created_at");
                            spiritualGetReadingPlanBean.oid = jsonObjectRP.optString("oid");
                            spiritualGetReadingPlanBean.ocname = jsonObjectRP.optString("ocname");
                            spiritualGetReadingPlanBean.oename = jsonObjectRP.optString("oename");
                            spiritualGetReadingPlanBean.subscribe_status = jsonObjectRP.optString("subscribe_status");
                            spiritualGetReadingPlanBean.start_time = jsonObjectRP.optString("start_time");

                            spiritualGetReadingPlanBeanArrayList.add(spiritualGetReadingPlanBean);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // A malformed element stops the loop here; beans already added stay in the list, and
            // the callback uses whatever status was read before the error.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * This method is used for to give a result of api by callback
     *
     * @param status error code
     * @param msg    error msg
     */
    private void doCallBack(final int status, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status mapping: 1 gives SUCCESS; 2 goes to Utils.TokenExpired with the
                    // server message and skips the listener; 3 or above, and anything 0 or below
                    // such as -2 from a failed request, give FAIL with that code.
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_READING_PLAN, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_READING_PLAN, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_READING_PLAN, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }

        });

    }
}
