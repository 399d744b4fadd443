/*
 * Fetches the details of one team request, identified by the id saved under
 * PREF_NOTIFICATION_REQUEST_ID, into a single GetMyChurchTeamRquestDetailBean. execute posts a
 * JSON payload with the user credentials and that id through WebInterface. A non-empty response
 * goes to parse, which reads the data object into the public bean. Each path that gets a response
 * from WebInterface ends in doCallBack, which reports to the ResponseListener on the Activity's UI
 * thread. Unlike the list requests, there is no page argument and no list.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetMyChurchTeamRquestDetailBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMyChurchTeamRquestDetailApi {

    private JSONObject request;
    private JSONObject data;

    Context context;
    ResponseListener responseListener;

    /**
     * Created only when status is 1 and a data object is present. Otherwise it keeps its earlier
     * value, which is null on a new instance, so a SUCCESS callback alone does not prove it is
     * set.
     */
    public GetMyChurchTeamRquestDetailBean getMyChurchTeamRquestDetailBean;

    public GetMyChurchTeamRquestDetailApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * Sends {"data": {lang_type, user_id, token, request_id}} and always returns null. The outcome
     * comes through the ResponseListener.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The request id is read from preferences, so it must be saved before this runs. If it
            // is missing, "" is sent.
            request.put("request_id", Pref.getStringValue(context, Const.PREF_NOTIFICATION_REQUEST_ID, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_CHURCH_TEAM_REQUEST_DETAIL, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String results) {
                    // A null or empty body is reported as code -2, the same as a transport
                    // failure.
                    if (results != null && !results.equals("")) {
                        parse(results);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // A payload error is only logged. No request goes out and the listener is not called.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        int status = 0;
        // These defaults report code 0, which the listener sees as FAIL, when the body is not
        // valid JSON or has no status.
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject obj1 = new JSONObject(result);
            status = obj1.getInt("status");
            message = obj1.getString("message");

            if (status == 1) {
                if (obj1.has("data")) {
                    // data must be a JSON object here. Any other value throws, which is caught
                    // below, and status 1 is still reported as SUCCESS with the bean left as it
                    // was.
                    JSONObject object = obj1.getJSONObject("data");

                    getMyChurchTeamRquestDetailBean = new GetMyChurchTeamRquestDetailBean();

                    // Every field is read with optString, so a missing key becomes "" rather than
                    // an error.
                    getMyChurchTeamRquestDetailBean.request_id = object.optString("request_id");
                    getMyChurchTeamRquestDetailBean.oid = object.optString("oid");
                    getMyChurchTeamRquestDetailBean.team_id = object.optString("team_id");
                    getMyChurchTeamRquestDetailBean.teamTitle = object.optString("teamTitle");
                    getMyChurchTeamRquestDetailBean.user_id = object.optString("user_id");
                    getMyChurchTeamRquestDetailBean.display_name = object.optString("display_name");
                    getMyChurchTeamRquestDetailBean.real_name = object.optString("real_name");
                    getMyChurchTeamRquestDetailBean.email = object.optString("email");
                    getMyChurchTeamRquestDetailBean.phone = object.optString("phone");
                    getMyChurchTeamRquestDetailBean.gender = object.optString("gender");
                    getMyChurchTeamRquestDetailBean.birthdate = object.optString("birthdate");
                    getMyChurchTeamRquestDetailBean.marriage = object.optString("marriage");
                    getMyChurchTeamRquestDetailBean.state_of_belief = object.optString("state_of_belief");
                    // This is the request's own status string from the data object. It is separate
                    // from the numeric response status that drives the callback.
                    getMyChurchTeamRquestDetailBean.status = object.optString("status");
                    getMyChurchTeamRquestDetailBean.created_at = object.optString("created_at");

                }
            }
        } catch (Exception e) {
            // Exceptions are only logged. If status was read before the error, that value is still
            // reported.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }


    /**
     * The context must be an Activity, since it is cast to reach runOnUiThread. Code 1 means
     * SUCCESS. Code 2 passes msg to Utils.TokenExpired and does not call the listener. Other
     * codes, for example -2 or 4, report FAIL with that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM_REQUEST_DETAIL, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM_REQUEST_DETAIL, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM_REQUEST_DETAIL, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
