/*
 * Fetches one comment, identified by the comment id saved in preferences, and maps the reply into
 * a public PostCommentBean. execute posts the request, and any non-empty response goes to parse.
 * parse fills the bean on status 1 and then calls doCallBack, which maps the status on the UI
 * thread: 1 is success, 2 triggers token expiry, and anything else is FAIL.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.PostCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSinglePostCommentApi {
    public Context context;
    public ResponseListener responseListener;
    public PostCommentBean postCommentBean;
    private JSONObject request, data;


    public GetSinglePostCommentApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;

    }

    /**
     * The comment id comes from PREF_COMMENT_ID and must be stored before calling; a missing
     * preference sends an empty id. The method always returns null.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));


            data.put("data",request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_POST_COMMENT, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // Both failure callbacks and an empty body use status -2, which is reported as
                    // FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });

        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }

        return null;
    }

    private void parse(String result) {
        int cuurentStatus = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            cuurentStatus = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            if (cuurentStatus == 1) {
                // getJSONObject throws when data is absent or is not an object. The exception is
                // caught below, and the callback still reports status 1 with postCommentBean left
                // as it was.
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                // A fresh bean is assigned before its fields are read, so fields from an earlier
                // reply never mix with new ones. Missing keys become empty strings.
                postCommentBean=new PostCommentBean();
                postCommentBean.comment_id=jsonObjectData.optString("comment_id");
                postCommentBean.post_id=jsonObjectData.optString("post_id");
                postCommentBean.user_id=jsonObjectData.optString("user_id");
                postCommentBean.comments=jsonObjectData.optString("comments");
                postCommentBean.user_name=jsonObjectData.optString("user_name");
                postCommentBean.created_at=jsonObjectData.optString("created_at");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after a caught parse error. It carries the status read so far, or 0 if the
        // status itself could not be read.
        doCallBack(cuurentStatus, message);
    }


    /**
     * Requires an Activity context. msg is used only for status 2, where it goes to the
     * token-expiry handler.
     */
    private void doCallBack(final int status, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_SINGLE_POST_COMMENT, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_POST_COMMENT, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_POST_COMMENT, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
