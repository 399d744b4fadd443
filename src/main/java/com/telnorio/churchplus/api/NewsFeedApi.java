/*
 * Fetches one page of the news feed from the server and turns the reply into NewsFeedBean objects
 * that a screen reads from newsFeedBeanArrayList. execute builds a JSON body from resources and
 * stored preferences and posts it. The reply or failure arrives through an anonymous
 * DataResponseListener: non-empty text goes to parse, and everything else goes to doCallBack with
 * -2. parse fills the list, choosing which fields to read by each item's act_type, then calls
 * doCallBack with the status it read. doCallBack moves onto the UI thread and turns that status
 * into SUCCESS, FAIL or the token-expired handler.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFeedApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Rebuilt at the start of every execute call and only used to build the request string, so
     * they carry nothing from one call to the next.
     */
    private JSONObject request, data;
    /**
     * Result of the last parse that read status 1. It is replaced only in that case, so after a
     * failed page the caller still sees the previous page's items, and it stays null until the
     * first such reply.
     */
    public ArrayList<NewsFeedBean> newsFeedBeanArrayList;
    /**
     * Scratch fields reused by parse. A fresh bean is created for each item and each comment
     * before it is added, so no list ever holds the same object twice.
     */
    NewsFeedBean newsFeedBean;
    ArrayList<NewsFeedCommentBean> newsFeedCommentBeanArrayList;
    NewsFeedCommentBean newsFeedCommentBean;

    public NewsFeedApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null at once; the outcome reaches responseListener later through doCallBack. mPage
     * is sent as "page" and Const.LIMIT as "limit". If a put throws JSONException, no request is
     * sent and the listener is never called.
     */
    public Void execute(int mPage) {

        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Preferences that were never stored come back as "", so a signed-out user sends empty
            // user_id, token and oid.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", mPage);
            request.put("limit", Const.LIMIT);
            // The server expects the fields nested under one key, as
            // {"data":{"lang_type":...,"page":...}}.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_NEWS1, data.toString(),
                    new DataResponseListener() {

                        @Override
                        public void onResponse(String result) {
                            // An empty body is treated the same as a transport failure: -2, which
                            // doCallBack reports as FAIL.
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
                            // Every exception, a socket timeout included, maps to -2 and is
                            // reported to the listener as FAIL.
                            doCallBack(-2, context.getString(R.string.temporary_server_down));
                        }

                    });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }


    /**
     * status starts at 0, so text that is not JSON or has no integer "status" ends in
     * doCallBack(0), which is a FAIL. If status was already read when a later step throws, that
     * status is still reported. For example, status 1 with a malformed item at index 3 gives
     * SUCCESS with only items 0 to 2 in the list.
     */
    private void parse(String result) {
        int status = 0;
        try {
            Utils.print("result", result);
            JSONObject json = new JSONObject(result);
            status = json.getInt("status");
            if (status == 1) {
                newsFeedBeanArrayList = new ArrayList<NewsFeedBean>();
                JSONArray jArray = json.getJSONArray("data");

                for (int i = 0; i < jArray.length(); i++) {

                    JSONObject object = jArray.getJSONObject(i);

                    // act_type is compared as a string. optString returns "" for a missing key, so
                    // an item with no act_type falls through to the final else branch.
                    if (object.optString("act_type").equals("7")) {


                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.Description = object.optString("description");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        newsFeedBean.CommentCount = object.optString("total_comments");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.post_user = object.optString("post_user");
                        // Only type 7 reads comments. getJSONArray throws if "comments" is not an
                        // array, which ends the whole parse at this item.
                        if (object.has("comments")) {

                            JSONArray commentArray = object.getJSONArray("comments");
                            // A new comment list is built for each item. It is copied into the
                            // bean only when the array is non-empty, so an empty array leaves
                            // commentArraylist as the bean was constructed.
                            newsFeedCommentBeanArrayList = new ArrayList<NewsFeedCommentBean>();
                            if (commentArray != null && commentArray.length() > 0) {
                                for (int j = 0; j < commentArray.length(); j++) {
                                    newsFeedCommentBean = new NewsFeedCommentBean();
                                    JSONObject commentJsonObject = commentArray.getJSONObject(j);
                                    newsFeedCommentBean.commentId = commentJsonObject.optString("comment_id");
                                    newsFeedCommentBean.userId = commentJsonObject.optString("user_id");
                                    newsFeedCommentBean.comments = commentJsonObject.optString("comments");
                                    newsFeedCommentBean.userName = commentJsonObject.optString("user_name");
                                    newsFeedCommentBean.commentCreateDate = commentJsonObject.optString("created_at");
                                    newsFeedCommentBeanArrayList.add(newsFeedCommentBean);
                                }
                                newsFeedBean.commentArraylist.addAll(newsFeedCommentBeanArrayList);
                            }
                        }
                    } else if (object.optString("act_type").equals("1")) {
                        // Type 1 is the only branch that reads activity_time.
                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.activityTime = object.optString("activity_time");
                        newsFeedBean.Description = object.optString("description");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        newsFeedBean.CommentCount = object.optString("total_comments");

                    } else if (object.optString("act_type").equals("2")) {
                        // Type 2 reads speaker, service date and video, and has no description.
                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.speakerName = object.optString("speaker_name");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.serviceDate = object.optString("service_date");
                        newsFeedBean.video = object.optString("video");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        newsFeedBean.CommentCount = object.optString("total_comments");

                    } else if (object.optString("act_type").equals("3")) {
                        // Type 3 reads video and category_name, and has no description.
                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.video = object.optString("video");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.categoryName = object.optString("category_name");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        newsFeedBean.CommentCount = object.optString("total_comments");

                    } else if (object.optString("act_type").equals("4")) {
                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.Description = object.optString("description");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        newsFeedBean.CommentCount = object.optString("total_comments");

                    } else if (object.optString("act_type").equals("5")) {
                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.Description = object.optString("description");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        newsFeedBean.CommentCount = object.optString("total_comments");
                    } else if (object.optString("act_type").equals("8")) {
                        // Type 8 is the only branch that reads news_url, and it does not set
                        // CommentCount, so that field keeps the bean's default.
                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.Description = object.optString("description");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        newsFeedBean.news_url = object.optString("news_url");

                    } else {
                        // Catch-all for any other act_type value, such as "6" or "". It reads the
                        // event dates and event_status.
                        newsFeedBean = new NewsFeedBean();
                        newsFeedBean.newsId = object.optString("news_id");
                        newsFeedBean.actType = object.optString("act_type");
                        newsFeedBean.title = object.optString("title");
                        newsFeedBean.Description = object.optString("description");
                        newsFeedBean.image = object.optString("image");
                        newsFeedBean.startDate = object.optString("start_date");
                        newsFeedBean.endDate = object.optString("end_date");
                        newsFeedBean.eventStatus = object.optString("event_status");
                        newsFeedBean.postCreatedDate = object.optString("created_at");
                        // is_prayed is copied only when the key exists; otherwise the bean's
                        // default stays. optString turns a JSON number such as 1 into "1".
                        if (object.has("is_prayed")) {
                            newsFeedBean.is_prayed = object.optString("is_prayed");
                        }
                        newsFeedBean.CommentCount = object.optString("total_comments");
                    }
                    // Every item is appended whatever its type, so the list keeps the server's
                    // order.
                    newsFeedBeanArrayList.add(newsFeedBean);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try block, so a reply that throws still produces exactly one callback.
        doCallBack(status, "");
    }


    /**
     * context must be an Activity because it is cast in order to post onto the UI thread. The
     * branches cover every int. 1 gives SUCCESS. 2 goes to the token-expired handler with
     * adminApproval as its text. Any other value above 1 gives FAIL, and 0 or below gives FAIL.
     * For example, -2 from a network error is reported as FAIL with code -2, and 3 as FAIL with
     * code 3. The listener is told Const.GET_NEWS as the request key.
     */
    private void doCallBack(final int errorCode, final String adminApproval) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (errorCode == 1) {

                        responseListener.onResponse(Const.GET_NEWS,
                                Const.API_RESULT.SUCCESS, errorCode);

                    } else if (errorCode == 2) {
                        // 2 means the session token has expired
                        Utils.TokenExpired(context, adminApproval);

                    } else if (errorCode > 1) {
                        responseListener.onResponse(Const.GET_NEWS,
                                Const.API_RESULT.FAIL, errorCode);

                    } else if (errorCode <= 0) {
                        responseListener.onResponse(Const.GET_NEWS,
                                Const.API_RESULT.FAIL, errorCode);

                    }
                } catch (Exception ex) {
                    // Exceptions thrown by the listener or the token handler are caught here, so
                    // they do not escape the UI-thread Runnable.
                    ex.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + ex);
                }
            }
        });

    }

}
