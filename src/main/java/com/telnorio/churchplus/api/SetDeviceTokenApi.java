/*
 * Registers the push token stored in PREF_FIREBASE_TOKEN with the server for the stored user,
 * tagged with a fixed device value. execute posts the body through WebInterface. A transport
 * failure or an empty reply goes through doCallBack as code -2, while a non-empty reply goes to
 * parse, which never calls doCallBack.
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

public class SetDeviceTokenApi {

  public Context context;
  private JSONObject request;
  private JSONObject data;
  public ResponseListener responseListener;

  public SetDeviceTokenApi(Context context, ResponseListener responseListener) {
    this.context = context;
    this.responseListener = responseListener;
  }

  public Void execute() {

    request = new JSONObject();
    data = new JSONObject();
    try {

      request.put("lang_type", context.getResources().getString(R.string.langauage_type));
      // User id and token default to "" when absent, so the request is still sent without a login.
      request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
      request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
      // Sent as "" if no push token has been stored yet.
      request.put("device_token", Pref.getStringValue(context, Const.PREF_FIREBASE_TOKEN, ""));
      request.put("device", "AN");

      // The fields are wrapped under the single "data" key that the request body uses.
      data.put("data", request);

      WebInterface.doPostRequest(Const.ACTION_USER, Const.SET_DEVICE_TOKEN, data.toString(), new DataResponseListener() {
        @Override
        public void onFailure(String error, Exception e) {
          String tmpMsg = "";
          int errorCode = -2;
          tmpMsg = context.getString(R.string.temporary_server_down);
          // This message is ignored, because doCallBack reads msg only for status 2; the listener
          // sees FAIL with -2.
          doCallBack(errorCode, tmpMsg);
        }

        @Override
        public void onFailure(String error) {
          doCallBack(-2, "");
        }

        @Override
        public void onResponse(String result) {
          // Null or empty replies count as failures and are reported as -2.
          if (result != null && !result.equals("")) {
            parse(result);
          } else {
            doCallBack(-2, "");
          }
        }
      });

    } catch (JSONException e) {
      // A JSON error here is only logged and the listener is never called.
      Utils.print("" + getClass() + " ::execute:: Exception :: ", e + "");
      e.printStackTrace();
    }
    return null;
  }

  // A successful response is only logged; no callback is delivered.
  private void parse(String result) {

    // The status and message are read and discarded, so the only visible effect of a bad body or a
    // missing key is a printed stack trace.
    try {
      Utils.print("result", result);
      JSONObject jsonObject = new JSONObject(result);
      jsonObject.getInt("status");
      jsonObject.getString("message");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Within this class it is only called with -2, so the listener only ever receives FAIL with -2,
   * and the cast requires context to be an Activity.
   */
  private void doCallBack(int errorCode, String msg) {
    ((Activity) context).runOnUiThread(new Runnable() {
      public void run() {
        try {

          // Status 1 maps to SUCCESS, 2 to Utils.TokenExpired, and everything else to FAIL with
          // the raw code.
          if (errorCode == 1) {
            responseListener.onResponse(Const.SET_DEVICE_TOKEN, Const.API_RESULT.SUCCESS, errorCode);
          } else if (errorCode == 2) {
            Utils.TokenExpired(context, msg);
          } else if (errorCode > 1) {
            responseListener.onResponse(Const.SET_DEVICE_TOKEN, Const.API_RESULT.FAIL, errorCode);
          } else if (errorCode <= 0) {
            responseListener.onResponse(Const.SET_DEVICE_TOKEN, Const.API_RESULT.FAIL, errorCode);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", e + "");
        }
      }
    });
  }
}
