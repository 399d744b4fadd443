/*
 * Saves a highlight colour for the selected verses of one Bible chapter and reports the outcome to
 * a ResponseListener on the UI thread. execute takes the book and chapter from the first bean and
 * the verse values from the selected beans, then posts them with the colour and edit type. parse
 * turns the reply's status into the code that doCallBack branches on.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetVerseColorCodeApi {

  public Context context;
  private JSONObject request;
  private JSONObject data;
  public ResponseListener responseListener;

  public SetVerseColorCodeApi(Context context, ResponseListener responseListener) {
    this.context = context;
    this.responseListener = responseListener;
  }

  /**
   * beanArrayList must be non-empty, and its entries are taken to share one book and chapter
   * because only the first is read for them. An empty list throws IndexOutOfBoundsException, which
   * escapes because only JSONException is caught.
   */
  public Void execute(ArrayList<BibleVerseBean> beanArrayList, String colorCode, String edit_type) {

    request = new JSONObject();
    data = new JSONObject();
    try {

      request.put("lang_type", context.getResources().getString(R.string.langauage_type));
      request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
      request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
      request.put("book", beanArrayList.get(0).book);
      request.put("chapter", beanArrayList.get(0).chapter);
      // Only selected beans contribute, in list order: with three beans where the second and third
      // are selected, the array holds those two verse values. If none are selected, an empty array
      // is still sent.
      JSONArray array = new JSONArray();
      for (int i = 0; i < beanArrayList.size(); i++) {
        if (beanArrayList.get(i).isSelected)
          array.put(beanArrayList.get(i).verse);
      }

      request.put("verse", array);
      // colorCode and edit_type are passed through without any check.
      request.put("color", colorCode);
      request.put("edit_type", edit_type);

      data.put("data", request);

      WebInterface.doPostRequest(Const.ACTION_USER, Const.SET_VERSE_COLOR, data.toString(), new DataResponseListener() {
        @Override
        public void onFailure(String error, Exception e) {
          String tmpMsg = "";
          int errorCode = -2;
          tmpMsg = context.getString(R.string.temporary_server_down);
          // doCallBack reads msg only for status 2, so this text is not shown and the listener
          // gets FAIL with -2.
          doCallBack(errorCode, tmpMsg);
        }

        @Override
        public void onFailure(String error) {
          doCallBack(-2, "");
        }

        @Override
        public void onResponse(String result) {
          // Null or empty replies are reported as -2.
          if (result != null && !result.equals("")) {
            parse(result);
          } else {
            doCallBack(-2, "");
          }
        }
      });

    } catch (JSONException e) {
      // Request-building errors are only logged; no callback follows.
      Utils.print("" + getClass() + " ::execute:: Exception :: ", e + "");
      e.printStackTrace();
    }
    return null;
  }

  private void parse(String result) {

    // A body that cannot be parsed leaves code 0, reported as FAIL.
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
   * Requires an Activity context, because the cast occurs before the Runnable's try.
   */
  private void doCallBack(int errorCode, String msg) {
    ((Activity) context).runOnUiThread(new Runnable() {
      public void run() {
        try {
          // Code 1 gives SUCCESS, 2 calls Utils.TokenExpired with no listener call, and any other
          // code gives FAIL with that code.
          if (errorCode == 1) {
            responseListener.onResponse(Const.SET_VERSE_COLOR, Const.API_RESULT.SUCCESS, errorCode);
          } else if (errorCode == 2) {
            Utils.TokenExpired(context, msg);
          } else if (errorCode > 1) {
            responseListener.onResponse(Const.SET_VERSE_COLOR, Const.API_RESULT.FAIL, errorCode);
          } else if (errorCode <= 0) {
            responseListener.onResponse(Const.SET_VERSE_COLOR, Const.API_RESULT.FAIL, errorCode);
          }
        } catch (Exception e) {
          e.printStackTrace();
          Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", e + "");
        }
      }
    });
  }
}
