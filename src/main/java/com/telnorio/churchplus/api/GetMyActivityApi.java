/*
 * Fetches one page of activity records for the user whose id and token are stored in preferences,
 * and turns them into GetMyActivityBean objects. execute builds a JSON payload and posts it
 * through WebInterface. The response listener passes non-empty text to parse, which fills the
 * public list and the paging fields. Each path that gets a response from WebInterface ends in
 * doCallBack, which reports to the ResponseListener on the Activity's UI thread. Callers read
 * getMyActivityBeanArrayList, total_page and total_count after a SUCCESS callback; each parse on
 * the same instance overwrites them.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetMyActivityBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyActivityApi {

    private JSONObject request;
    private JSONObject data;


    Context context;
    ResponseListener responseListener;

    /**
     * Null until the first parse that gets past reading status and message. After that, every
     * parse replaces it with a fresh list, which is empty unless status is 1.
     */
    public ArrayList<GetMyActivityBean> getMyActivityBeanArrayList = null;
    /**
     * Stored as strings from the response and overwritten only when the key is present, so a
     * response without them leaves the values from an earlier page in place.
     */
    public String total_page = null;
    public String total_count = null;

    public GetMyActivityApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * Sends {"data": {lang_type, user_id, token, page, limit}}, with missing preferences sent as
     * "". The return value is always null, so the outcome is seen only through the
     * ResponseListener.
     */
    public Void execute(int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_ACTIVITY, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Both failure paths and an empty body report code -2, which doCallBack maps
                    // to FAIL. The message is only read for code 2, so here it never reaches the
                    // user.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String results) {
                    if (results != null && !results.equals("")) {
                        parse(results);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // If building the payload throws, no request is sent and the listener gets no callback
            // at all.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // These defaults stay when the body is not valid JSON or has no status, so code 0 reaches
        // the listener as FAIL.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject obj1 = new JSONObject(result);
            status = obj1.getInt("status");
            message = obj1.getString("message");

            if (obj1.has("total_page")) {
                total_page = obj1.optString("total_page");
            }
            if (obj1.has("total_count")) {
                total_count = obj1.optString("total_count");
            }

            // Replaced before the status check, so a failed response leaves an empty list rather
            // than the previous page.
            getMyActivityBeanArrayList = new ArrayList<>();
            if (status == 1) {
                if (obj1.has("data")) {
                    JSONArray jsonArray = obj1.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            GetMyActivityBean getMyActivityBean = new GetMyActivityBean();

                            getMyActivityBean.activity_id = object.optString("activity_id");
                            getMyActivityBean.title = object.optString("title");
                            getMyActivityBean.description = object.optString("description");
                            getMyActivityBean.image = object.optString("image");
                            getMyActivityBean.created_at = object.optString("created_at");
                            getMyActivityBean.is_close = object.optString("is_close");
                            getMyActivityBean.activity_time = object.optString("activity_time");
                            getMyActivityBean.activity_location = object.optString("activity_location");
                            // type and module_type are both read from module_type, so they always
                            // hold the same string. optString gives "" for a missing key.
                            getMyActivityBean.type = object.optString("module_type");
                            getMyActivityBean.module_type = object.optString("module_type");

                            getMyActivityBeanArrayList.add(getMyActivityBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, even one partway through the loop, is only logged. The callback still
            // uses the status already read, so status 1 with a bad third entry reports SUCCESS
            // with only the first two entries in the list.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }


    /**
     * The context must be an Activity, since it is cast to post the result on the UI thread. Code
     * 1 means SUCCESS. Code 2 calls token-expiry handling with msg and does not call the listener.
     * Codes 3 and up, 0 and negatives mean FAIL, so -2 from a network failure and 5 from the
     * server both arrive as FAIL with that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_MY_ACTIVITY, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_MY_ACTIVITY, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_MY_ACTIVITY, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
