/*
 * Posts an email address and the language string to the user endpoint to check the email, then
 * reports the server's status to a ResponseListener on the UI thread. execute builds and sends the
 * body, parse pulls out status and message, and doCallBack chooses SUCCESS or FAIL. It reads and
 * writes no preferences, so it needs no stored user id or token.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckEmailApi {

    private JSONObject request, data;
    public Context context;

    public ResponseListener responseListener;

    public CheckEmailApi(Context ctx, ResponseListener listener) {
        this.context = ctx;
        this.responseListener = listener;
    }

    /**
     * Returns null, and the result arrives later through responseListener.
     */
    public Void execute(final String email) {

        //prepare the request object
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("email", email);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.CHECK_EMAIL, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A timeout becomes code 2, so the server-down text reaches the listener as a
                    // FAIL message. Other errors become -2.
                    doCallBack(error.equalsIgnoreCase("SocketTimeoutException") ? 2 : -2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failureMessage) {
                    doCallBack(-2, "");
                }


                @Override
                public void onResponse(String response) {
                    // A null or empty body is reported as -2.
                    if (response == null || response.equals("")) {
                        doCallBack(-2, "");
                    } else {
                        parse(response);
                    }
                }


            });

        } catch (JSONException e) {
            Utils.print(this.getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }


    private void parse(String res) {
        // Starts at 0, so a body that cannot be parsed reports FAIL with code 0.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", res);
            JSONObject json = new JSONObject(res);
            status = json.getInt("status");
            message = json.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.CHECK_EMAIL, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // Only this branch passes the message String as the listener's third
                        // argument. The other branches pass the int code, so the listener receives
                        // either type.
                        responseListener.onResponse(Const.CHECK_EMAIL, Const.API_RESULT.FAIL, msg);
                    } else if (code > 1) {
                        // Codes above 2 show the server message in a short toast. The
                        // concatenation turns a null message into the text "null" instead of
                        // passing null.
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.CHECK_EMAIL, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        // Codes 0 and below, including -2 from failures, report FAIL without
                        // showing anything.
                        responseListener.onResponse(Const.CHECK_EMAIL, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });


    }


}
