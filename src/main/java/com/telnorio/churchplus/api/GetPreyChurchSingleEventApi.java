/*
 * Loads one event, chosen by the event id stored in preferences, together with its prey_users
 * entries. execute posts the session values and that id under a "data" key and passes any
 * non-empty reply to parse. parse builds a PreyChurchEventBean and appends one
 * PreyUserChurchEventBean per prey_users entry to its arrayListPreyList. doCallBack then reports
 * the server status on the UI thread, and the caller reads preyChurchEventBean after a SUCCESS
 * callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.PreyChurchEventBean;
import com.telnorio.churchplus.bean.PreyUserChurchEventBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetPreyChurchSingleEventApi {
    /**
     * Both are public and are read again in doCallBack when the reply arrives, so replacing them
     * before then changes where the result is delivered.
     */
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;

    /**
     * Replaced only when the reply has status 1 and a "data" key; otherwise the bean from an
     * earlier call, or null, stays.
     */
    public PreyChurchEventBean preyChurchEventBean;
    /**
     * Scratch reference reused for each prey_users entry; after parsing it points at the last one.
     */
    PreyUserChurchEventBean preyUserChurchEventBean;

    /**
     * The context must be an Activity, since doCallBack casts it to reach the UI thread.
     */
    public GetPreyChurchSingleEventApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Takes no arguments: the event id must already be stored under Const.PREF_EVENT_ID, otherwise
     * an empty id is sent. Always returns null.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("event_id", Pref.getStringValue(context, Const.PREF_EVENT_ID, ""));
            // Sent as {"data":{"event_id":...,"user_id":...}}, with every field nested under the
            // one key.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_PREY_CHURCH_SINGLE_EVENT, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // An empty body is reported as -2, the same as a transport failure.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                        return;
                    }
                    parse(result);

                }
            });
        } catch (JSONException e) {
            // Only logged; no callback is made for this call.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }

        return null;
    }

    private void parse(String result) {
        JSONObject json;
        // If the reply is not JSON or lacks status, these defaults send code 0 and a null message,
        // which doCallBack reports as FAIL.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            json = new JSONObject(result);
            status = json.getInt("status");
            message = json.getString("message");
            if (status == 1) {
                // A status-1 reply without "data" is still reported as SUCCESS but leaves
                // preyChurchEventBean unchanged.
                if (json.has("data")) {
                    // "data" must be an object here; an array makes getJSONObject throw, which is
                    // caught, and status 1 is still reported.
                    JSONObject data_json = json.getJSONObject("data");

                    preyChurchEventBean = new PreyChurchEventBean();

                    // Absent keys become "" through optString; counts such as total_prey and
                    // total_comments are kept as strings.
                    preyChurchEventBean.oid = data_json.optString("oid");
                    preyChurchEventBean.event_id = data_json.optString("event_id");
                    preyChurchEventBean.title = data_json.optString("title");
                    preyChurchEventBean.image = data_json.optString("image");
                    preyChurchEventBean.description = data_json.optString("description");
                    preyChurchEventBean.service_location = data_json.optString("service_location");
                    preyChurchEventBean.start_date = data_json.optString("start_date");
                    preyChurchEventBean.end_date = data_json.optString("end_date");
                    preyChurchEventBean.created_at = data_json.optString("created_at");
                    preyChurchEventBean.total_comments = data_json.optString("total_comments");
                    preyChurchEventBean.event_status = data_json.optString("event_status");
                    preyChurchEventBean.total_prey = data_json.optString("total_prey");
                    preyChurchEventBean.is_prayed = data_json.optString("is_prayed");


                    if (data_json.has("prey_users")) {
                        JSONArray prey_users = data_json.getJSONArray("prey_users");
                        // Users are appended in reply order; an empty prey_users array leaves the
                        // list as the new bean created it.
                        if (prey_users.length() >= 1) {
                            for (int j = 0; j < prey_users.length(); j++) {
                                JSONObject jsonObject = prey_users.getJSONObject(j);
                                preyUserChurchEventBean = new PreyUserChurchEventBean();
                                preyUserChurchEventBean.prey_id = jsonObject.optString("prey_id");
                                preyUserChurchEventBean.user_id = jsonObject.optString("user_id");
                                preyUserChurchEventBean.event_id = jsonObject.optString("event_id");
                                preyUserChurchEventBean.prey = jsonObject.optString("prey");
                                preyUserChurchEventBean.user_name = jsonObject.optString("user_name");
                                preyUserChurchEventBean.created_at = jsonObject.optString("created_at");

                                preyChurchEventBean.arrayListPreyList.add(preyUserChurchEventBean);
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            // A bad prey_users entry ends the loop; the bean keeps the users added before it and
            // the status is still reported.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Maps the code on the UI thread: 1 gives SUCCESS, 2 passes msg to Utils.TokenExpired without
     * calling the listener, and any other value, such as -2 from a failure, gives FAIL with that
     * code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_PREY_CHURCH_SINGLE_EVENT, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_PREY_CHURCH_SINGLE_EVENT, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_PREY_CHURCH_SINGLE_EVENT, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
