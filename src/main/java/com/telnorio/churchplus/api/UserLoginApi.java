/*
 * Logs a user in with email and password, and on reply copies the returned profile into
 * preferences. The stored user id and token are the values the other API classes read when they
 * build their requests. execute posts the credentials wrapped under "data". parse saves each
 * profile field and the first bound church. doCallBack then runs on the UI thread, shows a toast
 * for any code other than 1 and reports SUCCESS only for status 1.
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
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;

    public UserLoginApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * username is sent under the "email" key. Returns null, and the result arrives only through
     * responseListener.
     */
    public Void execute(String username, String password) {

        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("email", username);
            request.put("password", password);
            request.put("device_type", context.getResources().getString(R.string.device_type));
            request.put("device_token", "123131");
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.USER_LOGIN, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception exception) {
                    // A timeout is detected by the error text matching SocketTimeoutException in
                    // any letter case and is mapped to code 2. Any other exception gives -2. Both
                    // carry the temporary_server_down text, which doCallBack shows as a toast.
                    int code;
                    if (error.equalsIgnoreCase("SocketTimeoutException"))
                        code = 2;
                    else
                        code = -2;
                    doCallBack(code, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // This path sends an empty message, so the toast shown by doCallBack has empty
                    // text.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals(""))
                        parse(result);
                    else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // If building the body throws, nothing is posted and no toast or callback follows.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String data) {
        // Stays 0 if the reply cannot be parsed, so the caller receives FAIL with code 0.
        int stat_code = 0;
        String msg = null;

        try {
            Utils.print("result", data);
            JSONObject obj = new JSONObject(data);
            stat_code = obj.getInt("status");
            msg = obj.getString("message");
            // status and message are read before "data", so a reply without a data object still
            // reports its own status. In that case getJSONObject throws, the catch skips every
            // preference write, and doCallBack gets the code already read.
            JSONObject jobj = obj.getJSONObject("data");

            // These writes happen whatever the status is, as long as "data" is an object.
            // optString gives "" for a missing key, so an absent field overwrites the stored value
            // with an empty string.
            Pref.setStringValue(context, Const.PREF_USER_ID, jobj.optString("user_id"));
            Pref.setStringValue(context, Const.PREF_USER_STATUS, jobj.optString("user_status"));
            Pref.setStringValue(context, Const.PREF_USER_NAME, jobj.optString("user_name"));
            Pref.setStringValue(context, Const.PREF_USER_REAL_NAME, jobj.optString("real_name"));
            Pref.setStringValue(context, Const.PREF_USER_PHONE_NUMBER, jobj.optString("phone"));
            Pref.setStringValue(context, Const.PREF_USER_GENDER, jobj.optString("gender"));
            Pref.setStringValue(context, Const.PREF_USER_PROFILE_IMAGE, jobj.optString("profile_image"));
            Pref.setStringValue(context, Const.PREF_USER_TERMS, jobj.optString("terms"));
            Pref.setStringValue(context, Const.PREF_AUTH_ID, jobj.optString("auth_id"));
            Pref.setStringValue(context, Const.PREF_AUTH_PROVIDER, jobj.optString("auth_provider"));
            Pref.setStringValue(context, Const.PREF_DEVICE_TYPE, jobj.optString("device_type"));
            Pref.setStringValue(context, Const.PREF_DEVICE_TOKEN, jobj.optString("device_token"));
            Pref.setStringValue(context, Const.PREF_TOKEN, jobj.optString("token"));
            Pref.setStringValue(context, Const.PREF_USER_EMAIL, jobj.optString("email"));
            Pref.setStringValue(context, Const.PREF_USER_BIRTH_DATE, jobj.optString("dob"));
            Pref.setStringValue(context, Const.PREF_USER_MARRIAGE_STATUS, jobj.optString("marriage"));
            Pref.setStringValue(context, Const.PREF_USER_STATE_OF_BELIEF, jobj.optString("state_of_belief"));
            Pref.setStringValue(context, Const.PREF_USER_LAST_LOGIN, jobj.optString("last_login"));

            // Only the first entry (j == 0) is saved; later entries are fetched but not stored. If
            // the key is missing or the array is empty, the church preferences keep whatever they
            // held before. PREF_BIND_CHURCH receives a fixed marker string, so it records that a
            // binding exists rather than which church is bound.
            if (jobj.has("user_bind_church")) {
                JSONArray user_bind_church = jobj.getJSONArray("user_bind_church");
                if (user_bind_church.length() > 0) {
                    for (int j = 0; j < user_bind_church.length(); j++) {
                        JSONObject obj1 = user_bind_church.getJSONObject(j);
                        if (j == 0) {
                            Pref.setStringValue(context, Const.PREF_OID, obj1.optString("oid"));
                            Pref.setStringValue(context, Const.PREF_CHURCH_NAME, obj1.optString("ocname"));
                            Pref.setStringValue(context, Const.PREF_BIND_CHURCH, "PREF_BIND_CHURCH");
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(stat_code, msg);
    }

    /**
     * In this class code 2 does not mean token expiry. It shows msg as a toast and reports FAIL,
     * the same as the other non-1 codes, so a timeout (code 2) and a server status of 3 look alike
     * to the listener apart from the code. context must be an Activity for the cast.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.USER_LOGIN, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.USER_LOGIN, Const.API_RESULT.FAIL, code);
                    } else if (code > 1) {
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.USER_LOGIN, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.USER_LOGIN, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
