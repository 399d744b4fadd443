/*
 * Creates a team post on the server from a TeamUserBean and, on success, keeps the post the server
 * returns. execute adds the stored user id, token, oid and team id to the caller's post fields and
 * posts the request under a data key. When status is 1 and data is a JSON object, parse fills
 * teamPostBean and saves the new post id to preferences before doCallBack runs. doCallBack then
 * reports to the listener on the UI thread, so teamPostBean is already set when a SUCCESS call
 * arrives; the context must be an Activity.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.TeamPostBean;
import com.telnorio.churchplus.bean.TeamUserBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTeamPostApi {


    public Context context;
    public ResponseListener responseListener;

    private JSONObject data, request;

    /**
     * Set only by a successful reply carrying a data object; otherwise it keeps whatever an
     * earlier call on this instance left, or null.
     */
    public TeamPostBean teamPostBean;

    public AddTeamPostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * param supplies postType, title, postContent, image and activity_date, which are sent as
     * given; nothing here checks them.
     */
    public Void execute(TeamUserBean param) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            // The team id comes from preferences, not from param, so it must be stored before
            // execute is called.
            request.put("team_id", Pref.getStringValue(context, Const.PREF_TEAM_ID, ""));

            request.put("post_type", param.postType);
            request.put("title", param.title);
            request.put("description", param.postContent);
            request.put("image", param.image);
            request.put("activity_date", param.activity_date);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.ADD_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String err, Exception e) {
                    // Every exception-carrying failure, timeouts included, becomes status -2 with
                    // the server-down message.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String err) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String resp) {

                    if (resp == null || resp.equals(""))
                        doCallBack(-2, "");
                    else
                        parse(resp);
                }
            });
        } catch (JSONException e) {
            Utils.print("" + getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String resp) {
        String message = null;
        int status = 0;

        try {
            Utils.print("result", resp);
            JSONObject jsonObject = new JSONObject(resp);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            if (status == 1) {
                if (jsonObject.has("data")) {

                    // A data value that is an array or a plain value is skipped, leaving
                    // teamPostBean unchanged.
                    if (jsonObject.get("data") instanceof JSONObject) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        teamPostBean = new TeamPostBean();
                        // Fields read with optString become an empty string when the key is
                        // missing; the ones guarded by has keep the bean's default instead.
                        teamPostBean.post_id = data.optString("post_id");
                        // The post id is also written to preferences under the team-post id key,
                        // apart from the bean.
                        Pref.setStringValue(context, Const.PREF_TEAM_POST_ID, data.optString("post_id"));
                        teamPostBean.team_leader_image = data.optString("team_leader_image");
                        teamPostBean.team_leader_name = data.optString("team_leader_name");

                        if (data.has("team_leader_email"))
                            teamPostBean.team_leader_email = data.optString("team_leader_email");

                        teamPostBean.owner_id = data.optString("owner_id");
                        teamPostBean.title = data.optString("title");
                        teamPostBean.description = data.optString("description");
                        teamPostBean.image = data.optString("image");
                        teamPostBean.created_at = data.optString("created_at");
                        teamPostBean.post_type = data.optString("post_type");
                        teamPostBean.is_allow_to_add_post = data.optString("is_allow_to_add_post");
                        teamPostBean.is_close = data.optString("is_close");
                        teamPostBean.close_reason = data.optString("close_reason");

                        if (data.has("is_applied_for_join"))
                            teamPostBean.is_applied_for_join = data.optString("is_applied_for_join");

                        teamPostBean.total_comments = data.optString("total_comments");
                        if (data.has("total_prey"))
                            teamPostBean.total_prey = data.optString("total_prey");
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If status or message could not be read, status is 0 and message null here, which leads
        // to the error branch.
        doCallBack(status, message);
    }

    /**
     * Status 1 reports SUCCESS without a message; 2 goes to token expiry and the listener is not
     * called; above 2 shows a toast and reports FAIL; 0 or below shows an alert and reports FAIL.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.ADD_POST, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (status > 1) {
                        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.ADD_POST, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        Utils.alertMessage(context, message);
                        responseListener.onResponse(Const.ADD_POST, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });

    }

}
