/*
 * Posts one admin message id, as am_id, under the SET_ADMIN_MSG_READ action for the signed-in
 * user. execute adds the language, user id and token and wraps them under a data key. Empty
 * replies and failures go to doCallBack, other replies to parse, which maps the reply into
 * baseEntity with Gson. doCallBack runs on the UI thread of the Activity passed as context and
 * reacts to status 1 only.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.base.BaseEntity;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminMsgReadApi {


    public Context context;
    public ResponseListener responseListener;

    private JSONObject data, request;

    /**
     * Holds the Gson-mapped reply of the latest parse; left unchanged if mapping throws.
     */
    public BaseEntity baseEntity;

    public AdminMsgReadApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public Void execute(String admin_message_id) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("am_id", admin_message_id);


            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SET_ADMIN_MSG_READ, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String err, Exception e) {
                    // Status 2 for a timeout and -2 otherwise both end silently, since doCallBack
                    // acts only on 1.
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
        // Always returns null; only a successful reply reaches responseListener.
        return null;
    }

    private void parse(String resp) {
        Gson gson = new Gson();
        int status;
        try {
            baseEntity = gson.fromJson(resp, BaseEntity.class);
            // A missing or non-numeric status throws here and is reported as a failure.
            status = Integer.parseInt(baseEntity.getStatus());
        } catch (Exception e) {
            Utils.print("" + getClass() + " ::parse:: Exception :: ", "" + e);
            // Returning here keeps the call below from reading the message of a reply that could
            // not be mapped.
            doCallBack(-2, "");
            return;
        }
        doCallBack(status, baseEntity.getMessage());
    }

    /**
     * Status 1 is reported as SUCCESS under Const.GET_ADMIN_MSG, the same action key AdminMsgApi
     * uses; every other status shows nothing and calls nothing.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_ADMIN_MSG, Const.API_RESULT.SUCCESS, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });

    }

}
