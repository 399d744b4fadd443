/*
 * Sends edited text for an existing video comment and reports whether the server accepted the
 * change. The comment is identified by the id stored under PREF_COMMENT_ID, not by a parameter, so
 * that preference must be set first. execute posts the request, and the WebInterface listener
 * routes reply text to parse and failures or empty replies to doCallBack with -2. parse reads
 * status and message, and doCallBack delivers the result on the UI thread.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import static com.telnorio.churchplus.utils.Const.*;

public class VideoServiceEditCommentApi {

    public Context context;
    public ResponseListener responseListener;

    /**
     * Both objects are recreated on every execute, so the body holds only this edit's fields.
     */
    private JSONObject request, data;



    public VideoServiceEditCommentApi(Context context, ResponseListener responseListener){

        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The new text replaces the comment identified by PREF_COMMENT_ID. If no id was stored, an
     * empty comment_id is sent. The return value is always null.
     */
    public Void execute(String comment){

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, PREF_TOKEN, ""));
            request.put("comment_id", Pref.getStringValue(context, PREF_COMMENT_ID, ""));
            request.put("comments", comment);

            // The request is wrapped as {"data":{...}}, like the other video calls.
            data.put("data", request);

            WebInterface.doPostRequest(ACTION_USER, SINGLE_EDIT_COMMENT_VIDEO_SERVICE, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // The string resource is used only if the code is 2; with -2 the listener just
                    // receives FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {

                    // A null or empty body is treated as a failure with code -2.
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

        // Remains 0 when the reply cannot be parsed, so the caller sees FAIL with code 0.
        int status = 0;
        String message = null;
        try {

            Utils.print("result", result);

            JSONObject jsonResponse = new JSONObject(result);
            status = jsonResponse.getInt("status");
            // The message is used only for code 2, where it is passed to Utils.TokenExpired.
            message = jsonResponse.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);
    }

    /**
     * 1 maps to SUCCESS and 2 to Utils.TokenExpired without notifying the listener. Any other
     * value, for example 3 or -2, maps to FAIL carrying that value. The context must be an
     * Activity.
     */
    private void doCallBack(final int code, final String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(SINGLE_EDIT_COMMENT_VIDEO_SERVICE, API_RESULT.SUCCESS, code);

                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);

                    } else if (code > 1) {
                        responseListener.onResponse(SINGLE_EDIT_COMMENT_VIDEO_SERVICE, API_RESULT.FAIL, code);

                    } else if (code <= 0) {
                        responseListener.onResponse(SINGLE_EDIT_COMMENT_VIDEO_SERVICE, API_RESULT.FAIL, code);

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
