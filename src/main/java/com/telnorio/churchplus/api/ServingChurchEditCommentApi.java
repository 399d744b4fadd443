/*
 * Saves new text for one serving-church comment and reports whether the server accepted it.
 * execute posts the text together with the comment id held in preferences, parse reads only the
 * reply's status and message, and doCallBack maps the status to SUCCESS, FAIL or the token-expiry
 * flow on the UI thread. Nothing else from the reply is kept for the caller.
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

public class ServingChurchEditCommentApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request, data;

    public ServingChurchEditCommentApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;

    }

    /**
     * Always returns null, and the outcome arrives through the listener. If building the body
     * throws JSONException, the error is only logged and the listener is never called.
     */
    public Void execute(String comments) {
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The target comment is read from PREF_COMMENT_ID rather than passed in, so the caller
            // must store the comment id there before calling execute; if it is not stored, an
            // empty id is sent.
            request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));
            request.put("comments", comments);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.EDIT_SINGLE_COMMENT_ON_SERVING_CHURCH, data.toString(),
                    new DataResponseListener() {

                        @Override
                        public void onResponse(String result) {
                            if (result != null && !result.equals("")) {
                                parse(result);
                            } else
                                doCallBack(-2, "");
                        }

                        @Override
                        public void onFailure(String error) {
                            doCallBack(-2, "");
                        }

                        @Override
                        public void onFailure(String error, Exception e) {
                            // A timeout-labelled failure is reported to the listener as FAIL,
                            // like any other failure.
                            doCallBack(-2,
                                    context.getString(R.string.temporary_server_down));
                        }
                    });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }

        return null;

    }

    private void parse(String result) {
        // A malformed body or a missing "status" keeps these defaults, and the caller gets FAIL
        // with code 0.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

        } catch (Exception error) {
            error.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * context must be an Activity, because the cast is outside the try. Status 1 gives SUCCESS; 2
     * goes to the token-expiry flow with the message and skips the listener; every other status,
     * including the -2 used for empty replies and transport failures, gives FAIL.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1)
                        responseListener.onResponse(Const.EDIT_SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.SUCCESS, code);
                    else if (code == 2)
                        Utils.TokenExpired(context, msg);
                    else if (code > 1) {
                        responseListener.onResponse(Const.EDIT_SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0)
                        responseListener.onResponse(Const.EDIT_SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            };
        });
    }
}
