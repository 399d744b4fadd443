/*
 * Fetches one page of church activities for the stored user and church, and exposes them in
 * churchActivityBeanArrayList for the listener to read. execute posts the session fields, the oid,
 * the page number and Const.LIMIT. On status 1, parse builds a fresh list of ChurchActivityBean
 * from the "data" array, and doCallBack then notifies the listener on the UI thread. The list is a
 * public field, not a callback argument, so callers should read it from the SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.ChurchActivityBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChurchActivityApi {


    private JSONObject request, data;
    public Context context;
    /**
     * Holds the item being filled inside the loop, and after parse it still refers to the last
     * item added.
     */
    ChurchActivityBean churchActivityBean;
    /**
     * null until the first reply with status 1. Each successful page replaces the list rather than
     * appending to it, so callers must merge pages themselves. A status other than 1 leaves the
     * previous page in place.
     */
    public ArrayList<ChurchActivityBean> churchActivityBeanArrayList;

    public ResponseListener responseListener;

    public ChurchActivityApi(Context ctx, ResponseListener listener) {
        this.context = ctx;
        this.responseListener = listener;
    }

    /**
     * page is sent as given, with Const.LIMIT as the limit field.
     */
    public Void execute(final int page) {

        //prepare the request object
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The oid comes from PREF_OID, which CheckDeviceDataLogin fills from the first bound
            // church, and it is empty if that was never stored.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));

            request.put("page", page);
            request.put("limit", Const.LIMIT);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CHURCH_ACTIVITY, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A timeout, like any other failure here, is reported to the listener as code -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failureMessage) {
                    doCallBack(-2, "");
                }


                @Override
                public void onResponse(String response) {
                    // A null or empty body is reported as -2.
                    if (response == null || response.equals("")) {
                        doCallBack(-2, "");
                    } else {
                        parse(response);
                    }
                }


            });

        } catch (JSONException e) {
            Utils.print(this.getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }


    private void parse(String res) {
        // Defaults to 0, so a bad body reports FAIL.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", res);
            JSONObject json = new JSONObject(res);
            status = json.getInt("status");
            message = json.getString("message");
            if (status == 1) {
                // The new list is created before "data" is read. If "data" is missing, the list
                // stays empty and status 1 still reports SUCCESS.
                churchActivityBeanArrayList = new ArrayList<>();
                JSONArray array = json.getJSONArray("data");

                // If an element fails to parse partway through, the items already added are kept.
                // A failure at index 3 leaves 3 items and still reports SUCCESS.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    churchActivityBean = new ChurchActivityBean();
                    // optString gives an empty string for any missing key, so no bean field is
                    // ever null.
                    churchActivityBean.activityId = jsonObject.optString("activity_id");
                    churchActivityBean.title = jsonObject.optString("title");
                    churchActivityBean.Description = jsonObject.optString("description");
                    churchActivityBean.image = jsonObject.optString("image");
                    churchActivityBean.postCreatedDate = jsonObject.optString("created_at");
                    churchActivityBean.activityTime = jsonObject.optString("activity_time");
                    churchActivityBean.activityLocation = jsonObject.optString("activity_location");
                    churchActivityBeanArrayList.add(churchActivityBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_CHURCH_ACTIVITY, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // Code 2 comes only from the server's status, because the failure paths
                        // use -2. It calls TokenExpired instead of the listener.
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        // Codes above 2 report FAIL with the code, with no message shown.
                        responseListener.onResponse(Const.GET_CHURCH_ACTIVITY, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_CHURCH_ACTIVITY, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });


    }


}
