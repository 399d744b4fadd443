/*
 * Loads a single church team's id, title, description and creation time for the team id stored in
 * preferences, and reports the outcome to a ResponseListener on the Activity's UI thread. execute
 * posts language type, user id, token and team id under a "data" envelope through WebInterface. On
 * status 1, parse fills getChurchTeamBean, and it turns any parsing exception into status 0.
 * doCallBack then maps the status to SUCCESS, token expiry or FAIL.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetChurchTeamBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Const.API_RESULT;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSingleChurchTeamApi {

    /**
     * Both are rebuilt on each execute.
     */
    private JSONObject request, data;
    Context context;
    ResponseListener responseListener;
    /**
     * Assigned a new bean only when status is 1 and "data" is an object. Otherwise it is left
     * unchanged, so after FAIL it may still hold an earlier team or null.
     */
    public GetChurchTeamBean getChurchTeamBean;

    /**
     * The context must be an Activity; doCallBack casts it to use runOnUiThread.
     */
    public GetSingleChurchTeamApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Loads whatever team PREF_TEAM_ID holds at call time instead of taking an argument, and
     * missing preference values are sent as empty strings. Returns null whenever it returns.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("team_id", Pref.getStringValue(context, Const.PREF_TEAM_ID, ""));

            data.put("data", request);


            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_CHURCH_TEAM, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A timeout or any other failure reports FAIL to the listener.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // Null or empty bodies are treated as failures (-2).
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            // A JSONException while building the body is only logged, and no callback follows.
            Utils.print(String.valueOf(getClass()) + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();

        }
        return null;
    }

    private void parse(String result) {


        // These stay 0 and null if the body cannot be parsed, which leads to FAIL with code 0.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject mainJsonObject = new JSONObject(result);

            status = mainJsonObject.getInt("status");
            message = mainJsonObject.getString("message");

            if (status == 1) {

                //Get Team Details
                JSONObject jsonObject = mainJsonObject.getJSONObject("data");

                getChurchTeamBean = new GetChurchTeamBean();

                getChurchTeamBean.oid = jsonObject.optString("oid");
                getChurchTeamBean.team_id = jsonObject.optString("team_id");
                getChurchTeamBean.title = jsonObject.optString("title");
                getChurchTeamBean.description = jsonObject.optString("description");
                getChurchTeamBean.created_at = jsonObject.optString("created_at");
            }
        } catch (Exception e) {
            // Only status 1 is lowered, so a parse error never reaches SUCCESS. For example,
            // status 1 with "data": [] ends as FAIL with code 0.
            if (status == 1) status = 0;
            e.printStackTrace();
        }
        doCallBack(status, message);
    }


    /**
     * On the UI thread, 1 gives SUCCESS, 2 gives token expiry only, and any other value gives FAIL
     * with that code; msg is read only for status 2.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_SINGLE_CHURCH_TEAM, API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_CHURCH_TEAM, API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_CHURCH_TEAM, API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    // Listener exceptions are logged rather than thrown out of the Runnable.
                    e.printStackTrace();
                    Utils.print(String.valueOf(getClass()) + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
