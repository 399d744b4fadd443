/*
 * Sends a request to delete one Sunday-service comment and reports the outcome to a
 * ResponseListener. execute builds a JSON body from the stored user id, token and comment id,
 * wraps it under "data" and posts it. Each network outcome goes through parse or straight into
 * doCallBack, which switches to the UI thread and maps the integer status to SUCCESS, FAIL or the
 * token-expired handler.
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

public class SundayServiceRemoveCommentApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;

    public SundayServiceRemoveCommentApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null at once, so the caller gets the outcome only through responseListener. The
     * comment to delete is read from PREF_COMMENT_ID rather than passed in, so the caller must
     * store it before calling.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REMOVE_COMMENT_ON_SUNDAY_SERVICE, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception exception) {
                    // Every transport failure is reported as code -2, which doCallBack turns into
                    // FAIL. The message text is not shown, because doCallBack uses msg only for
                    // code 2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals(""))
                        parse(result);
                    else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // If building the body throws, nothing is posted and the listener is never called.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String data) {
        // stat_code starts at 0, so a reply that is not JSON or has no status field reaches the
        // code <= 0 branch and is reported as FAIL.
        int stat_code = 0;
        String msg = null;

        try {
            Utils.print("result", data);
            JSONObject obj = new JSONObject(data);
            stat_code = obj.getInt("status");
            msg = obj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(stat_code, msg);
    }

    /**
     * context must be an Activity, because the cast happens before run's try block. Branch order
     * matters: code 2 is matched before code > 1. For example, status 2 goes to Utils.TokenExpired
     * with the server message and the listener is not called, while status 3 is reported as FAIL
     * with code 3.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.REMOVE_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.REMOVE_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.REMOVE_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
