/*
 * Sends a join or unjoin action for a church post and reports the server's answer. execute nests
 * the saved user id, token and post id from Pref, together with the caller's status string, under
 * "data" and posts them through WebInterface. Each network outcome goes either to parse or
 * straight to doCallBack, which notifies the ResponseListener on the UI thread under
 * Const.JOIN_UN_JOIN_CHURCH_POST. Only the status is passed on; the message is used only when the
 * token has expired.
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

/************************
 * join church post api
 *****************************/

public class JoinUnJoinChurchPostApi {
    /**
     * Must be an Activity, because doCallBack casts it to post to the UI thread.
     */
    Context context;
    ResponseListener responseListener;
    private JSONObject request, data;


    public JoinUnJoinChurchPostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * apiFrom is sent unchanged as the request's "status" field. The return value is always null,
     * and the outcome arrives only through responseListener.
     */
    public Void execute(String apiFrom) {

        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The post id must already be saved in Pref under PREF_TEAM_POST_ID; otherwise an
            // empty string is sent.
            request.put("post_id", Pref.getStringValue(context, Const.PREF_TEAM_POST_ID, ""));
            request.put("status", apiFrom);


            data.put("data", request);


            WebInterface.doPostRequest(Const.ACTION_USER, Const.JOIN_UN_JOIN_CHURCH_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {

                    JoinUnJoinChurchPostApi.this.doCallBack(-2,
                            context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(final String error) {

                    // This overload carries no message text, so an empty string is passed.
                    JoinUnJoinChurchPostApi.this.doCallBack(-2, "");

                }

                @Override
                public void onResponse(String result) {

                    // An empty or null body counts as a failure with status -2.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {

                        JoinUnJoinChurchPostApi.this.doCallBack(-2, "");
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

        String msg = null;
        // Kept at 0 when the body is not JSON or has no integer status, so the caller receives
        // FAIL.
        int status = 0;

        try {
            Utils.print("result", result);
            JSONObject root = new JSONObject(result);

            status = root.getInt("status");
            msg = root.getString("message");


        } catch (Exception e) {

            e.printStackTrace();
        }

        doCallBack(status, msg);

    }

    /**
     * Status 1 reports SUCCESS, and 2 calls Utils.TokenExpired with the server message and skips
     * the listener. Every other value, including -2 from network failures, reports FAIL with that
     * status.
     */
    private void doCallBack(final int status, final String string) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.JOIN_UN_JOIN_CHURCH_POST, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {


                        Utils.TokenExpired(context, string);


                    } else if (status > 1) {

                        responseListener.onResponse(Const.JOIN_UN_JOIN_CHURCH_POST, Const.API_RESULT.FAIL, status);

                    } else if (status <= 0) {

                        responseListener.onResponse(Const.JOIN_UN_JOIN_CHURCH_POST, Const.API_RESULT.FAIL, status);

                    }


                } catch (Exception e) {

                    e.printStackTrace();

                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);

                }
            }

        });

    }

}
