package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.UnreadMessageCountBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets the unread counts of each section of the stored oid for the stored user into
 * unreadMessageCountBean; callbacks need an Activity context.
 */
public class GetUnreadMessageCountApi {
    private JSONObject request, data;
    public ResponseListener responseListener;
    public Context context;
    public UnreadMessageCountBean unreadMessageCountBean;

    public GetUnreadMessageCountApi(Context context, ResponseListener responseListener) {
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
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_UNREAD_MESSAGE, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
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

    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject response = new JSONObject(result);
            status = response.getInt("status");
            message = response.getString("message");
            if (status == 1) {
                unreadMessageCountBean = new Gson().fromJson(response.getJSONObject("data").toString(), UnreadMessageCountBean.class);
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
                try {
                    if (id == 1) {
                        responseListener.onResponse(Const.GET_UNREAD_MESSAGE, Const.API_RESULT.SUCCESS, id);
                    } else if (id == 2) {
                        Utils.TokenExpired(context, message);
                    } else {
                        responseListener.onResponse(Const.GET_UNREAD_MESSAGE, Const.API_RESULT.FAIL, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
