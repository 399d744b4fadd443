/*
 * Loads one page of the signed-in user's notifications and parses the reply into NotificationBean
 * objects. execute posts the session values and paging fields under a "data" key; transport errors
 * and empty replies skip parsing, and any other reply goes to parse. parse accepts "data" as
 * either an array of notifications or a single notification object, fills arrayListNotification,
 * and passes the server status to doCallBack, which reports on the UI thread. Callers read the
 * list after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.NotificationBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNotificationListApi {

    Context context;
    ResponseListener responseListener;
    private org.json.JSONObject request;
    private org.json.JSONObject data;
    /**
     * Rebuilt only for status 1 with a "data" key; any other reply leaves the list from the
     * previous call in place, which is still null if none succeeded before.
     */
    public ArrayList<NotificationBean> arrayListNotification;
    NotificationBean notificationBean;

    /**
     * The context must be an Activity because doCallBack casts it before posting to the UI thread.
     */
    public GetNotificationListApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null in all cases; results arrive via the listener and arrayListNotification.
     */
    public Void execute(final int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Missing preference values are sent as empty strings; no oid is included in this
            // request.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);
            // All fields are sent nested under one key, as {"data":{"user_id":...,"page":1,...}}.
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_NOTIFICATION_LIST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Every failure, a timeout included, becomes -2 and reaches the listener as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // An empty body is treated like a network failure instead of being handed to
                    // the JSON parser.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                        return;
                    }
                    parse(result);
                }
            });
        } catch (JSONException e) {
            // Only logged; no callback follows, so the listener is not told.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // If the reply cannot be read as JSON with a status, these defaults send code 0 and a null
        // message, reported as FAIL.
        int status = 0;
        JSONObject json;
        String message = null;
        try {
            Utils.print("result", result);
            json = new JSONObject(result);
            status = json.getInt("status");
            message = json.getString("message");

            if (status == 1) {
                // json.get throws when "data" is absent, which jumps to the catch before the list
                // is replaced; the status already read is still reported.
                Object data_json = json.get("data");
                arrayListNotification = new ArrayList<>();

                // Two shapes are accepted: an array of notifications, or one notification object.
                if (data_json instanceof JSONArray) {
                    JSONArray notification_data_json = json.getJSONArray("data");
                    if (notification_data_json.length() > 0) {
                        for (int i = 0; i < notification_data_json.length(); i++) {
                            JSONObject jsonObject = notification_data_json.getJSONObject(i);
                            notificationBean = new NotificationBean();
                            notificationBean.notification_id = jsonObject.optString("notification_id");
                            notificationBean.sender_id = jsonObject.optString("sender_id");
                            notificationBean.sender_image = jsonObject.optString("sender_image");
                            notificationBean.sender_name = jsonObject.optString("sender_name");
                            notificationBean.notification_type = jsonObject.optString("notification_type");
                            // post_id, request_id, team_title and owner_id are assigned only when
                            // their key is present, so an absent key leaves whatever value the
                            // bean starts with instead of the "" that optString would give.
                            if (jsonObject.has("post_id"))
                                notificationBean.post_id = jsonObject.optString("post_id");
                            notificationBean.team_id = jsonObject.optString("team_id");
                            if (jsonObject.has("request_id"))
                                notificationBean.request_id = jsonObject.optString("request_id");
                            if (jsonObject.has("team_title"))
                                notificationBean.team_title = jsonObject.optString("team_title");
                            if (jsonObject.has("owner_id"))
                                notificationBean.owner_id = jsonObject.optString("owner_id");
                            notificationBean.message = jsonObject.optString("message");
                            notificationBean.is_read = jsonObject.optString("is_read");
                            notificationBean.created_at = jsonObject.optString("created_at");
                            notificationBean.reason = jsonObject.optString("reason");
                            // Entries whose message is empty are skipped, including those with no
                            // message key, since optString then returns ""; for example three
                            // entries where one has "message":"" give a list of two.
                            if (!notificationBean.message.equals("")) {
                                arrayListNotification.add(notificationBean);
                            }
                        }
                    }

                } else if (data_json instanceof JSONObject) {
                    JSONObject jsonObject = json.getJSONObject("data");
                    notificationBean = new NotificationBean();
                    notificationBean.notification_id = jsonObject.optString("notification_id");
                    notificationBean.sender_id = jsonObject.optString("sender_id");
                    notificationBean.sender_image = jsonObject.optString("sender_image");
                    notificationBean.sender_name = jsonObject.optString("sender_name");
                    notificationBean.notification_type = jsonObject.optString("notification_type");
                    if (jsonObject.has("post_id"))
                        notificationBean.post_id = jsonObject.optString("post_id");
                    notificationBean.team_id = jsonObject.optString("team_id");
                    if (jsonObject.has("request_id"))
                        notificationBean.request_id = jsonObject.optString("request_id");
                    notificationBean.message = jsonObject.optString("message");
                    notificationBean.is_read = jsonObject.optString("is_read");
                    notificationBean.created_at = jsonObject.optString("created_at");

                    arrayListNotification.add(notificationBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Runs the listener on the UI thread; msg matters only for token expiry, since the listener
     * receives just the endpoint, result and code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Code 1 is success; 2 is token expiry; every other value goes to the
                    // listener as FAIL.
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_NOTIFICATION_LIST, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_NOTIFICATION_LIST, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_NOTIFICATION_LIST, Const.API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
