/*
 * Asks the server to remove one comment on a serving-church entry and reports the outcome to a
 * ResponseListener on the UI thread. execute builds the body from stored preferences, including
 * the comment id, so the caller must save PREF_COMMENT_ID before calling it. Every outcome passes
 * through doCallBack: a transport failure, an empty reply, or a status that parse reads from the
 * JSON reply.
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

public class ServingChurchRemoveCommentApi {

  public Context context;
  private JSONObject request;
  private JSONObject data;
  public ResponseListener responseListener;

  public ServingChurchRemoveCommentApi(Context context, ResponseListener responseListener) {
    this.context = context;
    this.responseListener = responseListener;
  }

  public Void execute() {

    request = new JSONObject();
    data = new JSONObject();
    try {

      // Each value comes from resources or from Pref with a "" default, so a missing id or token
      // is sent as an empty string rather than failing here.
      request.put("lang_type", context.getResources().getString(R.string.langauage_type));
      request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
      request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
      request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));

      // The fields are nested under one "data" key, giving a body shaped like
      // {"data":{"lang_type":...,"comment_id":...}}.
      data.put("data", request);

      WebInterface.doPostRequest(Const.ACTION_USER, Const.REMOVE_SINGLE_COMMENT_ON_SERVING_CHURCH, data.toString(), new DataResponseListener() {
        @Override
        public void onFailure(String error, Exception e) {
          String tmpMsg = "";
          int errorCode = -2;
          // Only the status-2 branch of doCallBack reads msg, so with code -2 this text is never
          // shown and the listener just gets FAIL with -2.
          tmpMsg = context.getString(R.string.temporary_server_down);
          doCallBack(errorCode, tmpMsg);
        }

        @Override
        public void onFailure(String error) {
          doCallBack(-2, "");
        }

        @Override
        public void onResponse(String result) {
          // A null or empty body is treated like a transport failure and reported as code -2.
          if (result != null && !result.equals("")) {
            parse(result);
          } else {
            doCallBack(-2, "");
          }
        }
      });

    } catch (JSONException e) {
      // A JSONException while building the body is only logged, so the listener gets no callback
      // in that case.
      Utils.print("" + getClass() + " ::execute:: Exception :: ", e + "");
      e.printStackTrace();
    }
    return null;
  }

  private void parse(String result) {

    // These defaults survive an early exception, so a body that is not JSON yields code 0 and
    // FAIL. If "status" parses but "message" is missing, the parsed status is kept.
    int errorCode = 0;
    String message = null;

    try {
      Utils.print("result", result);
      JSONObject jsonObject = new JSONObject(result);
      errorCode = jsonObject.getInt("status");
      message = jsonObject.getString("message");

    } catch (Exception e) {
      e.printStackTrace();
    }
    doCallBack(errorCode, message);
  }

  /**
   * The cast assumes context is an Activity, and it runs before the Runnable's try, so any other
   * Context throws from doCallBack itself.
   */
  private void doCallBack(int errorCode, String msg) {
    ((Activity) context).runOnUiThread(new Runnable() {
      public void run() {
        try {
          // Status 1 means success. Status 2 hands the message to Utils.TokenExpired without
          // notifying the listener. Status 3 or more, and anything at or below 0, report FAIL with
          // the raw code, so status 5 gives FAIL with 5.
          if (errorCode == 1) {
            responseListener.onResponse(Const.REMOVE_SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.SUCCESS, errorCode);
          } else if (errorCode == 2) {
            Utils.TokenExpired(context, msg);
          } else if (errorCode > 1) {
            responseListener.onResponse(Const.REMOVE_SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, errorCode);
          } else if (errorCode <= 0) {
            responseListener.onResponse(Const.REMOVE_SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, errorCode);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", e + "");
        }
      }
    });
  }
}
