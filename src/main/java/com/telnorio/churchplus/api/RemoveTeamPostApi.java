/*
 * Asks the server to remove the team post whose id is stored in preferences, then reports the
 * outcome to a ResponseListener. execute builds a body of the form {"data": {...}} from the
 * language string and the stored user id, token and post id, then posts it through WebInterface. A
 * non-empty reply goes to parse, which reads status and message, and every path ends in
 * doCallBack. doCallBack moves to the UI thread and turns the code into SUCCESS, a token-expiry
 * call or FAIL. The context must be an Activity, because doCallBack casts it to one.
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

public class RemoveTeamPostApi {
    private JSONObject request,data;
    public ResponseListener responseListener;
    public Context context;

    public RemoveTeamPostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The post id is not a parameter, so a caller must store it under PREF_TEAM_POST_ID
            // before calling execute; if it is absent, an empty string is sent.
            request.put("post_id", Pref.getStringValue(context, Const.PREF_TEAM_POST_ID, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REMOVE_TEAM_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    // An empty or null reply is handled like a network failure and reported with
                    // code -2.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String errormsg) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
    }

    private void doCallBack(final int id, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status 1 notifies the listener first and then shows the server's message.
                    if (id == 1) {
                        responseListener.onResponse(Const.REMOVE_TEAM_POST, Const.API_RESULT.SUCCESS, id);
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                    } else if (id == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (id > 1) {
                        responseListener.onResponse(Const.REMOVE_TEAM_POST, Const.API_RESULT.FAIL, id);
                    } else if (id <= 0) {
                        responseListener.onResponse(Const.REMOVE_TEAM_POST, Const.API_RESULT.FAIL, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }

    private void parse(String result) {
        // These defaults stay when parsing fails. Unreadable JSON or a missing status gives 0,
        // which is reported as FAIL. A missing message after a valid status keeps that status and
        // passes a null message.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject response = new JSONObject(result);
            status = response.getInt("status");
            message = response.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }
}
