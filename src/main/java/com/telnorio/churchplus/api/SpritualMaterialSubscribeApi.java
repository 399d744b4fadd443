/*
 * Subscribes the signed-in user to the spiritual material whose id is stored in Pref and reports
 * the result on the UI thread. execute posts the request. Transport failures and empty replies
 * become code -2, and any other reply goes to parse. parse extracts "status" and "message" for
 * doCallBack, which turns the code into SUCCESS, FAIL or a token-expiry action.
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

public class SpritualMaterialSubscribeApi {
    public Context context;
    public ResponseListener responseListener;

    private JSONObject request, data;

    public SpritualMaterialSubscribeApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The result reaches the caller only through responseListener; the return value is always
     * null.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // PREF_MATERIAL_ID must be stored before this call, and a missing id is sent as an
            // empty string. SpritualSingleMaterialApi reads the same key.
            request.put("material_id", Pref.getStringValue(context, Const.PREF_MATERIAL_ID, ""));
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SUBSCRIBE_SPIRITUAL_MATERIAL, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception ex) {
                    // Every exception, a timeout included, maps to -2 and so to FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is reported as -2, the same as a transport failure.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });

        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {

        // These defaults make an unreadable body, or one without an integer "status", end as FAIL
        // with code 0.
        int status = 0;
        String msg = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // "message" is read after "status", so a reply with status 1 and no message still
            // yields SUCCESS, with msg null.
            msg = jsonObject.getString("message");
            if (status == 1) {
                if (jsonObject.has("data")) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, msg);
    }


    /**
     * The Activity cast runs before the try, so context must be an Activity. Code 1 gives SUCCESS.
     * Code 2 calls Utils.TokenExpired instead of the listener. Every other code gives FAIL, along
     * with the raw code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SUBSCRIBE_SPIRITUAL_MATERIAL, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        // Only codes of 3 or more get here, since 2 is matched first.
                        responseListener.onResponse(Const.SUBSCRIBE_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SUBSCRIBE_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    // An exception thrown by the listener or TokenExpired is caught and logged,
                    // not passed on.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
