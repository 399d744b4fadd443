/*
 * Posts a new comment on the follower entry whose id is stored in preferences, then reports the
 * server's status to a listener. execute builds and sends the request. The web callback passes a
 * non-empty reply to parse, which reads only status and message before doCallBack maps them on the
 * UI thread to SUCCESS, FAIL or token-expired handling.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class BecomeFollowerCommentApi {

    private JSONObject request, data;
    public Context context;
    public ResponseListener responseListener;

    public BecomeFollowerCommentApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null at once; the result comes only through the listener. The target entry comes
     * from Const.PREF_FOLLOWER_ID, so that preference has to be stored before this call or an
     * empty id is sent. A JSONException while building the request is logged and no callback
     * follows.
     */
    public Void execute(String comment) {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("follower_id", Pref.getStringValue(context, Const.PREF_FOLLOWER_ID, ""));
            request.put("comments", comment);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.COMMENT_BECOME_FOLLOWER, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Any failure, including a timeout, is passed to the listener as a failure
                    // callback.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // Null or empty bodies are reported as code -2 without being parsed.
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

        // Stays 0 when the reply cannot be parsed, and doCallBack reports 0 as FAIL.
        int status = 0;
        String message;

        try {
            Utils.print("result", result);
            JSONObject object = new JSONObject(result);

            status = object.getInt("status");
            message = object.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
            // Setting null here keeps message definitely assigned for the call below, which runs
            // on both the normal and the exception path.
            message = null;
        }
        doCallBack(status, message);
    }

    /**
     * Context must be an Activity, and the cast is not covered by the try. Code 1 gives SUCCESS.
     * Code 2 calls Utils.TokenExpired without notifying the listener. Codes of 3 or more, and any
     * code at or below 0 such as -2 for transport errors, give FAIL with that code.
     */
    private void doCallBack(int code, String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.COMMENT_BECOME_FOLLOWER, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.COMMENT_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.COMMENT_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
