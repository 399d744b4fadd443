/*
 * Sends one prayer text for a post to the server and reports only whether it was saved. execute
 * builds the body from preferences plus the text and posts it. A non-empty reply goes to parse,
 * which reads status and message, and doCallBack routes the status to the ResponseListener on the
 * Activity's UI thread.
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

/**
 * The context must be an Activity, because doCallBack casts it.
 */
public class PreyForPostApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject data, request;

    public PreyForPostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The post id is read from the PREF_TEAM_POST_ID preference, not passed in, so it has to be
     * stored before this call; if it is missing, an empty string is sent. Always returns null, and
     * results come only through the listener.
     */
    public Void execute(String prey) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("post_id", Pref.getStringValue(context, Const.PREF_TEAM_POST_ID, ""));
            request.put("prey", prey);
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SAVE_PREY_ON_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String res) {
                    // A null or empty reply becomes code -2, which doCallBack reports as FAIL.
                    if (res != null && !res.equals("")) {
                        parse(res);
                    } else {
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String error, Exception cause) {
                    // A timeout is reported as a FAIL callback like any other failure.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(this.getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // status stays 0 when the reply cannot be read, and doCallBack then reports FAIL with code
        // 0. Nothing from the reply besides status and message reaches the caller.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            final JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            if (status == 1) {
                jsonObject.has("data");
            }
        } catch (Exception e) {
            // Errors are only printed; the callback still fires with whatever status was read.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * 1 is SUCCESS, and 2 goes to Utils.TokenExpired without a listener call. Any other code,
     * including -2, is FAIL with that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SAVE_PREY_ON_POST, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.SAVE_PREY_ON_POST, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SAVE_PREY_ON_POST, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
