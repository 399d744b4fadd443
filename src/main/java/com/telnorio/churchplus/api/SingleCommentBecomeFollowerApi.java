/*
 * Posts the comment id stored in preferences to the SINGLE_COMMENT_BECOME_FOLLOWER endpoint and
 * reports the outcome to a ResponseListener on the UI thread. execute builds a {"data": {...}}
 * body with the language type, user id, token and comment id. Non-empty replies are handed to
 * parse, which on status 1 copies the comment, follower, user, text, name and time fields into
 * becomeFollowerCommentBean. doCallBack then maps the status to SUCCESS, FAIL or a token-expiry
 * call. context must be an Activity, since doCallBack casts it to reach the UI thread.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BecomeFollowerCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleCommentBecomeFollowerApi {

    public  Context context;
    private JSONObject request;
    private JSONObject data;
    public ResponseListener responseListener;
    /**
     * Assigned a new bean only on status 1; after any other status it keeps what an earlier call
     * left, which is null before the first success.
     */
    public BecomeFollowerCommentBean becomeFollowerCommentBean;

    public SingleCommentBecomeFollowerApi(Context context, ResponseListener responseListener){
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The comment id is read from preferences at call time, so a caller must store PREF_COMMENT_ID
     * before calling. Returns null on every path; if building the body throws JSONException, no
     * request is sent and no callback follows.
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
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SINGLE_COMMENT_BECOME_FOLLOWER, data.toString(), new DataResponseListener() {
                public void onFailure(String error, Exception e) {
                    // Every failure, a timeout included, becomes -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }
                public void onResponse(String response) {
                    // Empty replies count as failure here so parse never sees text that new
                    // JSONObject would reject.
                    if (response == null || response.equals("")) {
                        doCallBack(-2, "");
                        return;
                    }
                    parse(response);
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // status stays 0 when the reply is not valid JSON or lacks "status", and doCallBack then
        // reports FAIL with code 0.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            if (status == 1) {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                becomeFollowerCommentBean = new BecomeFollowerCommentBean();
                // optString turns each absent key into "", so a reply missing one of these fields
                // still ends in SUCCESS with empty strings.
                becomeFollowerCommentBean.comment_id = jsonData.optString("comment_id");
                becomeFollowerCommentBean.follower_id = jsonData.optString("follower_id");
                becomeFollowerCommentBean.user_id = jsonData.optString("user_id");
                becomeFollowerCommentBean.comments = jsonData.optString("comments");
                becomeFollowerCommentBean.user_name = jsonData.optString("user_name");
                becomeFollowerCommentBean.created_at = jsonData.optString("created_at");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the try block so that parse failures still produce a callback.
        doCallBack(status, message);
    }

    /**
     * Posts to the UI thread, where 1 is SUCCESS, 2 hands msg to Utils.TokenExpired without
     * notifying the listener, and any other value, such as -2 or 0, is FAIL carrying that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_BECOME_FOLLOWER, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // status 2 signals an expired session token
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
