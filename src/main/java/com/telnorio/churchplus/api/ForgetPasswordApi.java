/*
 * Asks the server to start a password reset for an email address and reports the result to a
 * ResponseListener on the UI thread. Only the language type and the email are sent, with no stored
 * user id or token, so it works before sign-in. The network callbacks pass a status into
 * doCallBack, either directly or through parse. Here status 2 is a plain failure with a toast, not
 * token expiry.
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
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request, data;

    public ForgetPasswordApi(Context mContext, ResponseListener mResponseListener) {
        this.context = mContext;
        this.responseListener = mResponseListener;
    }
    /**
     * Always returns null; the email is sent as given, with no check here.
     */
    public Void execute(String email) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("email", email);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.FORGET_PASSWORD, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String failReason, Exception e) {
                    // A failReason equal to "SocketTimeoutException", ignoring case, becomes
                    // status 2; any other reason becomes -2. Both carry the temporary_server_down
                    // text, so the toast shows it either way.
                    doCallBack(failReason.equalsIgnoreCase("SocketTimeoutException") ? 2 : -2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failReason) {
                    // Gives -2 with an empty message, so the toast shown is blank.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String responseData) {
                    // A null or empty body counts as a failure.
                    if (responseData != null && !responseData.equals(""))
                        parse(responseData);
                    else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            // If a put fails, nothing is sent and the listener is never called.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A parse error leaves status 0, which shows a toast and reports FAIL; a missing message alone
     * keeps the parsed status.
     */
    private void parse(String responseData) {
        String message = null;
        int resultStatus = 0;
        try {
            Utils.print("result", responseData);
            JSONObject jobj = new JSONObject(responseData);
            resultStatus = jobj.getInt("status");
            message = jobj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(resultStatus, message);
    }

    /**
     * Status 1 reports SUCCESS and then shows the server message in an alert. Every other status
     * shows a short toast with errMsg and reports FAIL with the raw status, e.g. a timeout gives
     * FAIL, 2. Context must be an Activity.
     */
    private void doCallBack( final int resultStatus, final String errMsg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultStatus == 1) {
                        responseListener.onResponse(Const.FORGET_PASSWORD, Const.API_RESULT.SUCCESS, resultStatus);
                        // The alert is raised only after the listener call returns.
                        Utils.alertMessage(context,errMsg);
                    } else if (resultStatus == 2) {
                        Toast.makeText(context, "" + errMsg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.FORGET_PASSWORD, Const.API_RESULT.FAIL, resultStatus);
                    } else if (resultStatus > 1) {
                        Toast.makeText(context, "" + errMsg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.FORGET_PASSWORD, Const.API_RESULT.FAIL, resultStatus);
                    } else if (resultStatus <= 0) {
                        Toast.makeText(context, "" + errMsg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.FORGET_PASSWORD, Const.API_RESULT.FAIL, resultStatus);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
