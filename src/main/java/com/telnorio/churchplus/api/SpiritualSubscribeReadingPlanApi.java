/*
 * Subscribes the signed-in user to a reading plan and reports the outcome to a ResponseListener on
 * the UI thread. execute builds the request from its two arguments and from values stored in Pref,
 * then posts it. The transport callbacks either turn a failure into code -2 or pass the reply to
 * parse. parse reads "status" and "message" and hands them to doCallBack, which maps the code to
 * SUCCESS, FAIL or token expiry.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SpiritualSubscribeReadingPlanApi {
    public Context context;
    public ResponseListener responseListener;

    private JSONObject request, data;

    public SpiritualSubscribeReadingPlanApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The return value is always null; the outcome reaches the caller only through
     * responseListener. The plan id comes from Pref, so PREF_SPIRITUAL_READING_PLAN_ID must be
     * stored before this call. A missing id, user or token is sent as an empty string.
     */
    public Void execute(String remainder_date, int remainder) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("date", remainder_date);
            request.put("daily_spritual_reminder", remainder);
            request.put("rp_id", Pref.getStringValue(context, Const.PREF_SPIRITUAL_READING_PLAN_ID, ""));

            // All fields are sent nested under a single top-level "data" key.
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SUBSCRIBE_READING_PLAN, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception ex) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is handled like a transport failure, with code -2.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // status starts at 0, so a body that is not JSON or has no integer "status" ends as FAIL
        // with code 0. "message" is read after "status", so {"status":1} without a message still
        // reports SUCCESS, with msg left null.
        int status = 0;
        String msg = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            msg = jsonObject.getString("message");
            if (status == 1) {
                if (jsonObject.has("data")) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, msg);
    }


    /**
     * The cast needs context to be an Activity, and it sits outside the try, so any other Context
     * throws here. Code 1 maps to SUCCESS. Code 2 goes to Utils.TokenExpired with the server
     * message and does not call the listener. All other codes map to FAIL, and the listener
     * receives the raw code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SUBSCRIBE_READING_PLAN, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.SUBSCRIBE_READING_PLAN, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SUBSCRIBE_READING_PLAN, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    // An exception from the listener or from TokenExpired is caught and logged
                    // here and goes no further.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

}
