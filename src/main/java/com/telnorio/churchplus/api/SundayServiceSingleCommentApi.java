/*
 * Fetches one Sunday-service comment by the id stored in preferences and exposes it in
 * sundayServiceCommentBean for the listener to read. execute posts the user id, token and comment
 * id wrapped under "data". parse fills the bean only when the status is 1. doCallBack then moves
 * to the UI thread and maps status 1 to SUCCESS, 2 to the token-expired handler and any other
 * value to FAIL.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SundayServiceCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SundayServiceSingleCommentApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Result slot for the caller, replaced with a new bean only when a status-1 reply carries a
     * data object. Otherwise it keeps its earlier value, which is null before the first success.
     */
    public SundayServiceCommentBean sundayServiceCommentBean;
    private JSONObject request;
    private JSONObject data;

    public SundayServiceSingleCommentApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null, and the result reaches the caller only through responseListener. The caller
     * must store PREF_COMMENT_ID first, since the id is read from preferences and is not an
     * argument.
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
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SINGLE_COMMENT_ON_SUNDAY_SERVICE, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception exception) {
                    // All three failure paths send code -2, which becomes FAIL. The message passed
                    // here is never displayed, as doCallBack reads msg only for code 2.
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
            // If building the body throws, no request is sent and no callback follows.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String data) {
        // Stays 0 if the reply cannot be parsed, which routes it to FAIL through the code <= 0
        // branch.
        int stat_code = 0;
        String msg = null;

        try {
            Utils.print("result", data);
            JSONObject obj = new JSONObject(data);
            stat_code = obj.getInt("status");
            msg = obj.getString("message");

            // If the status is 1 but "data" is missing or is not an object, getJSONObject throws
            // before the bean is replaced. The catch then lets SUCCESS be reported while the field
            // still holds its old value. optString returns "" for a missing key, so every bean
            // field is non-null.
            if (stat_code == 1) {
                JSONObject jobj = obj.getJSONObject("data");
                sundayServiceCommentBean = new SundayServiceCommentBean();
                sundayServiceCommentBean.comment_id = jobj.optString("comment_id");
                sundayServiceCommentBean.ss_id = jobj.optString("ss_id");
                sundayServiceCommentBean.user_id = jobj.optString("user_id");
                sundayServiceCommentBean.comments = jobj.optString("comments");
                sundayServiceCommentBean.user_name = jobj.optString("user_name");
                sundayServiceCommentBean.created_at = jobj.optString("created_at");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(stat_code, msg);
    }

    /**
     * context must be an Activity, because the cast runs outside the try in run. Code 2 is tested
     * before code > 1, so only statuses of 3 and above reach that branch. For example, status 5 is
     * reported as FAIL with code 5.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
