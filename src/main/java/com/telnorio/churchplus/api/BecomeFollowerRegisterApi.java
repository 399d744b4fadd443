/*
 * Registers the current user for a given follower entry by sending profile fields from a UserBean,
 * then reports the server's status. execute assembles the request from preferences, the bean and
 * the follower id, and posts it. Non-empty replies go to parse for status and message, and
 * doCallBack turns these into listener results on the UI thread. Success passes the server message
 * rather than the code, and non-positive codes also show an alert.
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

public class BecomeFollowerRegisterApi {

    private JSONObject request, data;
    Context context;
    ResponseListener responseListener;

    public BecomeFollowerRegisterApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * userBean must be non-null, because its fields are read directly and only JSONException is
     * caught here. A JSONException while building the request is logged and no callback follows.
     * Returns null; the outcome arrives through the listener.
     */
    public Void execute(UserBean userBean, String follower_id) {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // Unlike the comment and detail requests, the follower id comes from the argument, not
            // from preferences.
            request.put("follower_id", follower_id);
            // org.json's put removes the key when given a null value, so a null bean field is left
            // out of the request rather than sent as null.
            request.put("name", userBean.firstName);
            request.put("email", userBean.emailAddress);
            request.put("gender", userBean.gender);
            request.put("birthdate", userBean.birthDate);
            request.put("marriage", userBean.marriage);
            request.put("state_of_belief", userBean.stateOfBelief);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REGISTER_BECOME_FOLLOWER, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A socket timeout, like any other failure here, is reported as a failure code.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is reported as code -2 without being parsed.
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

        // Stays 0 if the reply cannot be parsed, which leads to the alert-and-FAIL branch.
        int status = 0;
        String message;

        try {
            Utils.print("result", result);
            JSONObject object = new JSONObject(result);

            status = object.getInt("status");
            message = object.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
            // Needed so message is definitely assigned before the call below, which runs on every
            // path.
            message = null;
        }
        doCallBack(status, message);
    }

    /**
     * Context must be an Activity, and the cast is outside the try. Code 1 passes the message to
     * the listener, 2 goes to Utils.TokenExpired with no listener call, and 3 or more gives FAIL
     * with the code.
     */
    private void doCallBack(int code, String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.REGISTER_BECOME_FOLLOWER, Const.API_RESULT.SUCCESS, msg);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.REGISTER_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        // The alert shows the message it receives: the server-down string after a
                        // transport exception, an empty string after other transport failures or
                        // empty bodies, null when the reply could not be parsed, or the server's
                        // own message for a status of 0 or below.
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.REGISTER_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
