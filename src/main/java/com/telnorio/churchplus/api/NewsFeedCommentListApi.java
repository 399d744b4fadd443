/*
 * Loads one news post with its comments, for the post whose id the caller earlier saved in
 * preferences under PREF_NEWS_ID. execute posts the request, parse builds newsFeedBean from the
 * reply's "data" object, and doCallBack reports under GET_SINGLE_NEWS on the UI thread. Statuses
 * map as before: 1 is success, 2 is an expired token using the server's message, and anything else
 * is failure.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.NewsFeedBean;
import com.telnorio.churchplus.bean.NewsFeedCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedCommentListApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request, data;
    /**
     * Replaced only when status is 1 and parse gets that far. Otherwise it keeps the previous
     * post, or null before any success.
     */
    public NewsFeedBean newsFeedBean;
    NewsFeedCommentBean newsFeedCommentBean;

    public NewsFeedCommentListApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * PREF_NEWS_ID must be stored before this is called; otherwise "" is sent as news_id. Returns
     * null at once, and the result arrives through responseListener.
     */
    public Void execute() {

        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("news_id", Pref.getStringValue(context, Const.PREF_NEWS_ID, ""));

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_NEWS, data.toString(),
                    new DataResponseListener() {

                        @Override
                        public void onResponse(String result) {
                            if (result == null || result.equals("")) {
                                doCallBack(-2, "");
                            } else {
                                parse(result);
                            }
                        }


                        @Override
                        public void onFailure(String error) {
                            doCallBack(-2, "");
                        }

                        @Override
                        public void onFailure(String error, Exception e) {
                            // Every failure here, a socket timeout included, becomes -2 and is
                            // reported as a failure.
                            doCallBack(-2, context.getString(R.string.temporary_server_down));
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
        String msg = null;
        try {
            Utils.print("result", result);
            JSONObject json = new JSONObject(result);
            status = json.getInt("status");
            // getString throws when "message" is missing. status has already been read, so the
            // callback still gets it, but msg stays null and the bean is not rebuilt. For example,
            // {"status":1} gives SUCCESS with newsFeedBean unchanged.
            msg = json.getString("message");
            if (status == 1) {
                // Here "data" must be a single object; an array or a missing key throws and skips
                // the bean.
                JSONObject data = json.getJSONObject("data");
                newsFeedBean = new NewsFeedBean();
                newsFeedBean.newsId = data.optString("news_id");
                newsFeedBean.title = data.optString("title");
                newsFeedBean.Description = data.optString("description");
                newsFeedBean.image = data.optString("image");
                newsFeedBean.postCreatedDate = data.optString("created_at");
                newsFeedBean.CommentCount = data.optString("total_comments");
                if (data.has("comments")) {
                    JSONArray commentArray = data.getJSONArray("comments");
                    if (commentArray != null && commentArray.length() > 0) {
                        for (int i = 0; i < commentArray.length(); i++) {
                            newsFeedCommentBean = new NewsFeedCommentBean();
                            JSONObject commentJsonObject = commentArray.getJSONObject(i);
                            newsFeedCommentBean.commentId = commentJsonObject.optString("comment_id");
                            newsFeedCommentBean.userId = commentJsonObject.optString("user_id");
                            newsFeedCommentBean.comments = commentJsonObject.optString("comments");
                            newsFeedCommentBean.userName = commentJsonObject.optString("user_name");
                            newsFeedCommentBean.commentCreateDate = commentJsonObject.optString("created_at");
                            // Comments are added straight to the bean in server order. If comment
                            // j fails, comments 0 to j-1 are already attached.
                            newsFeedBean.commentArraylist.add(newsFeedCommentBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // msg is passed on so that, for status 2, the token-expired handler shows the server's
        // text.
        doCallBack(status, msg);
    }

    /**
     * context must be an Activity. Every status maps to one branch: 1 gives SUCCESS, 2 goes to the
     * token-expired handler, and any other value gives FAIL with that code.
     */
    private void doCallBack(final int errorCode, final String adminApproval) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (errorCode == 1) {

                        responseListener.onResponse(Const.GET_SINGLE_NEWS,
                                Const.API_RESULT.SUCCESS, errorCode);

                    } else if (errorCode == 2) {
                        // 2 means the session token has expired
                        Utils.TokenExpired(context, adminApproval);

                    } else if (errorCode > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_NEWS,
                                Const.API_RESULT.FAIL, errorCode);

                    } else if (errorCode <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_NEWS,
                                Const.API_RESULT.FAIL, errorCode);

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + ex);
                }
            }
        });

    }

}
