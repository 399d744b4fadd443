/*
 * Fetches the news feed of nearby churches for the signed-in user and turns the reply into a list
 * of feed beans. execute() builds a JSON request from stored preferences and posts it through
 * WebInterface. The reply, or a failure, comes back through a DataResponseListener. A non-empty
 * reply is parsed into nearByChurchNewsFeedBeanArrayList, and every path ends in doCallBack, which
 * reports to the ResponseListener on the UI thread. The list field is shared state: callers should
 * read it only after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.NearByChurchNewsFeedBean;
import com.telnorio.churchplus.bean.NearByChurchNewsFeedCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearByChurchNewsFeedApi {
    private JSONObject request;
    private JSONObject data;
    Context context;
    ResponseListener responseListener;
    /**
     * Rebuilt only when a reply has status 1, so after any other reply it keeps its previous
     * contents, which are null before the first success.
     */
    public ArrayList<NearByChurchNewsFeedBean> nearByChurchNewsFeedBeanArrayList;
    NearByChurchNewsFeedBean nearByChurchNewsFeedBean;
    NearByChurchNewsFeedCommentBean nearByChurchNewsFeedCommentBean;

    public NearByChurchNewsFeedApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null. The outcome is delivered only through the listener callbacks, so
     * callers must not treat the return value as a result.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            // Each stored value falls back to "" when the preference is absent, so a missing
            // location or token is still sent, as an empty string.
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("latitude", Pref.getStringValue(context, Const.currentlat, ""));
            request.put("longitude", Pref.getStringValue(context, Const.currentlng, ""));

            // The server expects the fields nested under a single "data" key, for example
            // {"data":{"lang_type":...,"user_id":...}}.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.NEAR_BY_CHURCH_NEWS_FEED, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Every failure, a timeout included, is reported as code -2, a FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // This failure carries no message, so the listener gets FAIL with code -2 and
                    // no text.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is treated the same as a transport failure rather than
                    // being handed to the JSON parser.
                    if (result != null && !result.equals(""))
                        parse(result);
                    else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // If building the request fails, nothing is posted and no callback is made, so the
            // listener never hears back for this call.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }

        return null;
    }

    private void parse(String result) {
        // These defaults decide the callback when parsing fails early. If "status" cannot be read,
        // the call reports code 0, which maps to FAIL.
        String message = null;
        int status = 0;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            // Only status 1 carries a feed. Any other status skips straight to the callback with
            // the server's code and message.
            if (status == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // A fresh list replaces the old one, so repeated successful calls never accumulate
                // duplicate entries.
                nearByChurchNewsFeedBeanArrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject data = jsonArray.getJSONObject(i);
                    // Cleared on each pass so that an entry whose act_type matches no branch is
                    // not added by reusing the bean built for the previous entry.
                    nearByChurchNewsFeedBean = null;
                    // Each branch below copies only the keys its act_type uses. optString returns
                    // "" for a missing key, so absent fields become empty strings rather than
                    // null. This type carries description but no activity time, video or speaker.
                    if (data.optString("act_type").equals("7")) {
                        nearByChurchNewsFeedBean = new NearByChurchNewsFeedBean();

                        nearByChurchNewsFeedBean.newsId = data.optString("news_id");
                        nearByChurchNewsFeedBean.title = data.optString("title");
                        nearByChurchNewsFeedBean.Description = data.optString("description");
                        nearByChurchNewsFeedBean.image = data.optString("image");
                        nearByChurchNewsFeedBean.postCreatedDate = data.optString("created_at");
                        nearByChurchNewsFeedBean.CommentCount = data.optString("total_comments");
                        nearByChurchNewsFeedBean.actType = data.optString("act_type");
                        nearByChurchNewsFeedBean.oid = data.optString("oid");

                        // church_name is copied only when the key exists, so otherwise the bean
                        // keeps its own default for that field.
                        if (data.has("church_name"))
                            nearByChurchNewsFeedBean.churchName = data.optString("church_name");
                    } else if (data.optString("act_type").equals("1")) {
                        // Type 1 is the only type that reads activity_time. It otherwise has the
                        // same fields as type 7.
                        nearByChurchNewsFeedBean = new NearByChurchNewsFeedBean();

                        nearByChurchNewsFeedBean.newsId = data.optString("news_id");
                        nearByChurchNewsFeedBean.actType = data.optString("act_type");
                        nearByChurchNewsFeedBean.title = data.optString("title");
                        nearByChurchNewsFeedBean.activityTime = data.optString("activity_time");
                        nearByChurchNewsFeedBean.Description = data.optString("description");
                        nearByChurchNewsFeedBean.image = data.optString("image");
                        nearByChurchNewsFeedBean.postCreatedDate = data.optString("created_at");
                        nearByChurchNewsFeedBean.CommentCount = data.optString("total_comments");
                        nearByChurchNewsFeedBean.oid = data.optString("oid");

                        if (data.has("church_name"))
                            nearByChurchNewsFeedBean.churchName = data.optString("church_name");
                    } else if (data.optString("act_type").equals("2")) {
                        // Type 2 reads speaker_name, service_date and video and has no
                        // description.
                        nearByChurchNewsFeedBean = new NearByChurchNewsFeedBean();

                        nearByChurchNewsFeedBean.newsId = data.optString("news_id");
                        nearByChurchNewsFeedBean.actType = data.optString("act_type");
                        nearByChurchNewsFeedBean.speakerName = data.optString("speaker_name");
                        nearByChurchNewsFeedBean.title = data.optString("title");
                        nearByChurchNewsFeedBean.serviceDate = data.optString("service_date");
                        nearByChurchNewsFeedBean.video = data.optString("video");
                        nearByChurchNewsFeedBean.image = data.optString("image");
                        nearByChurchNewsFeedBean.postCreatedDate = data.optString("created_at");
                        nearByChurchNewsFeedBean.CommentCount = data.optString("total_comments");
                        nearByChurchNewsFeedBean.oid = data.optString("oid");

                        if (data.has("church_name"))
                            nearByChurchNewsFeedBean.churchName = data.optString("church_name");
                    } else if (data.optString("act_type").equals("3")) {
                        // Type 3 reads video and category_name and has no description.
                        nearByChurchNewsFeedBean = new NearByChurchNewsFeedBean();
                        nearByChurchNewsFeedBean.newsId = data.optString("news_id");
                        nearByChurchNewsFeedBean.actType = data.optString("act_type");
                        nearByChurchNewsFeedBean.title = data.optString("title");
                        nearByChurchNewsFeedBean.video = data.optString("video");
                        nearByChurchNewsFeedBean.image = data.optString("image");
                        nearByChurchNewsFeedBean.categoryName = data.optString("category_name");
                        nearByChurchNewsFeedBean.postCreatedDate = data.optString("created_at");
                        nearByChurchNewsFeedBean.CommentCount = data.optString("total_comments");
                        nearByChurchNewsFeedBean.oid = data.optString("oid");

                        if (data.has("church_name"))
                            nearByChurchNewsFeedBean.churchName = data.optString("church_name");
                    } else if (data.optString("act_type").equals("4")) {
                        // Types 4 and 5 fill exactly the same fields as type 7.
                        nearByChurchNewsFeedBean = new NearByChurchNewsFeedBean();

                        nearByChurchNewsFeedBean.newsId = data.optString("news_id");
                        nearByChurchNewsFeedBean.actType = data.optString("act_type");
                        nearByChurchNewsFeedBean.title = data.optString("title");
                        nearByChurchNewsFeedBean.Description = data.optString("description");
                        nearByChurchNewsFeedBean.image = data.optString("image");
                        nearByChurchNewsFeedBean.postCreatedDate = data.optString("created_at");
                        nearByChurchNewsFeedBean.CommentCount = data.optString("total_comments");
                        nearByChurchNewsFeedBean.oid = data.optString("oid");

                        if (data.has("church_name"))
                            nearByChurchNewsFeedBean.churchName = data.optString("church_name");
                    } else if (data.optString("act_type").equals("5")) {
                        nearByChurchNewsFeedBean = new NearByChurchNewsFeedBean();

                        nearByChurchNewsFeedBean.newsId = data.optString("news_id");
                        nearByChurchNewsFeedBean.actType = data.optString("act_type");
                        nearByChurchNewsFeedBean.title = data.optString("title");
                        nearByChurchNewsFeedBean.Description = data.optString("description");
                        nearByChurchNewsFeedBean.image = data.optString("image");
                        nearByChurchNewsFeedBean.postCreatedDate = data.optString("created_at");
                        nearByChurchNewsFeedBean.CommentCount = data.optString("total_comments");
                        nearByChurchNewsFeedBean.oid = data.optString("oid");

                        if (data.has("church_name"))
                            nearByChurchNewsFeedBean.churchName = data.optString("church_name");
                    } else if (data.optString("act_type").equals("8")) {
                        // Type 8 is type 7's field set plus news_url.
                        nearByChurchNewsFeedBean = new NearByChurchNewsFeedBean();

                        nearByChurchNewsFeedBean.newsId = data.optString("news_id");
                        nearByChurchNewsFeedBean.actType = data.optString("act_type");
                        nearByChurchNewsFeedBean.title = data.optString("title");
                        nearByChurchNewsFeedBean.Description = data.optString("description");
                        nearByChurchNewsFeedBean.image = data.optString("image");
                        nearByChurchNewsFeedBean.postCreatedDate = data.optString("created_at");
                        nearByChurchNewsFeedBean.CommentCount = data.optString("total_comments");
                        nearByChurchNewsFeedBean.oid = data.optString("oid");
                        nearByChurchNewsFeedBean.news_url = data.optString("news_url");

                        if (data.has("church_name"))
                            nearByChurchNewsFeedBean.churchName = data.optString("church_name");
                    }
                    // entries of type 6, and of types not handled above, are not shown in the feed
                    if (!data.optString("act_type").equals("6") && nearByChurchNewsFeedBean != null)
                        nearByChurchNewsFeedBeanArrayList.add(nearByChurchNewsFeedBean);
                }
            }
        } catch (Exception e) {
            // An exception here still falls through to the callback with whatever status was read.
            // For example, if "status" was 1 and an entry fails mid-loop, SUCCESS is reported with
            // only the entries parsed before it.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * context must be an Activity. The cast happens outside the Runnable's try block, so any other
     * Context throws to the caller of doCallBack.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Codes map as follows: 1 is SUCCESS, 2 goes to the expired-token handling
                    // instead of the listener, any other code above 1 (for example 3) is FAIL, and
                    // zero or negative codes (for example -2 from a transport failure) are FAIL.
                    if (code == 1) {
                        responseListener.onResponse(Const.NEAR_BY_CHURCH_NEWS_FEED, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // For code 2 the listener is never called, so a screen waiting on this
                        // request depends on Utils.TokenExpired to move on.
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.NEAR_BY_CHURCH_NEWS_FEED, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.NEAR_BY_CHURCH_NEWS_FEED, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
