/*
 * Registers the current user for a chosen serving opportunity by posting profile details from a
 * UserBean, then reports the server's answer. execute combines the stored credentials and
 * organisation id with the bean's fields and the serving id, parse reads the reply's status and
 * message, and doCallBack routes them on the UI thread. On success the listener receives the
 * server message instead of the status code. For a status of 0 or below, an alert with that
 * message is shown before FAIL is reported.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServingChurchRegisterApi {
    Context context;
    private JSONObject request, data;
    ResponseListener responseListener;

    public ServingChurchRegisterApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null. userBean must not be null: its fields are read while the body is built,
     * and a NullPointerException there is not caught by the JSONException handler, so it reaches
     * the caller.
     */
    public Void execute(UserBean userBean, String serving_id) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));

            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));

            request.put("serving_id", serving_id);
            // Only firstName is sent as the name. The profile fields are sent without local
            // checks, and any field that is null is left out of the request, because
            // JSONObject.put with a null value removes the key.
            request.put("name", userBean.firstName);
            request.put("email", userBean.emailAddress);

            request.put("gender", userBean.gender);
            request.put("birthdate", userBean.birthDate);

            request.put("marriage", userBean.marriage);
            request.put("state_of_belief", userBean.stateOfBelief);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.REGISTER_SERVING_CHURCH, data.toString(),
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
                            // Any failure, a "SocketTimeoutException" included, becomes code -2,
                            // which is reported as FAIL.
                            doCallBack(
                                    -2,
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
        // A reply that cannot be read leaves status 0 and a null message, which takes the
        // alert-then-FAIL branch with that null message.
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
     * The cast requires an Activity context. Status 1 passes msg to the listener as SUCCESS; 2
     * goes to the token-expiry flow without the listener; above 2 gives FAIL with the code and no
     * alert; 0 or below, including the -2 for empty replies and failures, shows msg in an alert
     * before reporting FAIL.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1)
                        responseListener.onResponse(Const.REGISTER_SERVING_CHURCH, Const.API_RESULT.SUCCESS, msg);
                    else if (code == 2)
                        Utils.TokenExpired(context, msg);
                    else if (code > 1) {
                        responseListener.onResponse(Const.REGISTER_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        // The alert's text depends on the path that produced the code: an empty
                        // string for an empty reply or a plain failure, the temporary-server-down
                        // text for a failure that carries an exception, and the server's message
                        // for a reply with status 0 or below.
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.REGISTER_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            };
        });
    }
}
