/*
 * Fetches one video tutorial, with its comments, book references and related tutorials, and
 * reports the server's status through a ResponseListener. execute builds a JSON body from a string
 * resource and stored preferences and posts it with WebInterface. Each reply or failure ends in
 * doCallBack, either directly or after parse. parse fills the public videoBean field, so a
 * listener told SUCCESS reads the parsed data from that field rather than from the callback
 * arguments. doCallBack casts the Context to Activity, so the instance must be built with an
 * Activity or the callback path throws ClassCastException.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.VideoBean;
import com.telnorio.churchplus.bean.VideoBookBean;
import com.telnorio.churchplus.bean.VideoCommentBean;
import com.telnorio.churchplus.bean.VideoServiceCategoryRelatedBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoServiceSingleApi {

    /**
     * Used for the language resource, preference reads, the error string and the UI-thread hop in
     * doCallBack.
     */
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;
    /**
     * Built by parse only when the reply's status is 1, and replaced on each such reply; holds the
     * tutorial together with its comment, book and related-tutorial lists.
     */
    public VideoBean videoBean;
    /**
     * Working slot that parse reuses; after parsing it holds the last comment built, from either
     * the main or a related tutorial.
     */
    public VideoCommentBean videoCommentBean;
    public VideoBookBean videoBookBean;
    public ArrayList<VideoServiceCategoryRelatedBean> videoServiceCategoryRelatedBeanArrayList;
    public VideoServiceCategoryRelatedBean videoServiceCategoryRelatedBean;

    public VideoServiceSingleApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Sends {"data": {lang_type, user_id, token, tutorial_id}}. The tutorial id is read from
     * preferences, so the caller must store PREF_VIDEO_SERVICE_TUTORIAL_ID first; otherwise the
     * default "" is sent. The return value is always null, and results arrive only through the
     * listener.
     */
    public Void execute() {

        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("tutorial_id", Pref.getStringValue(context, Const.PREF_VIDEO_SERVICE_TUTORIAL_ID, ""));
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SINGLE_VIDEO_SERVICE, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    // A null or empty body is mapped to -2, the same code as transport failures,
                    // so the listener sees FAIL with -2.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                        return;
                    }
                    parse(result);
                }

                @Override
                public void onFailure(String error, Exception e) {
                    // Only this failure passes a message, but doCallBack reads the message only
                    // for status 2, so the text is not shown for -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }
            });
        } catch (JSONException e) {
            // JSONException can only come from the put calls above; if one is thrown, no request
            // is posted and the listener is never called.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * status and message start at 0 and null. If the body is not JSON or lacks "status", the catch
     * leaves status at 0 and the listener gets FAIL with 0. For example,
     * {"status":3,"message":"x"} yields FAIL with 3.
     */
    private void parse(String result) {
        String message = null;
        int status = 0;
        try {
            Utils.print("result", result);
            JSONObject resultObj = new JSONObject(result);
            status = resultObj.getInt("status");
            // status is assigned before message is read, so a reply that lacks "message" still
            // reports the status already read, but without building videoBean.
            message = resultObj.getString("message");

            if (status == 1) {
                JSONObject dataResult = resultObj.getJSONObject("data");
                videoBean = new VideoBean();
                // optString returns "" for absent keys, so missing scalar fields never abort the
                // parse.
                videoBean.tutorial_id = dataResult.optString("tutorial_id");
                videoBean.title = dataResult.optString("title");
                videoBean.video = dataResult.optString("video");
                videoBean.image = dataResult.optString("image");
                videoBean.category_id = dataResult.optString("category_id");
                videoBean.category_name = dataResult.optString("category_name");
                videoBean.category_description = dataResult.optString("category_description");
                videoBean.video_intro = dataResult.optString("video_intro");
                videoBean.created_at = dataResult.optString("created_at");
                videoBean.total_comments = dataResult.optString("total_comments");

                // Each nested array is optional. If the key is present but not an array,
                // getJSONArray throws, parsing stops there, and the status already read is still
                // reported.
                if (dataResult.has("comments")) {
                    JSONArray subCommentJsonArray = dataResult.getJSONArray("comments");
                    if (subCommentJsonArray.length() > 0) {
                        for (int j = 0; j < subCommentJsonArray.length(); j++) {
                            videoCommentBean = new VideoCommentBean();
                            JSONObject subCommentdata = subCommentJsonArray.getJSONObject(j);
                            videoCommentBean.comment_id = subCommentdata.optString("comment_id");
                            videoCommentBean.user_id = subCommentdata.optString("user_id");
                            videoCommentBean.comments = subCommentdata.optString("comments");
                            videoCommentBean.user_name = subCommentdata.optString("user_name");
                            videoCommentBean.created_at = subCommentdata.optString("created_at");
                            // Comments go into the list owned by videoBean, keeping the reply's
                            // order.
                            videoBean.arrayListComment.add(videoCommentBean);
                        }
                    }
                }

                if (dataResult.has("books")) {
                    JSONArray subBookJsonArray = dataResult.getJSONArray("books");
                    if (subBookJsonArray.length() > 0) {
                        for (int j = 0; j < subBookJsonArray.length(); j++) {
                            videoBookBean = new VideoBookBean();
                            JSONObject subBookdata = subBookJsonArray.getJSONObject(j);
                            videoBookBean.book_code = subBookdata.optString("book_code");
                            videoBookBean.book_name_cn = subBookdata.optString("book_name_cn");
                            videoBookBean.book_name_en = subBookdata.optString("book_name_en");
                            videoBookBean.chapter = subBookdata.optString("chapter");
                            videoBookBean.verse = subBookdata.optString("verse");
                            videoBean.arrayListBooks.add(videoBookBean);
                        }
                    }
                }
                // related info
                if (dataResult.has("category_related_video_tutorial")) {
                    // Each related tutorial carries its own fields and its own comments, parsed
                    // into a separate bean.
                    JSONArray relatedVideoTutorialJsonArray = dataResult.getJSONArray("category_related_video_tutorial");
                    if (relatedVideoTutorialJsonArray.length() > 0) {
                        for (int i = 0; i < relatedVideoTutorialJsonArray.length(); i++) {
                            videoServiceCategoryRelatedBean = new VideoServiceCategoryRelatedBean();
                            videoServiceCategoryRelatedBeanArrayList = new ArrayList<>();
                            JSONObject subRelateddata = relatedVideoTutorialJsonArray.getJSONObject(i);
                            videoServiceCategoryRelatedBean.ss_id = subRelateddata.optString("ss_id");
                            videoServiceCategoryRelatedBean.tutorial_id = subRelateddata.optString("tutorial_id");
                            videoServiceCategoryRelatedBean.title = subRelateddata.optString("title");
                            videoServiceCategoryRelatedBean.video = subRelateddata.optString("video");
                            videoServiceCategoryRelatedBean.image = subRelateddata.optString("image");
                            videoServiceCategoryRelatedBean.category_id = subRelateddata.optString("category_id");
                            videoServiceCategoryRelatedBean.category_name = subRelateddata.optString("category_name");
                            videoServiceCategoryRelatedBean.category_description = subRelateddata.optString("category_description");
                            videoServiceCategoryRelatedBean.video_intro = subRelateddata.optString("video_intro");
                            videoServiceCategoryRelatedBean.created_at = subRelateddata.optString("created_at");
                            videoServiceCategoryRelatedBean.total_comments = subRelateddata.optString("total_comments");
                            // Unlike the main tutorial's comments, these are appended to the
                            // related bean's arrayListRelatedComment, not to videoBean.
                            if (subRelateddata.has("comments")) {
                                JSONArray subRelatedCommentJsonArray = subRelateddata.getJSONArray("comments");
                                for (int j = 0; j < subRelatedCommentJsonArray.length(); j++) {
                                    videoCommentBean = new VideoCommentBean();
                                    JSONObject subCommentdata = subRelatedCommentJsonArray.getJSONObject(j);
                                    videoCommentBean.comment_id = subCommentdata.optString("comment_id");
                                    videoCommentBean.user_id = subCommentdata.optString("user_id");
                                    videoCommentBean.comments = subCommentdata.optString("comments");
                                    videoCommentBean.user_name = subCommentdata.optString("user_name");
                                    videoCommentBean.created_at = subCommentdata.optString("created_at");
                                    videoServiceCategoryRelatedBean.arrayListRelatedComment.add(videoCommentBean);
                                }
                            }
                            // The related bean is stored in videoBean's list.
                            videoBean.videoServiceCategoryRelatedBeanArrayList.add(videoServiceCategoryRelatedBean);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch, so each parsed reply produces exactly one callback, whether or not
        // every field was read.
        doCallBack(status, message);
    }

    /**
     * Posts to the UI thread and maps the status. 1 gives SUCCESS. 2 calls Utils.TokenExpired with
     * the server message and skips the listener. Any other value, such as 3 or -2, gives FAIL with
     * the raw code.
     */
    private void doCallBack(final int result, final String message) {

        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    if (result == 1) {
                        responseListener.onResponse(Const.SINGLE_VIDEO_SERVICE, Const.API_RESULT.SUCCESS, result);
                    } else if (result == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (result > 1) {
                        responseListener.onResponse(Const.SINGLE_VIDEO_SERVICE, Const.API_RESULT.FAIL, result);
                    } else if (result <= 0) {
                        responseListener.onResponse(Const.SINGLE_VIDEO_SERVICE, Const.API_RESULT.FAIL, result);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listener or by the token-expiry handling are caught
                    // here and logged instead of propagating out of the Runnable.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
