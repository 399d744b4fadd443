/*
 * Fetches the About content for the signed-in user and reports the result to a ResponseListener on
 * the UI thread. execute posts the request with the stored user id and token. parse decodes the
 * whole reply with Gson into aboutBean, and doCallBack maps the status to SUCCESS, FAIL or
 * token-expired handling. aboutBean stays on the instance, so callers can read it after SUCCESS.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.AboutBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAboutApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Replaced by each successful parse; null until a non-empty reply has arrived.
     */
    public AboutBean aboutBean;
    private JSONObject request, data;

    public GetAboutApi(Context mContext, ResponseListener mResponseListener) {
        this.context = mContext;
        this.responseListener = mResponseListener;
    }

    /**
     * Always returns null; the result comes only through the listener and aboutBean.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_ABOUT, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String failReason, Exception e) {
                    // Both failure kinds become -2, shown in an alert and reported as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failReason) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String responseData) {
                    // A null or empty body is reported as -2 instead of being decoded.
                    if (responseData != null && !responseData.equals(""))
                        parse(responseData);
                    else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            // A failed put sends nothing and triggers no callback.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The bean holds status as a string, which is converted here, e.g. "1" becomes 1 and leads to
     * SUCCESS.
     */
    private void parse(String responseData) {
        Gson gson = new Gson();
        aboutBean = gson.fromJson(responseData, AboutBean.class);
        int resultStatus = Integer.parseInt(aboutBean.getStatus());
        String message = aboutBean.getMessage();
        doCallBack(resultStatus, message);
    }

    /**
     * Status 1 gives SUCCESS; 2 goes to Utils.TokenExpired without calling the listener. Values
     * above 2 show a toast before FAIL, and values at or below 0 show an alert before FAIL.
     * Context must be an Activity.
     */
    private void doCallBack(final int resultStatus, final String errMsg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultStatus == 1) {
                        responseListener.onResponse(Const.GET_ABOUT, Const.API_RESULT.SUCCESS, resultStatus);
                    } else if (resultStatus == 2) {
                        Utils.TokenExpired(context, errMsg);
                    } else if (resultStatus > 1) {
                        Toast.makeText(context, "" + errMsg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.GET_ABOUT, Const.API_RESULT.FAIL, resultStatus);
                    } else if (resultStatus <= 0) {
                        Utils.alertMessage(context, errMsg);
                        responseListener.onResponse(Const.GET_ABOUT, Const.API_RESULT.FAIL, resultStatus);
                    }
                } catch (Exception e) {
                    // Exceptions from the UI calls or the listener are logged here and not
                    // propagated.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
