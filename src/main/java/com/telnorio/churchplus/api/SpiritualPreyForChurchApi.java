/*
 * Fetches the church prayer events and team prayer posts for one date and reports the outcome to a
 * ResponseListener. execute builds a JSON body from the stored user id and token plus the date,
 * posts it through WebInterface, and sends each reply either to parse or straight to doCallBack
 * with -2. parse refills the four public lists from the reply's data object, then passes the
 * server status to doCallBack. doCallBack switches to the UI thread and maps that status to
 * SUCCESS, FAIL or the token-expired handler. The context must be an Activity, because doCallBack
 * casts it to one.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SpiritualPreyEventChurchBean;
import com.telnorio.churchplus.bean.SpiritualPreyEventChurchUsersBean;
import com.telnorio.churchplus.bean.SpiritualPreyEventIdBean;
import com.telnorio.churchplus.bean.SpiritualPreyEventTeamBean;
import com.telnorio.churchplus.bean.SpiritualPreyPostIdBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpiritualPreyForChurchApi {

    /**
     * Used for resources, preferences and the UI thread. doCallBack casts it to Activity, so any
     * other Context throws a ClassCastException when a reply arrives.
     */
    public Context context;
    public ResponseListener responseListener;
    /**
     * These four lists are recreated by each parse that gets past reading status and message. They
     * are null before the first reply. If a reply cannot be read that far, they keep what the
     * previous call left.
     */
    public ArrayList<SpiritualPreyEventChurchBean> spiritualPreyEventChurchBeanArrayList;
    public ArrayList<SpiritualPreyEventTeamBean> spiritualPreyEventTeamBeanArrayList;
    public ArrayList<SpiritualPreyEventIdBean> spiritualPreyEventIdBeanArrayList;
    public ArrayList<SpiritualPreyPostIdBean> spiritualPreyPostIdBeanArrayList;
    /**
     * Both objects are replaced on every execute call and are only used while the request body is
     * built.
     */
    private JSONObject request, data;

    public SpiritualPreyForChurchApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /*************
     *  FETCHES THE CHURCH PRAYER EVENTS AND TEAM POSTS FOR THE GIVEN DATE
     *****************/

    public Void execute(String date) {
        // The body has the shape {"data": {"lang_type", "user_id", "token", "date"}}.
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // The user id and token fall back to empty strings when nothing is stored in
            // preferences.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("date", date);
            data.put("data", request);

            // Each listener callback ends in one doCallBack. Transport failures and empty replies
            // report -2; a non-empty reply goes through parse, which reports the server status.
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CALENDER_PREY_EVENT, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A timeout or any other exception becomes -2, a FAIL reported to the listener.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // -2 falls into the code <= 0 branch, which never reads the message, so an
                    // empty one is enough.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or "" reply counts as a failure. Any other text goes to parse, even
                    // text that is not JSON; parse then reports status 0.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });

        } catch (JSONException e) {
            // When building the body fails, the listener gets no callback at all; only this log
            // line remains.
            Utils.print(String.valueOf(getClass()) + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        // The result only comes back through responseListener; the return value is always null.
        return null;
    }

    private void parse(String result) {
        String message = null;
        // This stays 0, and is reported as FAIL, if the reply has no readable integer status.
        int status = 0;
        JSONObject jsonObject;
        try {
            Utils.print("result", result);
            jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            // The lists are replaced before the status check. A reply with a status other than 1,
            // or one without data, therefore leaves all four empty rather than holding the
            // previous date's items.
            spiritualPreyEventChurchBeanArrayList = new ArrayList<>();
            spiritualPreyEventTeamBeanArrayList = new ArrayList<>();
            spiritualPreyEventIdBeanArrayList = new ArrayList<>();
            spiritualPreyPostIdBeanArrayList = new ArrayList<>();

            if (status == 1 && jsonObject.has("data")) {
                JSONObject data = jsonObject.getJSONObject("data");

                // Each section is optional, and a missing key leaves its list empty. A key that
                // holds something other than an array, or an array entry that is not an object,
                // throws. The catch below then turns the whole reply into a failure.
                if (data.has("prey_event_church")) {

                    JSONArray prey_event_church = data.getJSONArray("prey_event_church");

                    if (prey_event_church.length() > 0) {

                        for (int i = 0; i < prey_event_church.length(); i++) {

                            JSONObject prey_event_obj = prey_event_church.getJSONObject(i);

                            SpiritualPreyEventChurchBean spiritualPreyEventChurchBean = new SpiritualPreyEventChurchBean();


                            // optString returns "" for a missing key, so absent fields never
                            // throw. All values are stored as strings, numbers included.
                            spiritualPreyEventChurchBean.oid = prey_event_obj.optString("oid");
                            spiritualPreyEventChurchBean.event_id = prey_event_obj.optString("event_id");
                            spiritualPreyEventChurchBean.title = prey_event_obj.optString("title");
                            spiritualPreyEventChurchBean.image = prey_event_obj.optString("image");
                            spiritualPreyEventChurchBean.description = prey_event_obj.optString("description");
                            spiritualPreyEventChurchBean.start_date = prey_event_obj.optString("start_date");
                            spiritualPreyEventChurchBean.end_date = prey_event_obj.optString("end_date");
                            spiritualPreyEventChurchBean.created_at = prey_event_obj.optString("created_at");
                            spiritualPreyEventChurchBean.event_status = prey_event_obj.optString("event_status");
                            spiritualPreyEventChurchBean.total_prey = prey_event_obj.optString("total_prey");
                            spiritualPreyEventChurchBean.is_prayed = prey_event_obj.optString("is_prayed");

                            // user prey details

                            if (prey_event_obj.has("prey_users")) {

                                JSONArray prey_users = prey_event_obj.getJSONArray("prey_users");

                                if (prey_users.length() > 0) {
                                    for (int j = 0; j < prey_users.length(); j++) {
                                        JSONObject prey_users_obj = prey_users.getJSONObject(j);

                                        SpiritualPreyEventChurchUsersBean spiritualPreyEventChurchUsersBean = new SpiritualPreyEventChurchUsersBean();


                                        spiritualPreyEventChurchUsersBean.prey_id = prey_users_obj.optString("prey_id");
                                        spiritualPreyEventChurchUsersBean.user_id = prey_users_obj.optString("user_id");
                                        spiritualPreyEventChurchUsersBean.event_id = prey_users_obj.optString("event_id");
                                        spiritualPreyEventChurchUsersBean.prey = prey_users_obj.optString("prey");
                                        spiritualPreyEventChurchUsersBean.user_name = prey_users_obj.optString("user_name");
                                        spiritualPreyEventChurchUsersBean.created_at = prey_users_obj.optString("created_at");

                                        spiritualPreyEventChurchBean.arrayListUserBean.add(spiritualPreyEventChurchUsersBean);

                                    }
                                }
                            }


                            // The event is added only after its users are attached. An exception
                            // inside this event leaves it out and ends the whole parse.
                            spiritualPreyEventChurchBeanArrayList.add(spiritualPreyEventChurchBean);

                        }
                    }
                }

                if (data.has("prey_event_team_post")) {

                    JSONArray prey_event_team_post = data.getJSONArray("prey_event_team_post");

                    if (prey_event_team_post.length() > 0) {

                        for (int i = 0; i < prey_event_team_post.length(); i++) {
                            SpiritualPreyEventTeamBean spiritualPreyEventTeamBean = new SpiritualPreyEventTeamBean();
                            JSONObject prey_post_obj = prey_event_team_post.getJSONObject(i);

                            // Only open posts are kept: is_close must be exactly "0", so "1" or a
                            // missing key (which optString turns into "") drops the post. For
                            // example, three posts with is_close "0", "1" and "0" yield two beans.
                            if (prey_post_obj.optString("is_close").equals("0")) {
                                spiritualPreyEventTeamBean.post_id = prey_post_obj.optString("post_id");
                                spiritualPreyEventTeamBean.team_leader_image = prey_post_obj.optString("team_leader_image");
                                spiritualPreyEventTeamBean.team_leader_name = prey_post_obj.optString("team_leader_name");
                                spiritualPreyEventTeamBean.team_leader_email = prey_post_obj.optString("team_leader_email");

                                spiritualPreyEventTeamBean.owner_id = prey_post_obj.optString("owner_id");
                                spiritualPreyEventTeamBean.team_title = prey_post_obj.optString("team_title");
                                spiritualPreyEventTeamBean.title = prey_post_obj.optString("title");
                                spiritualPreyEventTeamBean.description = prey_post_obj.optString("description");
                                spiritualPreyEventTeamBean.image = prey_post_obj.optString("image");
                                spiritualPreyEventTeamBean.created_at = prey_post_obj.optString("created_at");

                                spiritualPreyEventTeamBean.post_type = prey_post_obj.optString("post_type");
                                // This value is always "0" here because of the filter above.
                                spiritualPreyEventTeamBean.is_close = prey_post_obj.optString("is_close");
                                spiritualPreyEventTeamBean.close_reason = prey_post_obj.optString("close_reason");
                                spiritualPreyEventTeamBean.is_team_leader = prey_post_obj.optString("is_team_leader");
                                spiritualPreyEventTeamBean.is_applied_for_join = prey_post_obj.optString("is_applied_for_join");
                                spiritualPreyEventTeamBean.total_prey = prey_post_obj.optString("total_prey");
                                spiritualPreyEventTeamBean.is_prayed = prey_post_obj.optString("is_prayed");


                                spiritualPreyEventTeamBeanArrayList.add(spiritualPreyEventTeamBean);
                            }
                        }
                    }
                }

                // event_id and post_id hold plain ids rather than objects. Each entry becomes one
                // bean, kept in reply order.
                if (data.has("event_id")) {

                    JSONArray event_id = data.getJSONArray("event_id");

                    if (event_id.length() > 0) {
                        for (int i = 0; i < event_id.length(); i++) {
                            SpiritualPreyEventIdBean spiritualPreyEventIdBean = new SpiritualPreyEventIdBean();

                            spiritualPreyEventIdBean.event_id = event_id.getString(i);

                            spiritualPreyEventIdBeanArrayList.add(spiritualPreyEventIdBean);
                        }
                    }
                }

                if (data.has("post_id")) {

                    JSONArray post_id = data.getJSONArray("post_id");

                    if (post_id.length() > 0) {
                        for (int i = 0; i < post_id.length(); i++) {
                            SpiritualPreyPostIdBean spiritualPreyPostIdBean = new SpiritualPreyPostIdBean();

                            spiritualPreyPostIdBean.post_id = post_id.getString(i);

                            spiritualPreyPostIdBeanArrayList.add(spiritualPreyPostIdBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A reply that says success but cannot be fully parsed is downgraded to 0, so the
            // listener sees FAIL. The lists may then hold only the items read before the error.
            if (status == 1) status = 0;
        }
        // This call is reached on every path out of parse, including after an exception. message
        // is null if it was never read.
        doCallBack(status, message);
    }

    /*********
     * the below function reports the result to the listener on the ui thread
     **************/
    private void doCallBack(final int code, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status 1 maps to SUCCESS. Status 2 calls Utils.TokenExpired with the server
                    // message and skips the listener. Any other value, such as 3, 0 or -2, maps to
                    // FAIL with the code passed along.
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_CALENDER_PREY_EVENT, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_CALENDER_PREY_EVENT, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_CALENDER_PREY_EVENT, Const.API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    // Exceptions from the listener or from TokenExpired are logged and swallowed
                    // here, so they do not escape the UI-thread Runnable.
                    e.printStackTrace();
                    Utils.print(String.valueOf(getClass()) + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
