/*
 * Fetches one serving-church record from the server and reports the outcome to a ResponseListener
 * on the UI thread. execute reads the user id, token and serving id from Pref, wraps them under a
 * "data" key and posts them. A non-empty reply goes to parse, which fills servingChurchBean; every
 * other outcome goes to doCallBack with -2. The listener receives only the endpoint constant, the
 * result and the code, so the parsed data is read from the public servingChurchBean field.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.ServingChurchBean;
import com.telnorio.churchplus.bean.ServingChurchCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingleServingChurchApi {
    /**
     * Rebuilt on each execute call, so a second call replaces the earlier request body.
     */
    private JSONObject request, data;
    public ResponseListener responseListener;
    public Context context;
    /**
     * Null until a status-1 reply carrying "data" is parsed; a later status-1 reply without "data"
     * leaves the earlier bean in place.
     */
    public ServingChurchBean servingChurchBean;
    ServingChurchCommentBean servingChurchCommentBean;

    public SingleServingChurchApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * Always returns null; the outcome arrives through responseListener. If building the JSON
     * throws, the error is only logged and no callback follows.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("serving_id", Pref.getStringValue(context, Const.PREF_SERVING_ID, ""));

            // The posted body is {"data": {lang_type, user_id, token, serving_id}}, with each Pref
            // value defaulting to an empty string.
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_SERVING_CHURCH, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Any failure, a timeout included, maps to -2, so the listener hears FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is handled like a network failure: code -2, reported as
                    // FAIL.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // If the body is not JSON or has no "status", status stays 0 and message stays null, so
        // doCallBack reports FAIL.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            if (status == 1) {
                // Without a "data" key, a status-1 reply still reports SUCCESS and leaves
                // servingChurchBean unchanged.
                if (jsonObject.has("data")) {
                    jsonObject = jsonObject.getJSONObject("data");
                    servingChurchBean = new ServingChurchBean();
                    servingChurchBean.oid = jsonObject.optString("oid");
                    servingChurchBean.serving_id = jsonObject.optString("serving_id");
                    servingChurchBean.title = jsonObject.optString("title");
                    servingChurchBean.image = jsonObject.optString("image");
                    servingChurchBean.description = jsonObject.optString("description");
                    servingChurchBean.service_location = jsonObject.optString("service_location");
                    servingChurchBean.created_at = jsonObject.optString("created_at");
                    servingChurchBean.total_comments = jsonObject.optString("total_comments");
                    servingChurchBean.isClose = jsonObject.optString("is_close");
                    servingChurchBean.isregistration = jsonObject.optString("is_registration");
                    servingChurchBean.activity_time = jsonObject.optString("activity_time");
                    servingChurchBean.registratable = jsonObject.optString("registratable");

                    if (jsonObject.has("comments")) {
                        JSONArray arrayComment = jsonObject.getJSONArray("comments");
                        if (arrayComment.length() > 0) {
                            for (int i = 0; i < arrayComment.length(); i++) {
                                // jsonObject is reused for each comment; nothing after the loop
                                // reads the data object again.
                                jsonObject = arrayComment.getJSONObject(i);
                                servingChurchCommentBean = new ServingChurchCommentBean();
                                servingChurchCommentBean.comment_id = jsonObject.optString("comment_id");
                                servingChurchCommentBean.user_id = jsonObject.optString("user_id");
                                servingChurchCommentBean.comments = jsonObject.optString("comments");
                                servingChurchCommentBean.user_name = jsonObject.optString("user_name");
                                servingChurchCommentBean.created_at = jsonObject.optString("created_at");
                                servingChurchBean.arrayListComment.add(servingChurchCommentBean);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception after status is read keeps that status, so a status-1 reply that breaks
            // partway still reports SUCCESS, with the comments read so far.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Code 1 gives SUCCESS. Code 2 calls Utils.TokenExpired and skips the listener. Every other
     * value gives FAIL: for example -2 from a network error, or 0 from an unreadable reply. The
     * context must be an Activity, and the cast runs outside the try on the caller's thread.
     */
    private void doCallBack(final int code, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_SINGLE_SERVING_CHURCH, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listener are logged here and not passed on.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
