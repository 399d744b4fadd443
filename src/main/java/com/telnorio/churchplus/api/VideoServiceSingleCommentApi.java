/*
 * Fetches a single video-service comment by the id stored in preferences and reports the server
 * status through a ResponseListener. execute posts the request through WebInterface, and replies
 * pass through parse, which fills the public videoServiceCommentBean only on status 1. Every reply
 * or failure ends in doCallBack on the UI thread of the Activity passed as the context.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.VideoServiceCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoServiceSingleCommentApi {

    public Context context;
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;
    /**
     * Set by parse only when the status is 1. Otherwise it keeps its previous value, which is null
     * if no earlier reply succeeded.
     */
    public VideoServiceCommentBean videoServiceCommentBean;

    public VideoServiceSingleCommentApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Sends {"data": {lang_type, user_id, token, comment_id}}. PREF_COMMENT_ID must be stored
     * before the call; otherwise the default "" is sent. The return value is always null.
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

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SINGLE_COMMENT_VIDEO_SERVICE, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    // A null or empty body is reported as -2, which reaches the listener as FAIL.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                        return;
                    }
                    parse(result);
                }

                @Override
                public void onFailure(String error, Exception e) {
                    // This message is used only when the status is 2, so for -2 it is never shown.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }
            });
        } catch (JSONException e) {
            // A JSONException from the put calls means no request is posted and no callback
            // happens.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If the body is not JSON or lacks "status", status stays 0 and the listener receives FAIL
     * with 0.
     */
    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject resultObj = new JSONObject(result);
            status = resultObj.getInt("status");
            message = resultObj.getString("message");

            if (status == 1) {
                JSONObject dataResult = resultObj.getJSONObject("data");
                videoServiceCommentBean = new VideoServiceCommentBean();
                // optString returns "" for absent keys, so a partial comment object still produces
                // a bean.
                videoServiceCommentBean.comment_id = dataResult.optString("comment_id");
                videoServiceCommentBean.ss_id = dataResult.optString("ss_id");
                videoServiceCommentBean.user_id = dataResult.optString("user_id");
                videoServiceCommentBean.comments = dataResult.optString("comments");
                videoServiceCommentBean.user_name = dataResult.optString("user_name");
                videoServiceCommentBean.created_at = dataResult.optString("created_at");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after the catch, so each parsed reply produces exactly one callback.
        doCallBack(status, message);
    }

    /**
     * Mapping: 1 gives SUCCESS, 2 triggers Utils.TokenExpired without calling the listener, and
     * any other code, such as 3 or -2, gives FAIL. The context must be an Activity for the cast to
     * succeed.
     */
    private void doCallBack(final int result, final String message) {

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (result == 1) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_VIDEO_SERVICE, Const.API_RESULT.SUCCESS, result);
                    } else if (result == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (result > 1) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_VIDEO_SERVICE, Const.API_RESULT.FAIL, result);
                    } else if (result <= 0) {
                        responseListener.onResponse(Const.SINGLE_COMMENT_VIDEO_SERVICE, Const.API_RESULT.FAIL, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
