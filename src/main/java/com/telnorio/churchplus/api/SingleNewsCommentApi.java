/*
 * Loads one comment, picked by the comment id stored in preferences, from the
 * GET_SINGLE_NEWS_COMMENT endpoint and reports the result to a ResponseListener on the UI thread.
 * execute builds a {"data": {...}} body with the language type, user id, token and comment id and
 * posts it. parse reads status and message, and on status 1 fills newsFeedCommentBean, mapping the
 * reply's snake_case keys to the bean's own field names. doCallBack then reports SUCCESS or FAIL
 * with the status code, or runs token expiry for status 2. context must be an Activity for the
 * UI-thread post to work.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.NewsFeedCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleNewsCommentApi {

    public  Context context;
    private JSONObject request;
    private JSONObject data;
    public ResponseListener responseListener;
    /**
     * Holds the comment from the last status-1 reply; other outcomes leave it unchanged, null
     * before the first success.
     */
    public NewsFeedCommentBean newsFeedCommentBean;

    public SingleNewsCommentApi(Context context, ResponseListener responseListener){
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * PREF_COMMENT_ID is read when this runs, so it must be set first. Returns null on every path;
     * a JSONException while building the body means nothing is sent and no callback happens.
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
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_NEWS_COMMENT, data.toString(), new DataResponseListener() {
                public void onFailure(String error, Exception e) {
                    // Every failure, including "SocketTimeoutException", maps to -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }
                public void onResponse(String response) {
                    // A null or empty body skips parse and reports FAIL with code -2.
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
        // Defaults to 0, so invalid JSON or a missing "status" ends as FAIL with code 0 after the
        // catch.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            if (status == 1) {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                newsFeedCommentBean = new NewsFeedCommentBean();
                newsFeedCommentBean.commentId = jsonData.optString("comment_id");
                newsFeedCommentBean.userId = jsonData.optString("user_id");
                newsFeedCommentBean.comments = jsonData.optString("comments");
                newsFeedCommentBean.userName = jsonData.optString("user_name");
                // The server's created_at lands in commentCreateDate; any absent key becomes ""
                // through optString.
                newsFeedCommentBean.commentCreateDate = jsonData.optString("created_at");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so every reply that reaches parse produces one doCallBack.
        doCallBack(status, message);
    }

    /**
     * msg matters only for code 2, where Utils.TokenExpired receives it and the listener is
     * skipped. Every other code except 1 reaches the listener as FAIL with that code, for example
     * -2 after a transport failure.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_SINGLE_NEWS_COMMENT, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // status 2 signals an expired session token
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_NEWS_COMMENT, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_NEWS_COMMENT, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
