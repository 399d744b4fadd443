/*
 * Fetches the church list. execute builds a JSON body holding only the language type and posts it
 * through WebInterface, then sends the reply to parse or sends a failure straight to doCallBack.
 * parse maps the reply onto ChurchListBean with Gson, keeps it in churchListBean, and reduces it
 * to an integer status and a message. doCallBack then runs on the UI thread and turns that status
 * into a listener result or a token-expiry action.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.ChurchListBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ChurchListApi {

    private JSONObject request;
    private JSONObject data;
    public Context context;
    public ChurchListBean churchListBean;
    public ArrayList<ChurchListBean> churchListBeanArrayList;

    public ResponseListener responseListener;

    public ChurchListApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public Void execute() {

        // Both objects are rebuilt on every call, so the body sent is {"data":{"lang_type":...}}
        // and nothing carries over from an earlier call.
        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            data.put("data",request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CHURCH_LIST,data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // Any failure, including a "SocketTimeoutException", is reported to the
                    // listener as status -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // The error text is dropped here; status -2 alone decides the outcome.
                    doCallBack(-2,"");
                }

                @Override
                public void onResponse(String json) {
                    // A null or empty body cannot be parsed, so it is reported exactly like a
                    // transport failure.
                    if (json != null && !json.equals("")) {
                        parse(json);
                    } else {
                        doCallBack(-2,"");
                    }
                }

            });

        } catch (JSONException e) {
            // If building the body throws, only a log line is written: no request goes out and the
            // listener gets no callback.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        int status = 0;
        String message=null;

        try {
            Gson gson = new Gson();
            // churchListBean keeps the parsed reply after the callback, so a notified caller can
            // read it from this field.
            churchListBean =gson.fromJson(result, ChurchListBean.class);

            // Gson leaves a missing "status" as null, and parseInt throws on it or on non-numeric
            // text; such a response is reported as status -2.
            status=Integer.parseInt(churchListBean.getStatus());
            message=churchListBean.getMessage();
        } catch (RuntimeException e) {
            Utils.print(getClass() + " ::parse:: Exception :: ", "" + e);
            status = -2;
            message = "";
        }

        doCallBack(status, message);

    }

    /**
     * context must be an Activity, because it is cast before the Runnable is posted. The message
     * only reaches Utils.TokenExpired; the listener gets the request constant, SUCCESS or FAIL,
     * and the raw status.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_CHURCH_LIST, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context,message);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_CHURCH_LIST, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_CHURCH_LIST, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

}
