/*
 * Checks this device and email with the server and, on status 1, saves the returned user profile
 * and session token to preferences before notifying the listener. execute posts the device type,
 * the stored device id, the email and the language. parse copies each field of the "data" object
 * into Pref and records the oid of the first bound church. doCallBack then reports on the UI
 * thread. parse finishes all preference writes before it queues the callback, so the saved values
 * can be read from the SUCCESS callback.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckDeviceDataLogin {

    /**
     * Both objects are rebuilt on every execute call.
     */
    private JSONObject request, data;
    public Context context;

    public ResponseListener responseListener;

    public CheckDeviceDataLogin(Context ctx, ResponseListener listener) {
        this.context = ctx;
        this.responseListener = listener;
    }

    /**
     * Returns null, and the outcome reaches the listener later. The device id is read from
     * PREF_IMEI and is empty if it was never stored.
     */
    public Void execute(final String email) {

        //prepare the request object
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("device_type", Const.DEVICE_TYPE);
            request.put("device_id", Pref.getStringValue(context, Const.PREF_IMEI, ""));
            request.put("email", email);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.CHECK_DEVICE_DATA, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Any failure, including a timeout, becomes -2 and reaches the listener as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failureMessage) {
                    doCallBack(-2, "");
                }


                @Override
                public void onResponse(String response) {
                    // A null or empty body is reported as -2, the same as a transport failure.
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
        // Defaults to 0, so an unparseable body still reaches the listener as FAIL.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", res);
            JSONObject json = new JSONObject(res);
            status = json.getInt("status");
            message = json.getString("message");
            // Only status 1 writes preferences, and any other status leaves the stored user data
            // as it was.
            if (status == 1) {
                // If "data" is missing or is not an object, this throws and every preference write
                // is skipped. status is already 1, however, so the listener still receives
                // SUCCESS.
                JSONObject array = json.getJSONObject("data");

                // optString returns an empty string for an absent key, so a field missing from the
                // reply overwrites the stored value with an empty string.
                Pref.setStringValue(context, Const.PREF_USER_ID, array.optString("user_id"));

                Pref.setStringValue(context, Const.PREF_USER_STATUS, array.optString("user_status"));
                Pref.setStringValue(context, Const.PREF_USER_NAME, array.optString("user_name"));
                Pref.setStringValue(context, Const.PREF_USER_REAL_NAME, array.optString("real_name"));
                Pref.setStringValue(context, Const.PREF_USER_PHONE_NUMBER, array.optString("phone"));
                Pref.setStringValue(context, Const.PREF_USER_GENDER, array.optString("gender"));
                Pref.setStringValue(context, Const.PREF_USER_PROFILE_IMAGE, array.optString("profile_image"));
                Pref.setStringValue(context, Const.PREF_USER_TERMS, array.optString("terms"));
                Pref.setStringValue(context, Const.PREF_AUTH_ID, array.optString("auth_id"));
                Pref.setStringValue(context, Const.PREF_AUTH_PROVIDER, array.optString("auth_provider"));
                Pref.setStringValue(context, Const.PREF_DEVICE_TYPE, array.optString("device_type"));
                Pref.setStringValue(context, Const.PREF_DEVICE_TOKEN, array.optString("device_token"));
                // This token is the one that CancelRegistrationApi, ChurchActivityApi and
                // ChurchActivityRegisterApi send with their requests.
                Pref.setStringValue(context, Const.PREF_TOKEN, array.optString("token"));
                Pref.setStringValue(context, Const.PREF_USER_EMAIL, array.optString("email"));
                Pref.setStringValue(context, Const.PREF_USER_BIRTH_DATE, array.optString("dob"));
                Pref.setStringValue(context, Const.PREF_USER_MARRIAGE_STATUS, array.optString("marriage"));
                Pref.setStringValue(context, Const.PREF_USER_STATE_OF_BELIEF, array.optString("state_of_belief"));
                Pref.setStringValue(context, Const.PREF_USER_LAST_LOGIN, array.optString("last_login"));

                // When "user_bind_church" is absent, PREF_OID and PREF_BIND_CHURCH keep their
                // earlier values.
                if (array.has("user_bind_church")) {
                    JSONArray jsonArray = array.getJSONArray("user_bind_church");
                    if (jsonArray.length() > 0) {
                        // The loop visits every element, but only index 0 writes preferences. With
                        // three bound churches, only the first church's oid is stored.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (i == 0) {
                                Pref.setStringValue(context, Const.PREF_OID,
                                        jsonObject.optString("oid"));
                                // Stores this literal text as the value instead of a field from
                                // the response.
                                Pref.setStringValue(context, Const.PREF_BIND_CHURCH,
                                        "PREF_BIND_CHURCH");
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when parsing threw, so the listener gets the status read up to that point.
        doCallBack(status, message);
    }

    /**
     * Code 2 calls TokenExpired and never notifies the listener.
     * Codes above 2 toast the message before reporting FAIL.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Code 1 reports SUCCESS without showing any message. Codes 0 and below,
                    // including -2 from network failures, report FAIL without showing anything.
                    if (code == 1) {
                        responseListener.onResponse(Const.CHECK_DEVICE_DATA, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // Code 2 can only come from a server status of 2, because every failure
                        // path in execute maps to -2.
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        Utils.toastMessage(context, msg, true);
                        responseListener.onResponse(Const.CHECK_DEVICE_DATA, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.CHECK_DEVICE_DATA, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });


    }


}
