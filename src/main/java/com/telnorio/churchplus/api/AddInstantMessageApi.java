/*
 * Posts an instant message title and content, together with the stored user id, token and oid, to
 * the server and reports the result on the UI thread. execute builds and posts the request under a
 * data key. The network callbacks route empty replies and failures straight to doCallBack and
 * other replies through parse, which reads status and message. doCallBack needs the context to be
 * an Activity and maps the status to listener calls, a toast, an alert or token expiry.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddInstantMessageApi {

    public Context context;
    public ResponseListener responseListener;

    private JSONObject data, request;
    /**
     * Holds the last parsed server message; it is only overwritten when a reply's message is read,
     * so a reply that fails to parse reuses the previous value.
     */
    public String message = null;

    public AddInstantMessageApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public Void execute(String msgTitle, String msgContent) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("title", msgTitle);
            request.put("description", msgContent);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.ADD_INSTANT_MESSAGE, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String err, Exception e) {
                    // A timeout or any other failure goes down the generic failure path.
                    doCallBack(-2,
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
        // Always returns null; the outcome comes only through responseListener.
        return null;
    }


    private void parse(String resp) {
        // A reply that cannot be parsed leaves status at 0, which doCallBack treats as an error.
        int status = 0;
        try {
            Utils.print("result", resp);
            JSONObject jsonObject = new JSONObject(resp);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Status 1 reports SUCCESS silently; 2 goes to token expiry with no listener call; above 2
     * shows the message as a toast and reports FAIL; 0 or below shows it in an alert and reports
     * FAIL. Every network failure arrives as -2, so it takes the alert branch.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.ADD_INSTANT_MESSAGE, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (status > 1) {
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.ADD_INSTANT_MESSAGE, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        Utils.alertMessage(context, message);
                        responseListener.onResponse(Const.ADD_INSTANT_MESSAGE, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });

    }
}
