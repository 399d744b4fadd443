/*
 * Sends the user's four notification switches to the server and, on success, stores the values the
 * server returns in preferences. execute posts the settings together with the user id and token.
 * parse writes whatever settings the reply contains to Pref and then calls doCallBack, which
 * reports under NOTIFICATION_SETTINGS on the UI thread. Stored preferences change only after the
 * server confirms, not when execute is called.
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

public class NotificationSettingApi {

    Context context;
    ResponseListener responseListener;
    private JSONObject request, data;

    public NotificationSettingApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The four values are sent exactly as given under their keys. A null argument makes
     * JSONObject.put drop that key from the request. Returns null at once, and the outcome arrives
     * through responseListener.
     */
    public Void execute(final String churchNotification, final String teamNotification, String commentOnNotification, String reminderActivityNotification) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("church_post_notification",churchNotification);
            request.put("team_post_notification", teamNotification);
            request.put("commenton_post_notification", commentOnNotification);
            request.put("reminder_activity_notification", reminderActivityNotification);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.NOTIFICATION_SETTINGS, data.toString(),
                    new DataResponseListener() {

                        @Override
                        public void onResponse(String result) {
                            if (result == null || result.equals("")) {
                                doCallBack(-2, "");
                            } else {
                                parse(result);
                            }
                        }

                        @Override
                        public void onFailure(String error) {

                            doCallBack(-2, "");
                        }

                        @Override
                        public void onFailure(String error, Exception e) {
                            // A socket timeout is a failed request, not an expired token.
                            // Every exception becomes -2 along with the server-down text.
                            doCallBack(-2, context.getString(R.string.temporary_server_down));
                        }

                    });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Preferences are written only when status is 1 and the reply has a "data" object. Each one is
     * updated only if its key is present, so a reply holding only church_post_notification leaves
     * the other three unchanged. The stored values are the server's, not the ones that were sent.
     */
    private void parse(String result) {
        int status = 0;
        String msg = null;
        try {
            Utils.print("result", result);
            JSONObject json = new JSONObject(result);
            status = json.getInt("status");
            // A missing "message" throws after status is read. No preference is written, but the
            // status is still reported, with a null message.
            msg = json.getString("message");

            if (status == 1) {
                if (json.has("data")) {
                    JSONObject dataJson = json.getJSONObject("data");
                    if(dataJson.has("church_post_notification")){
                        Pref.setStringValue(context, Const.PREF_CHURCH_NOTIFICATION , dataJson.optString("church_post_notification"));
                    }
                    if(dataJson.has("team_post_notification")){
                        Pref.setStringValue(context,Const.PREF_TEAM_NOTIFICATION , dataJson.optString("team_post_notification"));
                    }
                    if(dataJson.has("commenton_post_notification")){
                        Pref.setStringValue(context,Const.PREF_COMMENT_ON_NOTIFICATION , dataJson.optString("commenton_post_notification"));
                    }
                    if(dataJson.has("reminder_activity_notification")){
                        Pref.setStringValue(context,Const.PREF_REMIMDER_ACTIVITY_NOTIFICATION , dataJson.optString("reminder_activity_notification"));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so every parsed reply, good or malformed, ends in one
        // callback.
        doCallBack(status, msg);
    }

    /**
     * context must be an Activity. Status 1 gives SUCCESS, 2 goes to the token-expired handler
     * with the server message, and every other value gives FAIL with that code; -2 comes from the
     * network path.
     */
    private void doCallBack(final int errorCode, final String adminApproval) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (errorCode == 1) {

                        responseListener.onResponse(Const.NOTIFICATION_SETTINGS,
                                Const.API_RESULT.SUCCESS, errorCode);

                    } else if (errorCode == 2) {
                        // 2 means the session token has expired
                        Utils.TokenExpired(context, adminApproval);

                    } else if (errorCode > 1) {
                        responseListener.onResponse(Const.NOTIFICATION_SETTINGS,
                                Const.API_RESULT.FAIL, errorCode);

                    } else if (errorCode <= 0) {
                        responseListener.onResponse(Const.NOTIFICATION_SETTINGS,
                                Const.API_RESULT.FAIL, errorCode);

                    }
                } catch (Exception ex) {
                    // Catches anything the listener or the token handler throws, so it does not
                    // escape the UI-thread Runnable.
                    ex.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + ex);
                }
            }
        });

    }


}
