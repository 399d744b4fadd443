/*
 * Sends a request to cancel the stored user's registration for one activity, and reports the
 * result to a ResponseListener on the UI thread. execute builds a JSON body from the language
 * string, the saved user id and token, the activity id and the module type, and posts it. The
 * network callbacks then go either to parse or straight to doCallBack with a status code. parse
 * reads status and message from the reply, and doCallBack maps the code to SUCCESS or FAIL. The
 * context must be an Activity, because doCallBack casts it to post onto the UI thread.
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

public class CancelRegistrationApi {


    /**
     * Both objects are rebuilt on each execute call, so a second call replaces the objects from
     * the first.
     */
    private JSONObject request, data;
    public Context context;

    public ResponseListener responseListener;

    public CancelRegistrationApi(Context ctx, ResponseListener listener) {
        this.context = ctx;
        this.responseListener = listener;
    }

    /**
     * Always returns null, and the outcome arrives later through responseListener. If building the
     * body throws JSONException, it is only logged and no callback follows.
     */
    public Void execute(final String postId, final String module_type) {

        //prepare the request object
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // A missing preference falls back to an empty string, so the request is still sent.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("activity_id", postId);
            request.put("module_type", module_type);

            // The fields are nested one level deep, as {"data": {...}}.
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.CANCEL_REGISTRATION, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A timeout, matched on the error text ignoring case, becomes code 2, which
                    // shows the server-down alert and reports FAIL. Any other error becomes -2,
                    // which reports FAIL with no alert.
                    doCallBack(error.equalsIgnoreCase("SocketTimeoutException") ? 2 : -2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failureMessage) {
                    doCallBack(-2, "");
                }


                @Override
                public void onResponse(String response) {
                    // A null or empty body is handled like a transport failure, as -2.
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
        // status starts at 0, so a body that is not JSON or has no "status" reports FAIL with code
        // 0. If "status" is 1 but "message" is missing, status stays 1 and SUCCESS is reported
        // with a null message.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", res);
            JSONObject json = new JSONObject(res);
            status = json.getInt("status");
            message = json.getString("message");
            if (status == 1) {
                json.has("data");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Code 1 alerts the server message and then reports SUCCESS. Code 2 alerts and reports FAIL.
     * Every other code reports FAIL with no alert, and the int code is always the listener's third
     * argument.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions thrown by the alert or by the listener are caught and logged, so they
                // do not escape the UI-thread runnable.
                try {
                    if (code == 1) {
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.CANCEL_REGISTRATION, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.CANCEL_REGISTRATION, Const.API_RESULT.FAIL, code);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.CANCEL_REGISTRATION, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.CANCEL_REGISTRATION, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });


    }


}
