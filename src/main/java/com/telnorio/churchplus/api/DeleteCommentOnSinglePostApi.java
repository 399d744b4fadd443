/*
 * Sends a request to delete one comment and reports the outcome to a ResponseListener on the UI
 * thread. execute builds a JSON body from stored preferences, wraps it as {"data": request} and
 * posts it through WebInterface. The DataResponseListener sends each reply to parse, or sends a
 * failure straight to doCallBack, which maps the server status to SUCCESS, FAIL or token expiry.
 * No comment id is passed in, so it must already be saved under Const.PREF_COMMENT_ID before
 * execute is called.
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

public class DeleteCommentOnSinglePostApi {

    /**
     * Must be an Activity: doCallBack casts it to reach runOnUiThread, and that cast sits outside
     * any try block.
     */
    public Context context;
    public ResponseListener responseListener;
    /**
     * Both are rebuilt on every execute call, so values from an earlier request are never carried
     * into the next one.
     */
    private JSONObject request, data;

    public DeleteCommentOnSinglePostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null; the result reaches responseListener only through doCallBack.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        final DataResponseListener dataResponseListener = new DataResponseListener() {
            @Override
            public void onFailure(String failure, Exception e) {
                // The server-down text is passed along, but code -2 lands in the code <= 0 branch,
                // which never reads msg.
                doCallBack(-2, context.getString(R.string.temporary_server_down));
            }

            @Override
            public void onFailure(String failureMessage) {
                doCallBack(-2, "");
            }

            @Override
            public void onResponse(final String response) {
                // A null or empty body counts as a network failure (code -2), so parse never has
                // to handle an empty string.
                if (response != null && !response.equals("")) {
                    parse(response);
                } else {
                    doCallBack(-2, "");
                }
            }
        };
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // Read from preferences; if nothing was stored, an empty id is sent.
            request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REMOVE_SINGLE_POST_COMMENT, data.toString(), dataResponseListener);
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String response) {
        // count stays 0 when the body is not JSON or has no int "status", so a malformed reply
        // ends as FAIL with code 0. If status parses but "message" is missing, the status is kept
        // and msg stays null.
        int count = 0;
        String msg = null;
        try {
            Utils.print("result", "" + response);
            JSONObject jObj = new JSONObject(response);
            count = jObj.getInt("status");
            msg = jObj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(count, msg);
    }

    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status 1 gives SUCCESS. Status 2 goes to Utils.TokenExpired and the listener
                    // is not called. Any other value gives FAIL with the raw code; for example, 3
                    // takes the code > 1 branch and -2 takes the code <= 0 branch.
                    if (code == 1) {
                        responseListener.onResponse(Const.REMOVE_SINGLE_POST_COMMENT, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.REMOVE_SINGLE_POST_COMMENT, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.REMOVE_SINGLE_POST_COMMENT, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
