/*
 * Posts the language, user id and token under the GET_ADMIN_MSG action and keeps the whole reply,
 * mapped by Gson, in adminMsgBean. A failure or empty reply goes straight to doCallBack, anything
 * else to parse. doCallBack runs on the UI thread of the Activity passed as context and tells the
 * listener only about success; every other status just shows the message.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.AdminMsgBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminMsgApi {


    public Context context;
    public ResponseListener responseListener;

    private JSONObject data, request;

    /**
     * Set by parse before doCallBack is queued, so it is ready when the listener hears of SUCCESS.
     */
    public AdminMsgBean adminMsgBean;

    public AdminMsgApi(Context context, ResponseListener responseListener) {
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


            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_ADMIN_MSG, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String err, Exception e) {
                    // A timeout is given status 2 and any other exception -2; as doCallBack only
                    // tests for 1, both end in the server-down alert.
                    doCallBack(err.equalsIgnoreCase("SocketTimeoutException") ? 2 : -2,
                            context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String err) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String resp) {

                    if (resp == null || resp.equals(""))
                        doCallBack(-2, "");
                    else
                        parse(resp);
                }
            });
        } catch (JSONException e) {
            Utils.print("" + getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        // Always returns null; results come through responseListener.
        return null;
    }

    private void parse(String resp) {
        Gson gson = new Gson();
        try {
            adminMsgBean = gson.fromJson(resp, AdminMsgBean.class);
            // A missing or non-numeric status makes parseInt throw on the network callback thread, and
            // is then treated as a failure.
            doCallBack(Integer.parseInt(adminMsgBean.getStatus()), adminMsgBean.getMessage());
        } catch (Exception e) {
            Utils.print("" + getClass() + " ::parse:: Exception :: ", "" + e);
            e.printStackTrace();
            // Malformed JSON also lands here, as -2 with an empty message.
            doCallBack(-2, "");
        }
    }

    /**
     * Any status other than 1 only shows the message in an alert; the listener hears nothing on
     * failure.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_ADMIN_MSG, Const.API_RESULT.SUCCESS, status);
                    } else {
                        Utils.alertMessage(context, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });

    }

}
