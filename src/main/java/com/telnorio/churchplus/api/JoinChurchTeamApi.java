/*
 * Submits a request to join a church team with the user's profile details and reports whether the
 * server accepted it. execute combines the saved user id, token, church oid and team id from Pref
 * with the fields of a UserBean, nests them under "data" and posts them through WebInterface.
 * Responses go through parse, which reads only the status and message. doCallBack then notifies
 * the ResponseListener on the UI thread under Const.JOIN_CHURCH_TEAM. No data comes back besides
 * the status.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.UserBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/************************
 * join church team api
 *****************************/

public class JoinChurchTeamApi {
    /**
     * Must be an Activity, since doCallBack casts it to run the callback on the UI thread.
     */
    Context context;
    ResponseListener responseListener;
    private JSONObject request, data;


    public JoinChurchTeamApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null. A JSON error while building the body means no request is sent and the
     * listener is not called.
     */
    public Void execute(UserBean userBean) {

        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The church and team ids come from Pref, not from userBean, so they must be saved
            // before this call; otherwise an empty string is sent.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("team_id", Pref.getStringValue(context, Const.PREF_TEAM_ID, ""));
            // The fields of userBean are put as they are. JSONObject.put with a null object value
            // removes the key, so unset fields are left out of the body.
            request.put("name", userBean.fullName);
            request.put("email", userBean.emailAddress);
            request.put("gender", userBean.gender);
            request.put("phone", userBean.phone);
            request.put("birthdate", userBean.birthDate);
            request.put("marriage", userBean.marriage);
            request.put("state_of_belief", userBean.stateOfBelief);
            request.put("email_check", userBean.emailCheck);
            request.put("phone_check", userBean.phoneCheck);

            data.put("data", request);


            WebInterface.doPostRequest(Const.ACTION_USER, Const.JOIN_CHURCH_TEAM, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {

                    // The server-down text becomes the message that doCallBack shows in a toast
                    // for this failure.
                    JoinChurchTeamApi.this.doCallBack(-2,
                            context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(final String error) {

                    // Sends an empty message, so the failure toast shown by doCallBack is blank.
                    JoinChurchTeamApi.this.doCallBack(-2, "");

                }

                @Override
                public void onResponse(String result) {

                    // Null or empty bodies fail with status -2 instead of reaching parse.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {

                        JoinChurchTeamApi.this.doCallBack(-2, "");
                    }

                }
            });


        } catch (JSONException e) {

            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);

            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {

        String msg = null;
        // Stays 0 when the body cannot be parsed or has no integer status, giving a FAIL callback.
        int status = 0;

        try {
            Utils.print("result", result);
            JSONObject root = new JSONObject(result);

            status = root.getInt("status");
            msg = root.getString("message");


        } catch (Exception e) {

            e.printStackTrace();
        }

        doCallBack(status, msg);

    }

    /**
     * Status 1 is SUCCESS, 2 goes to Utils.TokenExpired without a listener call, and any other
     * status is FAIL. Only statuses of 0 or below also show the message as a toast.
     */
    private void doCallBack(final int status, final String string) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.JOIN_CHURCH_TEAM, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {


                        Utils.TokenExpired(context, string);


                    } else if (status > 1) {

                        responseListener.onResponse(Const.JOIN_CHURCH_TEAM, Const.API_RESULT.FAIL, status);

                    } else if (status <= 0) {

                        // The "" + prefix turns a null message into the text "null", e.g. when
                        // parse failed before reading the message.
                        Toast.makeText(context, "" + string, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.JOIN_CHURCH_TEAM, Const.API_RESULT.FAIL, status);

                    }


                } catch (Exception e) {

                    e.printStackTrace();

                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);

                }
            }

        });

    }

}
