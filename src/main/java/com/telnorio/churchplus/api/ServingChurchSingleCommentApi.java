/*
 * Fetches a single comment on a serving-church entry, copies it into the public
 * servingChurchCommentBean field and signals the ResponseListener on the UI thread. The comment id
 * comes from preferences rather than an argument, so PREF_COMMENT_ID must be set before execute.
 * The listener receives only an id, a result and a code, so after a SUCCESS callback the caller
 * reads the comment from this object's bean.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.ServingChurchCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServingChurchSingleCommentApi {

  public Context context;
  private JSONObject request;
  private JSONObject data;
  public ResponseListener responseListener;
  /**
   * Replaced only when the status is 1; otherwise it keeps what it held before, which is null on a
   * fresh instance.
   */
  public ServingChurchCommentBean servingChurchCommentBean;

  public ServingChurchSingleCommentApi(Context context, ResponseListener responseListener) {
    this.context = context;
    this.responseListener = responseListener;
  }

  public Void execute() {

    request = new JSONObject();
    data = new JSONObject();
    try {

      request.put("lang_type", context.getResources().getString(R.string.langauage_type));
      request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
      request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
      // The same preference key selects the comment here and in the remove request, so both act on
      // whichever id was stored last.
      request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));

      data.put("data", request);

      WebInterface.doPostRequest(Const.ACTION_USER, Const.SINGLE_COMMENT_ON_SERVING_CHURCH, data.toString(), new DataResponseListener() {
        @Override
        public void onFailure(String error, Exception e) {
          String tmpMsg = "";
          int errorCode = -2;
          // Only the status-2 branch of doCallBack reads msg, so for code -2 the listener just
          // sees FAIL and this text is not displayed.
          tmpMsg = context.getString(R.string.temporary_server_down);
          doCallBack(errorCode, tmpMsg);
        }

        @Override
        public void onFailure(String error) {
          doCallBack(-2, "");
        }

        @Override
        public void onResponse(String result) {
          // An empty or null body takes the same -2 path as a network failure.
          if (result != null && !result.equals("")) {
            parse(result);
          } else {
            doCallBack(-2, "");
          }
        }
      });

    } catch (JSONException e) {
      // A JSON error while building the request is only logged; no callback follows.
      Utils.print("" + getClass() + " ::execute:: Exception :: ", e + "");
      e.printStackTrace();
    }
    return null;
  }

  private void parse(String result) {

    // If the body cannot be parsed, code 0 and a null message remain, so the listener gets FAIL
    // with 0.
    int errorCode = 0;
    String message = null;

    try {
      Utils.print("result", result);
      JSONObject jsonObject = new JSONObject(result);
      errorCode = jsonObject.getInt("status");
      message = jsonObject.getString("message");

      // Only status 1 reads a "data" object. If that object is absent, getJSONObject throws before
      // a new bean is made, yet errorCode is already 1, so SUCCESS is still reported.
      if (errorCode == 1) {
        jsonObject = jsonObject.getJSONObject("data");
        servingChurchCommentBean = new ServingChurchCommentBean();
        // optString returns "" for absent keys, so a partial object gives a bean with empty fields
        // instead of throwing.
        servingChurchCommentBean.comment_id = jsonObject.optString("comment_id");
        servingChurchCommentBean.oid = jsonObject.optString("oid");
        servingChurchCommentBean.serving_id = jsonObject.optString("serving_id");
        servingChurchCommentBean.user_id = jsonObject.optString("user_id");
        servingChurchCommentBean.comments = jsonObject.optString("comments");
        servingChurchCommentBean.user_name = jsonObject.optString("user_name");
        servingChurchCommentBean.created_at = jsonObject.optString("created_at");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs after both success and parse errors, so the listener is told either way.
    doCallBack(errorCode, message);
  }

  /**
   * The Activity cast sits outside the Runnable's try; a non-Activity Context throws here.
   */
  private void doCallBack(int errorCode, String msg) {
    ((Activity) context).runOnUiThread(new Runnable() {
      public void run() {
        try {
          // Code 1 gives SUCCESS, 2 goes to Utils.TokenExpired with no listener call, and codes of
          // 3 or more or at or below 0 give FAIL with the raw code.
          if (errorCode == 1) {
            responseListener.onResponse(Const.SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.SUCCESS, errorCode);
          } else if (errorCode == 2) {
            Utils.TokenExpired(context, msg);
          } else if (errorCode > 1) {
            responseListener.onResponse(Const.SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, errorCode);
          } else if (errorCode <= 0) {
            responseListener.onResponse(Const.SINGLE_COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, errorCode);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", e + "");
        }
      }
    });
  }
}
