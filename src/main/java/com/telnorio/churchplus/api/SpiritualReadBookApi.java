/*
 * Sends one READ_BOOK request for an rpd_id and reports the server status to a ResponseListener.
 * execute posts a JSON body with the stored user id, the token and rpd_id through WebInterface. A
 * non-empty reply goes to parse, which only reads status and message; transport failures and empty
 * replies go straight to doCallBack with -2. doCallBack runs on the UI thread of the Activity
 * passed in as context, and the cast fails for any other Context.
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

public class SpiritualReadBookApi {

    public Context context;
    public ResponseListener responseListener;
    private JSONObject request, data;

    public SpiritualReadBookApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /********
     * the below function sends the read book request for the given rpd_id
     *******************/

    public Void execute(String rpd_id) {
        // The body is {"data": {"lang_type", "user_id", "token", "rpd_id"}}, and a missing user id
        // or token is sent as an empty string.
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("rpd_id", rpd_id);
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.READ_BOOK, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Any exception, a timeout included, becomes -2, a FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or "" reply is reported as FAIL with -2. Other text goes to parse.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });

        } catch (JSONException e) {
            // The listener is never called when building the body fails.
            Utils.print(String.valueOf(getClass()) + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }


    private void parse(String result) {

        JSONObject jsonObject;

        // status defaults to 0, so unreadable JSON or a missing status is reported as FAIL.
        int status = 0;
        String message = null;

        try {
            Utils.print("result", result);
            jsonObject = new JSONObject(result);
            // Once status is read, it is used even if message is then missing. For example, status
            // 1 with no message still gives SUCCESS, with a null message.
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);
    }

    /******
     * the below function reports the result to the listener on the ui thread
     * **************/

    private void doCallBack(final int code, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status 1 maps to SUCCESS. Status 2 goes to Utils.TokenExpired instead of the
                    // listener. Every other value, such as 3, 0 or -2, maps to FAIL.
                    if (code == 1) {
                        responseListener.onResponse(Const.READ_BOOK, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.READ_BOOK, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.READ_BOOK, Const.API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    // Listener and TokenExpired exceptions are logged and swallowed inside the
                    // Runnable.
                    e.printStackTrace();
                    Utils.print(String.valueOf(getClass()) + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
