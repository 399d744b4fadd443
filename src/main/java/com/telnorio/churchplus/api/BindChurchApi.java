/*
 * Posts an oid to the BIND_CHURCH action with the language, user id and token, and reports the
 * outcome to a ResponseListener on the UI thread. The reply is reduced to its status and message,
 * and no other data from it is kept. doCallBack treats status 4 as a success alongside 1, so
 * listeners must check the code to tell them apart. The context must be an Activity because
 * doCallBack casts it to reach the UI thread.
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

public class BindChurchApi {

    public Context context;
    public ResponseListener responseListener;
    private JSONObject request,data;

    public BindChurchApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null, and the outcome arrives through responseListener. The body takes the
     * shape {"data": {"lang_type", "user_id", "token", "oid"}}.
     */
    public Void execute(String oid) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", oid);
            data.put("data",request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.BIND_CHURCH,data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String failureMessage, Exception e) {
                    // Any failure or empty reply maps to code -2 and so to FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failureMessage) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String APIResponse) {
                    if(APIResponse != null && !APIResponse.equals("")){
                        parse(APIResponse);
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

    // Parse the String in JSONObject
    private void parse(String APIResponse) {
        String msg = null;
        // Stays 0 when the reply is not JSON or has no integer status. If the status is read but
        // the message is missing, the status still goes on with a null msg.
        int responseCode = 0;
        try {
            Utils.print("result", APIResponse);
            JSONObject jsonObject = new JSONObject(APIResponse);
            responseCode = jsonObject.getInt("status");
            msg = jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try so that every non-empty reply produces a callback.
        doCallBack(responseCode, msg);
    }

    // Do call the particular methods
    private void doCallBack(final int responseCode, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (responseCode == 1) {
                        responseListener.onResponse(Const.BIND_CHURCH, Const.API_RESULT.SUCCESS, responseCode);
                    } else if (responseCode > 1) {
                        if (responseCode == 2) {
                            Utils.TokenExpired(context, msg);
                        } else if (responseCode == 4) {
                            // Status 4 is reported as SUCCESS with code 4, so a listener that must
                            // tell it from 1 has to look at the code argument.
                            responseListener.onResponse(Const.BIND_CHURCH, Const.API_RESULT.SUCCESS, responseCode);
                        } else {
                            // Other values above 2, e.g. 3, are FAIL, while 2 goes to
                            // Utils.TokenExpired with the message instead of the listener.
                            responseListener.onResponse(Const.BIND_CHURCH, Const.API_RESULT.FAIL, responseCode);
                        }
                    } else if (responseCode < 0 || responseCode == 0) {
                        responseListener.onResponse(Const.BIND_CHURCH, Const.API_RESULT.FAIL, responseCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
