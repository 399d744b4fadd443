/*
 * Signs a user in with an external account identity and stores the returned profile and session in
 * Pref. execute sends the name, gender, email, auth id, profile image and auth provider from a
 * UserBean, plus the device type and the device token stored under PREF_FIREBASE_TOKEN. A
 * non-empty reply goes to parse, and failures go to doCallBack with -2. On status 1, parse writes
 * the user fields, the session token and the first bound church to Pref before the callback, so
 * listener code can read them from there. doCallBack reports to the listener on the UI thread; for
 * codes of 0 or below it also shows the message and dismisses the progress dialog.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SocialLoginApi {

    private JSONObject request, data;
    public ResponseListener responseListener;
    public Context context;


    public SocialLoginApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * A null src throws a NullPointerException, which the second catch turns into a -2 callback.
     * The JSONException catch must come first because it is a subclass of Exception.
     */
    public Void execute(final UserBean src) {
        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_name", src.fullName);
            request.put("gender", src.gender);
            request.put("email", src.emailAddress);
            // The phone is always sent empty; the stored phone number is taken from the reply
            // instead.
            request.put("phone", "");
            request.put("auth_id", src.authID);
            request.put("profile_image", src.image);
            request.put("auth_provider", src.authProvider);
            request.put("device_type", context.getResources().getString(R.string.device_type));
            // Sent as an empty string when no token has been stored.
            request.put("device_token", Pref.getStringValue(context, Const.PREF_FIREBASE_TOKEN, ""));

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SOCIAL_LOGIN, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // This message is shown to the user by the alert in doCallBack, since -2 falls
                    // in the branch for codes of 0 or below.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        } catch (Exception e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
            // Unlike the JSON error above, any other exception while building the request still
            // reaches the listener as FAIL with code -2.
            doCallBack(-2, "");
        }
        return null;
    }

    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            if (status == 1) {  //Success
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                // Each value is written as soon as it is read. A reply that throws partway leaves
                // the earlier keys updated, and because status stays 1 the callback still reports
                // SUCCESS.
                Pref.setStringValue(context, Const.PREF_USER_REGISTER, "register");
                Pref.setStringValue(context, Const.PREF_USER_ID, jsonObject1.optString("user_id"));
                Pref.setStringValue(context, Const.PREF_USER_STATUS, jsonObject1.optString("user_status"));
                Pref.setStringValue(context, Const.PREF_USER_NAME, jsonObject1.optString("user_name"));
                Pref.setStringValue(context, Const.PREF_USER_REAL_NAME, jsonObject1.optString("real_name"));
                Pref.setStringValue(context, Const.PREF_USER_PHONE_NUMBER, jsonObject1.optString("phone"));
                Pref.setStringValue(context, Const.PREF_USER_GENDER, jsonObject1.optString("gender"));
                if (jsonObject1.optString("profile_image") == null) {
                    Pref.setStringValue(context, Const.PREF_USER_PROFILE_IMAGE, "");
                } else {
                    Pref.setStringValue(context, Const.PREF_USER_PROFILE_IMAGE, jsonObject1.optString("profile_image"));
                }
                Pref.setStringValue(context, Const.PREF_USER_TERMS, jsonObject1.optString("terms"));
                Pref.setStringValue(context, Const.PREF_AUTH_ID, jsonObject1.optString("auth_id"));
                Pref.setStringValue(context, Const.PREF_AUTH_PROVIDER, jsonObject1.optString("auth_provider"));
                Pref.setStringValue(context, Const.PREF_DEVICE_TYPE, jsonObject1.optString("device_type"));
                Pref.setStringValue(context, Const.PREF_DEVICE_TOKEN, jsonObject1.optString("device_token"));
                // This is the token that the other calls in this package read from PREF_TOKEN and
                // send as "token".
                Pref.setStringValue(context, Const.PREF_TOKEN, jsonObject1.optString("token"));
                Pref.setStringValue(context, Const.PREF_USER_LAST_LOGIN, jsonObject1.optString("last_login"));
                if (jsonObject1.has("user_bind_church")) {
                    JSONArray arrayChurch = jsonObject1.getJSONArray("user_bind_church");
                    if (arrayChurch.length() > 0) {
                        // Only the first church is stored. With three entries, for example, the
                        // loop reads all three but writes oid and ocname from index 0 alone. An
                        // empty or absent array leaves any earlier church keys as they were.
                        for (int i = 0; i < arrayChurch.length(); i++) {
                            JSONObject jobjChurch = arrayChurch.getJSONObject(i);
                            if (i == 0) {
                                Pref.setStringValue(context, Const.PREF_OID, jobjChurch.optString("oid"));
                                Pref.setStringValue(context, Const.PREF_CHURCH_NAME, jobjChurch.optString("ocname"));
                                // The bind flag is a fixed marker string, written only when at
                                // least one church is present.
                                Pref.setStringValue(context, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Unlike the other calls in this package, code 2 here runs Utils.TokenExpired and then still
     * reports FAIL to the listener.
     */
    private void doCallBack(final int code, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SOCIAL_LOGIN, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, message);
                        responseListener.onResponse(Const.SOCIAL_LOGIN, Const.API_RESULT.FAIL, code);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.SOCIAL_LOGIN, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        // The listener runs first; if it throws, the catch ends run() and the
                        // alert and dismissProgress are skipped.
                        responseListener.onResponse(Const.SOCIAL_LOGIN, Const.API_RESULT.FAIL, code);
                        // message is null when the reply could not be read, empty for a failure
                        // without an exception, and the server-down text for a failure with one.
                        Utils.alertMessage(context, message);
                        Utils.dismissProgress();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
