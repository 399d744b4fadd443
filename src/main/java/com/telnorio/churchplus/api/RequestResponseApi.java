/*
 * Sends the user's answer to a stored request, as a status string plus a reason, and reports the
 * server's verdict to a ResponseListener. execute builds {"data": {...}} holding the language, the
 * stored user id and token, request_id, status and status_reason, then posts it through
 * WebInterface. Each reply goes through parse, which extracts the integer status and the message,
 * and then to doCallBack. On the UI thread, doCallBack maps 1 to SUCCESS, 2 to token expiry and
 * any other code to FAIL. The context must be an Activity.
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

public class RequestResponseApi {
    private JSONObject request,data;
    /**
     * These fields are package-private, unlike the public listener and context fields in the other
     * request classes.
     */
    ResponseListener responseListener;
    Context context;

    public RequestResponseApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The status parameter is a string sent as given; it is separate from the integer status the
     * server returns.
     */
    public Void execute(String status, String status_reason) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The request id is read from PREF_NOTIFICATION_REQUEST_ID, so it must be stored
            // before execute runs; if it is absent, an empty string is sent.
            request.put("request_id", Pref.getStringValue(context, Const.PREF_NOTIFICATION_REQUEST_ID, ""));
            request.put("status", status);
            request.put("status_reason", status_reason);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REQUEST_RESPONSE, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        // All three failure paths use code -2, so the listener cannot tell an
                        // empty reply from a network error.
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String errormsg) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Example: the reply {"status":3,"message":"x"} gives status 3, which doCallBack reports to
     * the listener as FAIL with id 3.
     */
    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject response = new JSONObject(result);
            status = response.getInt("status");
            message = response.getString("message");
            if (status == 1) {
                if (response.has("data")) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    private void doCallBack(final int id, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An exception from the listener or the token handler is caught and logged, so it
                // does not propagate out of run.
                try {
                    if (id == 1) {
                        responseListener.onResponse(Const.REQUEST_RESPONSE, Const.API_RESULT.SUCCESS, id);
                    } else if (id == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (id > 1) {
                        responseListener.onResponse(Const.REQUEST_RESPONSE, Const.API_RESULT.FAIL, id);
                    } else if (id <= 0) {
                        responseListener.onResponse(Const.REQUEST_RESPONSE, Const.API_RESULT.FAIL, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
