/*
 * Sends the language type and the stored user id and token under "data" to GET_USER_INFO through
 * WebInterface, whose callbacks run on a background thread. On status 1, parse fills a new
 * UserBean from the reply's data object. doCallBack then reports on the UI thread, so callers read
 * userBean in the SUCCESS callback.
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

/**
 * Fetches the user's profile into userBean; the reply keys are those SetUserInfoApi sends.
 */
public class GetUserInfoApi {

    public Context context;
    private JSONObject request;
    private JSONObject data;
    public ResponseListener responseListener;
    /**
     * Set only by a status-1 reply; other replies leave the previous value, which is null before
     * the first success.
     */
    public UserBean userBean;

    public GetUserInfoApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null, and results come only through the listener; a JSON building error is logged
     * with no callback.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_USER_INFO, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A network exception gives code -2 with the server-down text, which
                    // doCallBack shows before it reports FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // A non-2xx reply gives code -2 with an empty message.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        // An empty body is handled like a failed request.
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            Utils.print("" + getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // Stays 0 when the reply is not JSON or has no status, and 0 then reports FAIL.
        int errorCode = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            errorCode = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            if (errorCode == 1) {
                jsonObject = jsonObject.getJSONObject("data");
                userBean = new UserBean();
                userBean.user_id = jsonObject.optString("user_id");
                // Server keys differ from field names: user_name fills firstName, real_name fills
                // fullName, profile_image fills image and dob fills birthDate.
                userBean.firstName = jsonObject.optString("user_name");
                userBean.fullName = jsonObject.optString("real_name");
                userBean.gender = jsonObject.optString("gender");
                userBean.emailAddress = jsonObject.optString("email");
                userBean.phone = jsonObject.optString("phone");
                userBean.image = jsonObject.optString("profile_image");
                userBean.birthDate = jsonObject.optString("dob");
                userBean.marriage = jsonObject.optString("marriage");
                userBean.stateOfBelief = jsonObject.optString("state_of_belief");
                // know_email and know_phone fill emailCheck and phoneCheck, and optString leaves
                // "" for any missing key.
                userBean.emailCheck = jsonObject.optString("know_email");
                userBean.phoneCheck = jsonObject.optString("know_phone");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse exception, with whatever code and message were read.
        doCallBack(errorCode, message);
    }

    /**
     * Requires an Activity context. Code 1 is SUCCESS, 2 goes to TokenExpired, and any other code
     * shows the message and reports FAIL.
     */
    private void doCallBack(int errorCode, String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            // Runs on the UI thread, so the alert and the listener can touch views.
            public void run() {
                try {
                    if (errorCode == 1) {
                        responseListener.onResponse(Const.GET_USER_INFO, Const.API_RESULT.SUCCESS, errorCode);
                    } else if (errorCode == 2) {
                        Utils.TokenExpired(context, msg);
                    } else {
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.GET_USER_INFO, Const.API_RESULT.FAIL, errorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
