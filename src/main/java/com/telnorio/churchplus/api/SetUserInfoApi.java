/*
 * Sends the user's edited profile, along with old and new password fields, to the server. On
 * success it overwrites the cached profile in preferences with the values the server returns.
 * execute copies fields from a UserBean into the request, and parse stores the returned profile.
 * doCallBack notifies the ResponseListener on the UI thread and shows a toast or an alert
 * depending on the status and showEditMessage.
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

public class SetUserInfoApi {

  public Context context;
  private JSONObject request;
  private JSONObject data;
  public ResponseListener responseListener;
  /**
   * Set it to false to suppress only the success toast; error toasts and alerts still appear.
   */
  public boolean showEditMessage = true;

  public SetUserInfoApi(Context context, ResponseListener responseListener) {
    this.context = context;
    this.responseListener = responseListener;
  }

  /**
   * userBean must be non-null: a NullPointerException from reading its fields is not caught by the
   * JSONException handler and escapes execute.
   */
  public Void execute(UserBean userBean) {

    request = new JSONObject();
    data = new JSONObject();
    try {
      request.put("lang_type", context.getResources().getString(R.string.langauage_type));
      request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
      request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
      // Request keys differ from the bean's field names, so firstName is sent as user_name and
      // fullName as real_name. With org.json, putting a null value removes the key, so null bean
      // fields are left out of the request rather than sent.
      request.put("user_name", userBean.firstName);
      request.put("real_name", userBean.fullName);
      request.put("gender", userBean.gender);
      request.put("email", userBean.emailAddress);
      request.put("phone", userBean.phone);
      request.put("profile_image", userBean.image);
      request.put("dob", userBean.birthDate);
      request.put("marriage", userBean.marriage);
      request.put("state_of_belief", userBean.stateOfBelief);
      request.put("know_email", userBean.emailCheck);
      request.put("know_phone", userBean.phoneCheck);
      // Both password fields travel in the same request as the profile, so a profile edit and a
      // password change share one call and one status.
      request.put("old_password", userBean.oldPassword);
      request.put("new_password", userBean.newPassword);

      data.put("data", request);

      WebInterface.doPostRequest(Const.ACTION_USER, Const.SET_USER_INFO, data.toString(), new DataResponseListener() {
        @Override
        public void onFailure(String error, Exception e) {
          String tmpMsg = "";
          int errorCode = -2;
          // Unlike the empty-message path below, this text reaches the user, because the code -2
          // falls into the at-or-below-0 branch that calls Utils.alertMessage.
          tmpMsg = context.getString(R.string.temporary_server_down);
          doCallBack(errorCode, tmpMsg);
        }

        @Override
        public void onFailure(String error) {
          doCallBack(-2, "");
        }

        @Override
        public void onResponse(String result) {
          // An empty or null reply is reported as -2 with an empty message.
          if (result != null && !result.equals("")) {
            parse(result);
          } else {
            doCallBack(-2, "");
          }
        }
      });
    } catch (JSONException e) {
      // A JSON error while building the body is only logged, so neither the listener nor the user
      // is told.
      Utils.print("" + getClass() + " ::execute:: Exception :: ", e + "");
      e.printStackTrace();
    }
    return null;
  }

  private void parse(String result) {

    // If the body is not JSON these defaults remain, so code 0 and a null message go to the alert
    // branch.
    int errorCode = 0;
    String message = null;

    try {
      Utils.print("result", result);
      JSONObject jsonObject = new JSONObject(result);
      errorCode = jsonObject.getInt("status");
      message = jsonObject.getString("message");

      if (errorCode == 1) {
        jsonObject = jsonObject.getJSONObject("data");
        // The server's user_id replaces the stored one. Because optString defaults to "", any key
        // missing from "data" clears that preference, and if "data" itself is missing nothing is
        // written but SUCCESS is still reported.
        Pref.setStringValue(context, Const.PREF_USER_ID, jsonObject.optString("user_id", ""));
        Pref.setStringValue(context, Const.PREF_USER_NAME, jsonObject.optString("user_name", ""));
        Pref.setStringValue(context, Const.PREF_USER_REAL_NAME, jsonObject.optString("real_name", ""));
        Pref.setStringValue(context, Const.PREF_USER_PHONE_NUMBER, jsonObject.optString("phone", ""));
        Pref.setStringValue(context, Const.PREF_USER_GENDER, jsonObject.optString("gender", ""));
        Pref.setStringValue(context, Const.PREF_USER_EMAIL, jsonObject.optString("email", ""));
        Pref.setStringValue(context, Const.PREF_USER_PROFILE_IMAGE, jsonObject.optString("profile_image", ""));
        Pref.setStringValue(context, Const.PREF_USER_BIRTH_DATE, jsonObject.optString("dob", ""));
        Pref.setStringValue(context, Const.PREF_USER_MARRIAGE_STATUS, jsonObject.optString("marriage", ""));
        Pref.setStringValue(context, Const.PREF_USER_STATE_OF_BELIEF, jsonObject.optString("state_of_belief", ""));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Called after parse errors too, so the listener is always notified once a reply arrives.
    doCallBack(errorCode, message);
  }

  /**
   * The cast assumes an Activity and runs outside the Runnable's try.
   */
  private void doCallBack(int errorCode, String msg) {
    ((Activity) context).runOnUiThread(new Runnable() {
      public void run() {
        try {
          if (errorCode == 1) {
            // The listener runs before the toast. msg + "" turns a null message into the text
            // "null".
            responseListener.onResponse(Const.SET_USER_INFO, Const.API_RESULT.SUCCESS, errorCode);
            if (showEditMessage)
              Toast.makeText(context, msg + "", Toast.LENGTH_SHORT).show();
          } else if (errorCode == 2) {
            Utils.TokenExpired(context, msg);
          } else if (errorCode > 1) {
            Toast.makeText(context, msg + "", Toast.LENGTH_SHORT).show();
            responseListener.onResponse(Const.SET_USER_INFO, Const.API_RESULT.FAIL, errorCode);
          } else if (errorCode <= 0) {
            Utils.alertMessage(context, msg);
            responseListener.onResponse(Const.SET_USER_INFO, Const.API_RESULT.FAIL, errorCode);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", e + "");
        }
      }
    });
  }
}
