/*
 * Sends an edit of one post comment to the server and reports the outcome to a ResponseListener on
 * the UI thread. execute builds the request from stored preferences and the new text, then posts
 * it. Every network path ends in doCallBack: failures pass -2 straight in, and a body goes through
 * parse first, which supplies the server's status. doCallBack turns that status into SUCCESS, FAIL
 * or token-expired handling.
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

public class EditPostCommentApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Rebuilt on each execute call; data wraps request under the "data" key, so the body sent is
     * {"data": {...}}.
     */
    private JSONObject request, data;

    public EditPostCommentApi(Context mContext, ResponseListener mResponseListener) {
        this.context = mContext;
        this.responseListener = mResponseListener;
    }
    public void execute(String comment) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The comment to edit is the id last stored in preferences, not a parameter; an absent
            // id, like an absent user id or token, is sent as the empty string.
            request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));
            request.put("comments", comment);

            data.put("data", request);

            // Results go through doCallBack, which posts them to the UI thread whatever thread
            // these callbacks run on.
            WebInterface.doPostRequest(Const.ACTION_USER, Const.EDIT_SINGLE_POST_COMMENT, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String failReason, Exception e) {
                    // Both failure kinds become status -2, which doCallBack reports as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failReason) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String responseData) {
                    // A null or empty body is treated as a failure rather than parsed.
                    if (responseData != null && !responseData.equals(""))
                        parse(responseData);
                    else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            // A failed put stops before the request is sent, so the listener is never called for
            // this call.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
    }

    /**
     * If the body is not JSON or lacks "status", the exception is swallowed and the status stays
     * 0, which doCallBack reports as FAIL. If only "message" is missing, the status read just
     * before it is kept.
     */
    private void parse(String responseData) {
        String message = null;
        int resultStatus = 0;
        try {
            Utils.print("result", responseData);
            JSONObject jobj = new JSONObject(responseData);
            resultStatus = jobj.getInt("status");
            message = jobj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(resultStatus, message);
    }

    /**
     * Status 1 gives SUCCESS; 2 passes errMsg to Utils.TokenExpired and skips the listener; every
     * other value gives FAIL with the raw status, e.g. 5 arrives as FAIL, 5. The cast throws at
     * once if context is not an Activity.
     */
    private void doCallBack( final int resultStatus, final String errMsg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultStatus == 1) {
                        responseListener.onResponse(Const.EDIT_SINGLE_POST_COMMENT, Const.API_RESULT.SUCCESS, resultStatus);
                    } else if (resultStatus == 2) {
                        Utils.TokenExpired(context,errMsg);
                    } else if (resultStatus > 1) {
                        responseListener.onResponse(Const.EDIT_SINGLE_POST_COMMENT, Const.API_RESULT.FAIL, resultStatus);
                    } else if (resultStatus <= 0) {
                        responseListener.onResponse(Const.EDIT_SINGLE_POST_COMMENT, Const.API_RESULT.FAIL, resultStatus);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listener are caught and logged here instead of
                    // propagating.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
