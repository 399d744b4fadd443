/*
 * Posts a comment on a Sunday service. execute puts the language type, the stored user id and
 * token, the service id saved under PREF_SUNDAY_SERVICE_SS_ID and the given comment text into a
 * JSON body wrapped under "data", and posts it through WebInterface. parse reads "status" and
 * "message" from a non-empty reply, and doCallBack reports on the UI thread. Failures and empty
 * replies skip parse and go to doCallBack as -2.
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

public class CommentSundayServiceApi {

    private JSONObject request;
    private JSONObject data;
    public Context context;
    public ResponseListener responseListener;

    public CommentSundayServiceApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null; the listener callback is the only result, and there is none if building
     * the body fails.
     */
    public Void execute(String comments) {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            // The service id comes from preferences, not a parameter, so it must be saved before
            // this call. Unset, it is sent as "".
            request.put("ss_id", Pref.getStringValue(context, Const.PREF_SUNDAY_SERVICE_SS_ID,""));
            request.put("comments",comments );
            data.put("data",request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.COMMENT_ON_SUNDAY_SERVICE,data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // The error text is not forwarded; status -2 alone decides the result.
                    doCallBack(-2,"");
                }

                @Override
                public void onResponse(String json) {
                    if (json != null && !json.equals("")) {
                        parse(json);
                    } else {
                        doCallBack(-2,"");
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
        // A reply that cannot be parsed or has no integer "status" stays at 0 and is reported as
        // FAIL with 0.
        int status = 0;
        String message=null;
        JSONObject jsonObject;

        try {
            Utils.print("result", result);
            jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // If this throws, status keeps the value already read, so a status-1 reply with no
            // message still counts as SUCCESS.
            message = jsonObject.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);

    }

    /**
     * Status 2 goes to Utils.TokenExpired before the status > 1 check and never reaches the
     * listener. For example, 5 gives FAIL with 5. context must be an Activity for the cast.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context,message);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

}
