/*
 * Asks the server to drop the stored Firebase device token for the signed-in user. execute reads
 * the user id, session token and device token from preferences, nests them under a "data" key and
 * posts them through WebInterface. Transport failures and empty bodies go to doCallBack with code
 * -2, which reports FAIL to the listener on the UI thread. A non-empty body goes to parse. The
 * request and data fields are rebuilt on every execute call.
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

public class RemoveDeviceTokenApi {

    private JSONObject request, data;
    public Context context;
    public ResponseListener responseListener;

    public RemoveDeviceTokenApi(Context context, ResponseListener responseListener){
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null immediately. The body has the form {"data": {lang_type, user_id, token,
     * device_token}}. Each preference value defaults to "" when unset, so a missing device token
     * is still sent as an empty string.
     */
    public Void execute(){
        request = new JSONObject();
        data = new JSONObject();
        try{
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token",Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("device_token",Pref.getStringValue(context, Const.PREF_FIREBASE_TOKEN, ""));
            data.put("data", request);
            // Only a non-empty body reaches parse; null or "" is handled the same as a transport
            // failure.
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REMOVE_DEVICE_TOKEN, data.toString(), new DataResponseListener(){
                @Override
                public void onFailure(String error, Exception e){
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
                @Override
                public void onFailure(String error){
                    doCallBack(-2, "");
                }
                @Override
                public void onResponse(String result){
                    if(result != null && !result.equals("")){
                        parse(result);
                    }
                    else{
                        doCallBack(-2, "");
                    }
                }
            });
        }catch(JSONException e){
            // On a JSONException nothing is posted and the listener is never notified.
            Utils.print(getClass()+" ::execute:: Exception :: ", e+"");
            e.printStackTrace();
        }
        return null;
    }

    // Only reads the response; no callback is made here.
    private void parse(String result){
        // Status starts at 0 and is only read locally. The "message" value, and for status 1 the
        // "data" array, are fetched and discarded. A missing key throws JSONException, which the
        // catch prints and swallows.
        int status_code = 0;
        try{
            Utils.print("result", result);
            JSONObject jObj = new JSONObject(result);
            status_code = jObj.getInt("status");
            jObj.getString("message");
            if(status_code == 1){
                jObj.getJSONArray("data");
            }
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * context must be an Activity, as it is cast before the Runnable is posted to the UI thread.
     * Code 1 reports SUCCESS. Code 2 goes to Utils.TokenExpired with the message and skips the
     * listener. Codes of 3 or higher, and of 0 or lower, report FAIL. Every call in this class
     * passes -2, so the code <= 0 FAIL branch is the one reached.
     */
    private void doCallBack(final int code, final String message){
        ((Activity)context).runOnUiThread(new Runnable(){
            @Override
            public void run(){
                try{
                    if(code == 1){
                        responseListener.onResponse(Const.REMOVE_DEVICE_TOKEN, Const.API_RESULT.SUCCESS, code);
                    }else if(code == 2){
                        Utils.TokenExpired(context, message);
                    }
                    else if(code > 1){
                        responseListener.onResponse(Const.REMOVE_DEVICE_TOKEN, Const.API_RESULT.FAIL, code);
                    }
                    else if(code <= 0){
                        responseListener.onResponse(Const.REMOVE_DEVICE_TOKEN, Const.API_RESULT.FAIL, code);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    Utils.print(getClass()+" ::doCallBack:: Exception :: ", e+"");
                }
            }
        });
    }

}
