/*
 * Fetches one team post from the server and turns the JSON reply into a GetSinglePostBean with its
 * participant, rejected, prayer and comment lists. execute builds the request from stored
 * preferences and posts it. The response handler passes any non-empty text to parse, which fills
 * the public bean and then calls doCallBack. doCallBack runs on the UI thread and maps the status
 * either to a listener call or to token-expiry handling. The context must be an Activity, and the
 * parsed data is reachable only through the public field, because the listener receives just the
 * action constant, a result enum and the status.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetSinglePostBean;
import com.telnorio.churchplus.bean.PostCommentBean;
import com.telnorio.churchplus.bean.PostParticipantBean;
import com.telnorio.churchplus.bean.PostPreyBean;
import com.telnorio.churchplus.bean.PostRejectedBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSinglePostApi {
    Context context;
    ResponseListener responseListener;
    private JSONObject request, data;
    /**
     * Replaced with a new bean on each parse that sees status 1 with a data object; otherwise it
     * keeps its previous value, which is null before the first such parse.
     */
    public GetSinglePostBean getSinglePostBean;

    public GetSinglePostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;

    }

    /**
     * Always returns null, and the outcome arrives only through responseListener. The post id is
     * read from the PREF_TEAM_POST_ID preference, so the caller must store it there first or an
     * empty id is sent.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("post_id", Pref.getStringValue(context, Const.PREF_TEAM_POST_ID, ""));


            // The fields are wrapped in an outer object under the key data, giving a body shaped
            // like {"data":{"lang_type":...,"user_id":...,"token":...,"post_id":...}}.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_POST, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // Transport failures map to status -2, which doCallBack reports as FAIL. The
                    // message is used only when the status is 2, so it has no effect on this path.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is treated like a failure instead of being parsed.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });

        } catch (JSONException e) {
            // Only a failure while building the request lands here; it is logged and no callback
            // fires, so the listener hears nothing.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }

        return null;
    }

    private void parse(String result) {
        // These defaults apply when parsing fails early: a missing or non-integer status leaves 0,
        // which doCallBack reports as FAIL.
        int cuurentStatus = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            cuurentStatus = jsonObject.getInt("status");
            // getString throws when message is absent; the status already read is still passed on,
            // with a null message.
            message = jsonObject.getString("message");

            if (cuurentStatus == 1 && jsonObject.has("data")) {
                JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                getSinglePostBean = new GetSinglePostBean();
                // optString returns an empty string for an absent key, so each missing scalar
                // field becomes "" instead of causing an error.
                getSinglePostBean.post_id = jsonObjectData.optString("post_id");
                getSinglePostBean.team_leader_image = jsonObjectData.optString("team_leader_image");
                getSinglePostBean.team_leader_name = jsonObjectData.optString("team_leader_name");
                getSinglePostBean.team_leader_email = jsonObjectData.optString("team_leader_email");
                getSinglePostBean.owner_id = jsonObjectData.optString("owner_id");
                getSinglePostBean.team_title = jsonObjectData.optString("team_title");
                getSinglePostBean.title = jsonObjectData.optString("title");
                getSinglePostBean.description = jsonObjectData.optString("description");
                getSinglePostBean.image = jsonObjectData.optString("image");
                getSinglePostBean.created_at = jsonObjectData.optString("created_at");
                getSinglePostBean.post_type = jsonObjectData.optString("post_type");
                getSinglePostBean.is_close = jsonObjectData.optString("is_close");
                getSinglePostBean.close_reason = jsonObjectData.optString("close_reason");
                getSinglePostBean.is_team_leader = jsonObjectData.optString("is_team_leader");
                getSinglePostBean.is_applied_for_join = jsonObjectData.optString("is_applied_for_join");
                getSinglePostBean.total_comments = jsonObjectData.optString("total_comments");
                getSinglePostBean.total_prey = jsonObjectData.optString("total_prey");
                getSinglePostBean.activity_date = jsonObjectData.optString("activity_date");
                getSinglePostBean.is_prayed = jsonObjectData.optString("is_prayed");

                // Each list is filled only when its key holds a JSON array; a missing key, a null
                // or any other type leaves that list untouched. Participant and rejected entries
                // are plain strings, and each one is wrapped in its own bean.
                if (jsonObjectData.has("participant") && jsonObjectData.get("participant") instanceof
                        JSONArray) {
                    JSONArray array = jsonObjectData.getJSONArray("participant");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            PostParticipantBean participantBean = new PostParticipantBean();
                            participantBean.participant = array.getString(i);
                            getSinglePostBean.arrayListParticipant.add(participantBean);

                        }
                    }
                }

                if (jsonObjectData.has("rejected") && jsonObjectData.get("rejected") instanceof JSONArray) {
                    JSONArray array = jsonObjectData.getJSONArray("rejected");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            PostRejectedBean rejectedBean = new PostRejectedBean();
                            rejectedBean.rejected = array.getString(i);
                            getSinglePostBean.arrayListRejected.add(rejectedBean);
                        }
                    }
                }


                // Prayer and comment entries must be objects. getJSONObject throws on any other
                // element, which abandons the rest of the parse.
                if (jsonObjectData.has("prey") && jsonObjectData.get("prey") instanceof JSONArray) {
                    JSONArray array = jsonObjectData.getJSONArray("prey");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            PostPreyBean preyBean = new PostPreyBean();
                            preyBean.prey_id = object.optString("prey_id");
                            preyBean.user_id = object.optString("user_id");
                            preyBean.prey = object.optString("prey");
                            preyBean.user_name = object.optString("user_name");
                            preyBean.created_at = object.optString("created_at");
                            getSinglePostBean.arrayLisPrey.add(preyBean);
                        }
                    }

                }

                if (jsonObjectData.has("comments") && jsonObjectData.get("comments") instanceof JSONArray) {
                    JSONArray array = jsonObjectData.getJSONArray("comments");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            PostCommentBean commentBean = new PostCommentBean();
                            commentBean.comment_id = object.optString("comment_id");
                            commentBean.user_id = object.optString("user_id");
                            commentBean.comments = object.optString("comments");
                            commentBean.user_name = object.optString("user_name");
                            commentBean.created_at = object.optString("created_at");
                            getSinglePostBean.arrayListComment.add(commentBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse errors are swallowed here. The callback below still fires with whatever status
            // was read, so status 1 can arrive with a partly filled bean.
            e.printStackTrace();
        }

        doCallBack(cuurentStatus, message);
    }

    /**
     * The context is cast to Activity so that the listener runs on the UI thread. A non-Activity
     * context throws ClassCastException before anything is posted.
     */
    private void doCallBack(final int status, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The order of checks matters: 1 means success and 2 means an expired
                    // token. Any other value above 1 and any value of 0 or below are reported as
                    // FAIL with the raw status.
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_SINGLE_POST, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_POST, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_POST, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    // Exceptions from the listener or from token handling are caught and logged,
                    // so they do not escape the posted Runnable.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
