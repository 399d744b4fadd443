/*
 * Fetches one news post, chosen by the news post id stored in preferences, and reports the outcome
 * to a ResponseListener on the UI thread. execute sets the url field, builds a {"data": {...}}
 * body and posts it to that endpoint. parse fills newsPostBean only when status is 1, url matches
 * GET_SINGLE_NEWS_POST and the reply has a "data" object. doCallBack uses url as the tag it hands
 * to the listener. context must be an Activity, since doCallBack casts it to post to the UI
 * thread.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.NewsPostBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleNewsPostApi {

    public  Context context;
    private JSONObject request;
    private JSONObject data;
    /**
     * Set only in execute, then used both as the guard in parse and as the listener tag in
     * doCallBack, so execute must run before either of them.
     */
    String url;
    public ResponseListener responseListener;
    /**
     * Replaced only when a status-1 reply carries "data"; otherwise it keeps its previous value,
     * which is null before the first such reply.
     */
    public NewsPostBean newsPostBean;

    public SingleNewsPostApi(Context context, ResponseListener responseListener){
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Reads PREF_NEWS_POST_ID at call time, so a caller must store it first. Returns null on every
     * path; a JSONException while building the body means no request and no callback.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));

            url = Const.GET_SINGLE_NEWS_POST;
            request.put("news_post_id", Pref.getStringValue(context, Const.PREF_NEWS_POST_ID, ""));

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, url, data.toString(), new DataResponseListener() {
                public void onFailure(String error, Exception e) {
                    // Every failure, "SocketTimeoutException" included, becomes -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }
                public void onResponse(String response) {
                    // Null or empty replies go straight to FAIL with code -2 instead of through
                    // parse.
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
        int status = 0;
        // status stays 0 if the JSON is invalid or lacks "status", giving FAIL with code 0.
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            if (status == 1 && url.equals(Const.GET_SINGLE_NEWS_POST)) {
                // A status-1 reply without "data" still reports SUCCESS, leaving newsPostBean as
                // it was before this call.
                if(jsonObject.has("data")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    newsPostBean = new NewsPostBean();
                    // optString returns "" for any absent key, so a partial post still parses
                    // without an exception.
                    newsPostBean.oid = data.optString("oid");
                    newsPostBean.news_post_id = data.optString("news_post_id");
                    newsPostBean.title = data.optString("title");
                    newsPostBean.image = data.optString("image");
                    newsPostBean.description = data.optString("description");
                    newsPostBean.created_at = data.optString("created_at");
                    newsPostBean.news_url = data.optString("news_url");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Code 1 gives SUCCESS and code 2 calls Utils.TokenExpired with msg without notifying the
     * listener. Every other code, such as -2 or 0, gives FAIL with the code, each tagged with url.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(url, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // status 2 signals an expired session token
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(url, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(url, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
