/*
 * Registers a new member. It sends the fields of a UserBean to the server and, on success, stores
 * the returned profile and session token in preferences. execute() posts the request through
 * WebInterface. A non-empty reply goes to parse(), which writes the preferences only for status 1.
 * doCallBack then shows any error text and reports to the ResponseListener on the UI thread. Later
 * calls read the user id and token that parse() stores, so they work only once registration has
 * succeeded.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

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

public class NewMemberRegistrationApi {
    private JSONObject request;
    private JSONObject data;
    public Context context;
    public ResponseListener responseListener;

    public NewMemberRegistrationApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null. The result arrives only through the listener. regBean must be non-null,
     * because each field is read directly.
     */
    public Void execute(UserBean regBean) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("email", regBean.emailAddress);
            request.put("user_name", regBean.fullName);
            request.put("password", regBean.password);
            request.put("gender", regBean.gender);
            request.put("phone", regBean.phone);
            request.put("profile_image", regBean.image);
            request.put("dob", regBean.birthDate);
            request.put("marriage", regBean.marriage);
            request.put("state_of_belief", regBean.stateOfBelief);
            request.put("device_type", context.getResources().getString(R.string.device_type));
            // The device id comes from preferences and is sent as "" if nothing has been stored
            // yet.
            request.put("device_id", Pref.getStringValue(context, Const.PREF_IMEI, ""));
            request.put("device_token", "123131");
            request.put("know_email", regBean.emailCheck);
            request.put("know_phone", regBean.phoneCheck);

            // The fields are nested under one "data" key, matching the layout the other API
            // classes send.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.MEMBER_REGISTRATION, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A socket timeout is mapped to code 2 and every other transport error to -2.
                    // In doCallBack, a timeout therefore shows a short toast, while other errors
                    // show an alert dialog, and both report FAIL.
                    int errorCode = -2;
                    if (error.equalsIgnoreCase("SocketTimeoutException"))
                        errorCode = 2;
                    doCallBack(errorCode, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // Reported as -2 with an empty message, so the alert shown in doCallBack has
                    // no text.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // An empty or null body is reported like a transport failure instead of being
                    // parsed.
                    if (result != null && !result.equals(""))
                        parse(result);
                    else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // If building the request fails, nothing is sent and the listener is never called.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Defaults of 0 and null mean that a reply without a readable "status" reaches doCallBack as
     * code 0, which shows an alert and reports FAIL.
     */
    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            // Only a successful reply overwrites the stored session. optString stores "" for any
            // key the server omits, replacing what was stored before.
            if (status == 1) {
                JSONObject data = jsonObject.getJSONObject("data");
                Pref.setStringValue(context, Const.PREF_USER_ID, data.optString("user_id"));
                Pref.setStringValue(context, Const.PREF_USER_STATUS, data.optString("user_status"));
                Pref.setStringValue(context, Const.PREF_USER_NAME, data.optString("user_name"));
                Pref.setStringValue(context, Const.PREF_USER_REAL_NAME, data.optString("real_name"));
                Pref.setStringValue(context, Const.PREF_USER_PHONE_NUMBER, data.optString("phone"));
                Pref.setStringValue(context, Const.PREF_USER_GENDER, data.optString("gender"));
                Pref.setStringValue(context, Const.PREF_USER_PROFILE_IMAGE, data.optString("profile_image"));
                Pref.setStringValue(context, Const.PREF_USER_TERMS, data.optString("terms"));
                Pref.setStringValue(context, Const.PREF_AUTH_ID, data.optString("auth_id"));
                Pref.setStringValue(context, Const.PREF_AUTH_PROVIDER, data.optString("auth_provider"));
                Pref.setStringValue(context, Const.PREF_DEVICE_TYPE, data.optString("device_type"));
                Pref.setStringValue(context, Const.PREF_DEVICE_TOKEN, data.optString("device_token"));
                Pref.setStringValue(context, Const.PREF_TOKEN, data.optString("token"));
                Pref.setStringValue(context, Const.PREF_USER_EMAIL, data.optString("email"));
                Pref.setStringValue(context, Const.PREF_USER_BIRTH_DATE, data.optString("dob"));
                Pref.setStringValue(context, Const.PREF_USER_MARRIAGE_STATUS, data.optString("marriage"));
                Pref.setStringValue(context, Const.PREF_USER_STATE_OF_BELIEF, data.optString("state_of_belief"));
                Pref.setStringValue(context, Const.PREF_USER_LAST_LOGIN, data.optString("last_login"));
            }
        } catch (Exception e) {
            // The callback still runs after an exception. If "status" was read as 1 before "data"
            // failed to parse, SUCCESS is reported even though some or all preferences were not
            // written.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Must run with an Activity as context. The cast sits outside the try block, so any other
     * Context throws to the caller.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.MEMBER_REGISTRATION, Const.API_RESULT.SUCCESS, code);
                    } else if (code > 1) {
                        // Codes above 1, such as 2 from a timeout or a server status of 3, show
                        // the message as a short toast before FAIL is reported.
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.MEMBER_REGISTRATION, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        // Zero and negative codes show the message in an alert dialog instead of a
                        // toast, then report FAIL.
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.MEMBER_REGISTRATION, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
