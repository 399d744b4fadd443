/*
 * Updates a team post with the fields of a TeamUserBean and reports the result to a
 * ResponseListener on the UI thread. execute builds and posts the request. The network callbacks
 * pass -2 or the status read by parse into doCallBack, which also shows the user a toast or an
 * alert on failure. The post being changed is the one whose id was last stored in preferences.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.TeamUserBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class EditTeamPostApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Both objects are recreated on each execute; the body is request wrapped as {"data": {...}}.
     */
    private JSONObject request, data;

    public EditTeamPostApi(Context mContext, ResponseListener mResponseListener) {
        this.context = mContext;
        this.responseListener = mResponseListener;
    }
    /**
     * bean must be non-null, since its fields are read without a check; each field is sent as the
     * bean holds it.
     */
    public void execute(TeamUserBean bean) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // Post id from preferences; empty string when none is stored.
            request.put("post_id", Pref.getStringValue(context, Const.PREF_TEAM_POST_ID, ""));
            request.put("title", bean.title);
            request.put("description", bean.postContent);
            request.put("image", bean.image);
            request.put("post_type", bean.postType);
            request.put("activity_date", bean.activity_date);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.MODIFY_TEAM_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String responseData) {
                    // A null or empty body counts as a failure, not a parse.
                    if (responseData != null && !responseData.equals(""))
                        parse(responseData);
                    else
                        doCallBack(-2, "");
                }

                @Override
                public void onFailure(String failReason) {
                    // This failure passes an empty message, so the alert shown for status -2 has
                    // no text.
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String failReason, Exception e) {
                    // This failure passes the temporary_server_down text, which the alert for
                    // status -2 then shows.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });

        } catch (JSONException e) {
            // A failed put sends nothing and calls no callback.
            e.printStackTrace();
        }
    }

    /**
     * Status 1 gives SUCCESS; 2 goes to Utils.TokenExpired with no listener call. Values above 2
     * show a short toast with the server message before FAIL. Values at or below 0 show
     * Utils.alertMessage before FAIL, e.g. -2 from a network failure. Context must be an Activity.
     */
    private void doCallBack(final int resultStatus, final String errMsg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultStatus == 1) {
                        responseListener.onResponse(Const.MODIFY_TEAM_POST, Const.API_RESULT.SUCCESS, resultStatus);
                    } else if (resultStatus == 2) {
                        Utils.TokenExpired(context, errMsg);
                    } else if (resultStatus > 1) {
                        Toast.makeText(context, "" + errMsg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.MODIFY_TEAM_POST, Const.API_RESULT.FAIL, resultStatus);
                    } else if (resultStatus <= 0) {
                        Utils.alertMessage(context, errMsg);
                        responseListener.onResponse(Const.MODIFY_TEAM_POST, Const.API_RESULT.FAIL, resultStatus);
                    }
                } catch (Exception e) {
                    // Exceptions from the toast, alert or listener are logged here instead of
                    // propagating.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

    /**
     * Parse errors are swallowed and leave status 0, which leads to the alert and FAIL; a missing
     * message alone keeps the parsed status.
     */
    private void parse(String responseData) {
        String message = null;
        int resultStatus = 0;
        try {
            Utils.print("result", responseData);
            JSONObject jobj = new JSONObject(responseData);
            resultStatus = jobj.getInt("status");
            message = jobj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(resultStatus, message);
    }
}
