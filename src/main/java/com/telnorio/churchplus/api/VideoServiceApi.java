/*
 * Fetches one page of videos for the signed-in user and turns the reply into VideoBean objects,
 * each carrying its comments. execute builds the JSON body from stored preferences and posts it;
 * the WebInterface listener passes any reply text to parse, while network failures and empty
 * replies go straight to doCallBack with code -2. parse fills the public videoBeanArrayList and
 * then calls doCallBack, which reports on the UI thread. The listener receives only a code, so
 * after a SUCCESS callers read the list from this object. The context passed in must be an
 * Activity.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.VideoBean;
import com.telnorio.churchplus.bean.VideoCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.telnorio.churchplus.utils.Const.*;

public class VideoServiceApi {

    public Context context;
    /**
     * Both objects are rebuilt on every execute call, so a reused instance never sends keys left
     * over from an earlier request.
     */
    private JSONObject request, data;

    public ResponseListener responseListener;
    /**
     * Holds only the last bean built by parse; the list field is what callers read.
     */
    public VideoBean videoBean;
    public VideoCommentBean videoCommentBean;
    /**
     * Replaced with a new list on each status 1 reply, so earlier pages are not kept here. It
     * stays null until the first success and keeps its previous contents when a reply is not
     * status 1.
     */
    public ArrayList<VideoBean> videoBeanArrayList;


    public VideoServiceApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * The return value is always null; the outcome arrives only through responseListener. The page
     * number is sent as given, together with the fixed LIMIT.
     */
    public Void execute(int page) {

        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Preferences that were never stored are sent as empty strings rather than stopping
            // the request here.
            request.put("user_id", Pref.getStringValue(context, PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, PREF_OID, ""));
            request.put("page", page);
            request.put("limit", LIMIT);

            // The fields travel nested under a top-level "data" key, for example
            // {"data":{"user_id":"...","page":2,"limit":...}}.
            data.put("data", request);

            WebInterface.doPostRequest(ACTION_USER, VIDEO_SERVICE, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // Both failure paths report code -2. The message text is used by doCallBack
                    // only when the code is 2, so here it does not reach the listener.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {

                    // A null or empty body is reported with the same -2 code as a network failure.
                    if (result != null && !result.equals("")) {

                        parse(result);

                    } else {
                        doCallBack(-2, "");
                    }

                }
            });

        } catch (JSONException e) {
            Utils.print(this.getClass() + " ::execute:: Exception :: ",
                    "" + e);
            e.printStackTrace();
        }

        return null;
    }

    private void parse(String result) {

        // Starting at 0 means a body that is not JSON, or that has no numeric "status", ends in a
        // FAIL callback with code 0.
        int status = 0;
        String message = null;
        try {

            Utils.print("result", result);

            JSONObject jsonResponse = new JSONObject(result);
            status = jsonResponse.getInt("status");
            // Status is read first, so if "message" is absent the status already read is still
            // reported even though the list was not rebuilt.
            message = jsonResponse.getString("message");

            if (status == 1) {

                JSONArray data = jsonResponse.getJSONArray("data");

                videoBeanArrayList = new ArrayList<>();

                for (int i = 0; i < data.length(); i++) {

                    JSONObject jsonObject = data.getJSONObject(i);
                    videoBean = new VideoBean();

                    // optString yields "" for any missing field, so these bean fields are never
                    // null.
                    videoBean.tutorial_id = jsonObject.optString("tutorial_id");
                    videoBean.title = jsonObject.optString("title");
                    videoBean.video = jsonObject.optString("video");
                    videoBean.image = jsonObject.optString("image");
                    videoBean.category_id = jsonObject.optString("category_id");
                    videoBean.category_name = jsonObject.optString("category_name");
                    videoBean.category_description = jsonObject.optString("category_description");
                    videoBean.video_intro = jsonObject.optString("video_intro");
                    videoBean.created_at = jsonObject.optString("created_at");

                    videoBean.total_comments = jsonObject.optString("total_comments");

                    // Videos without a "comments" key add no comments. If the key is present but
                    // not an array, getJSONArray throws and the rest of the reply is skipped,
                    // leaving only the videos already added.
                    if (jsonObject.has("comments")) {
                        JSONArray commentArray = jsonObject.getJSONArray("comments");

                        if (commentArray.length() > 0) {
                            for (int j = 0; j < commentArray.length(); j++) {
                                videoCommentBean = new VideoCommentBean();
                                JSONObject jsonObject1 = commentArray.getJSONObject(j);
                                videoCommentBean.comment_id = jsonObject1.optString("comment_id");
                                videoCommentBean.user_id = jsonObject1.optString("user_id");
                                videoCommentBean.comments = jsonObject1.optString("comments");
                                videoCommentBean.user_name = jsonObject1.optString("user_name");
                                videoCommentBean.created_at = jsonObject1.optString("created_at");
                                videoBean.arrayListComment.add(videoCommentBean);
                            }

                        }
                    }
                    // The bean is added only after its comments are attached, so every entry in
                    // the list is complete when the callback runs.
                    videoBeanArrayList.add(videoBean);

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);
    }

    /**
     * Code 1 gives SUCCESS. Code 2 hands msg to Utils.TokenExpired and does not call the listener.
     * Every other code, such as 3 or the -2 from a network failure, gives FAIL with that code. The
     * cast requires context to be an Activity.
     */
    private void doCallBack(final int code, final String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Exceptions thrown by the listener are caught and logged, so they do not escape
                // the UI-thread runnable.
                try {
                    if (code == 1) {
                        responseListener.onResponse(VIDEO_SERVICE, API_RESULT.SUCCESS, code);

                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);

                    } else if (code > 1) {
                        responseListener.onResponse(VIDEO_SERVICE, API_RESULT.FAIL, code);

                    } else if (code <= 0) {
                        responseListener.onResponse(VIDEO_SERVICE, API_RESULT.FAIL, code);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass()
                            + " ::doCallBack:: Exception :: ", "" + e);
                }

            }
        });
    }


}
