/*
 * Registers the stored user for a church activity, and reports the outcome on the UI thread. The
 * request carries the session token, the activity id and profile fields taken from a UserBean. It
 * follows the same execute, parse and doCallBack flow as the other calls. Success passes the
 * server message to the listener, and a status of 0 or below shows an alert before FAIL is
 * reported.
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

public class ChurchActivityRegisterApi {

    private JSONObject request, data;
    /**
     * Both fields are package-private and set once in the constructor.
     */
    Context context;
    ResponseListener responseListener;

    public ChurchActivityRegisterApi(Context ctx, ResponseListener listener) {
        context = ctx;
        responseListener = listener;
    }

    /**
     * Returns null, and the outcome reaches the listener later. A null userBean throws
     * NullPointerException out of execute, because only JSONException is caught.
     */
    public Void execute(final UserBean userBean, final String activityId) {

        //prepare the request object
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("activity_id", activityId);

            // Only firstName is sent as the name. A null field is left out of the body, because
            // putting a null value removes the key.
            request.put("name", userBean.firstName);
            request.put("email", userBean.emailAddress);
            request.put("gender", userBean.gender);
            request.put("birthdate", userBean.birthDate);
            request.put("marriage", userBean.marriage);
            request.put("state_of_belief", userBean.stateOfBelief);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.CHURCH_REGISTER_ACTIVITY, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Any failure, including a timeout, becomes -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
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
        // Defaults to 0, so a body that cannot be parsed falls into the alert-and-FAIL branch.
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
                        // On success the listener receives the server message rather than the int
                        // code.
                        responseListener.onResponse(Const.CHURCH_REGISTER_ACTIVITY, Const.API_RESULT.SUCCESS, msg);
                    } else if (code == 2) {
                        // Code 2 comes only from the server, because every failure path in execute
                        // uses -2.
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.CHURCH_REGISTER_ACTIVITY, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        // For transport errors this shows the server-down text. For other failure
                        // paths it shows an empty message, and for a status of 0 or below it shows
                        // the server's message.
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.CHURCH_REGISTER_ACTIVITY, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });


    }


}
