/*
 * Builds a request from the language type, the stored user id, token and team id, the page and
 * Const.LIMIT, wraps it under "data" and posts it through WebInterface, whose callbacks arrive on
 * a background thread. parse turns a status-1 reply into TeamPostBean objects in
 * teamPostBeanArrayList. doCallBack then moves to the UI thread and reports through the listener,
 * so callers read that list in the SUCCESS callback. Network errors and empty bodies also end in
 * doCallBack.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.TeamPostBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches one page of the posts of the team stored in PREF_TEAM_ID and reports the outcome under
 * the GET_POST key.
 */
public class GetTeamPostApi {

    private JSONObject request;
    private JSONObject data;

    Context context;
    ResponseListener responseListener;

    /**
     * Set by callers: true on a team's own page, false on the pray-for-group tab. On a team's own
     * page the posts' is_team_leader is stored as PRE_IS_TEAM_LEADER for the post forms.
     */
    public boolean fromTeam;
    public ArrayList<TeamPostBean> teamPostBeanArrayList;

    public GetTeamPostApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * Always returns null, so callers learn the outcome only through the listener. If building the
     * JSON throws, the error is logged and no callback follows.
     */
    public Void execute(int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("team_id", Pref.getStringValue(context, Const.PREF_TEAM_ID, ""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Network exceptions and non-2xx replies both report code -2, which doCallBack
                    // turns into FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String results) {
                    // An empty body is treated like a failed request and reports code -2.
                    if (results != null && !results.equals("")) {
                        parse(results);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // status stays 0 if the reply is not JSON or lacks status, and doCallBack reports that as
        // FAIL with code 0.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject obj1 = new JSONObject(result);
            status = obj1.getInt("status");
            message = obj1.getString("message");

            // A new list for each parsed reply, so it holds only the latest page. It stays empty
            // for any status but 1 and for a reply without data.
            teamPostBeanArrayList = new ArrayList<>();
            if (status == 1 && obj1.has("data")) {
                JSONArray jsonArray = obj1.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    TeamPostBean teamPostBean = new TeamPostBean();
                    // optString gives "" for missing keys, so absent fields never throw.
                    teamPostBean.post_id = object.optString("post_id");
                    teamPostBean.owner_id = object.optString("owner_id");
                    teamPostBean.post_type = object.optString("post_type");
                    teamPostBean.title = object.optString("title");
                    teamPostBean.description = object.optString("description");
                    teamPostBean.created_at = object.optString("created_at");
                    teamPostBean.image = object.optString("image");
                    teamPostBean.is_close = object.optString("is_close");
                    teamPostBean.close_reason = object.optString("close_reason");
                    teamPostBean.team_leader_email = object.optString("team_leader_email");
                    teamPostBean.team_leader_name = object.optString("team_leader_name");
                    teamPostBean.team_leader_image = object.optString("team_leader_image");
                    teamPostBean.total_comments = object.optString("total_comments");
                    teamPostBean.total_prey = object.optString("total_prey");
                    teamPostBean.is_allow_to_add_post = object.optString("is_allow_to_add_post");
                    teamPostBean.is_applied_for_join = object.optString("is_applied_for_join");
                    teamPostBean.is_prayed = object.optString("is_prayed");
                    // Written once per post, so the last post on the page decides the stored
                    // value; with three posts, the third one's is_team_leader remains.
                    if (fromTeam)
                        Pref.setStringValue(context, Const.PRE_IS_TEAM_LEADER, object.optString("is_team_leader"));
                    teamPostBeanArrayList.add(teamPostBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a parse exception, with whatever status and message were read before it.
        doCallBack(status, message);
    }

    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_POST, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // Code 2 goes to TokenExpired with the server message, and the listener is
                        // not called.
                        Utils.TokenExpired(context, msg);
                    } else {
                        // Any other code, such as -2 or 0, reports FAIL with that code.
                        responseListener.onResponse(Const.GET_POST, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
