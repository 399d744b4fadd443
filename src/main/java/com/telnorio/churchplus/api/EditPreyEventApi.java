/*
 * Closes a post by re-sending its title and description with a close flag and a closing note, then
 * reports the server's verdict to a ResponseListener on the UI thread. execute assembles the
 * request and posts it; the network callbacks feed either a fixed -2 or the status read by parse
 * into doCallBack. doCallBack picks SUCCESS, FAIL or token-expired handling. The post id comes
 * from preferences while title and description come from the passed bean, so both must refer to
 * the same post.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetSinglePostBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class EditPreyEventApi {
    ResponseListener responseListener;
    Context context;
    private JSONObject request, data;

    public EditPreyEventApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null; the outcome arrives only through the listener. itemBean must be
     * non-null, since its fields are read directly.
     */
    public Void execute(String endNote, GetSinglePostBean itemBean) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // Post id is the value last stored in preferences; if none is stored, the empty string
            // is sent.
            request.put("post_id", Pref.getStringValue(context, Const.PREF_TEAM_POST_ID, ""));
            request.put("title", itemBean.title);
            request.put("description", itemBean.description);
            // is_close is fixed at "1", so every call closes the post; close_reason carries
            // endNote as given.
            request.put("is_close", "1");
            request.put("close_reason", endNote);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.EDIT_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String failReason, Exception e) {
                    // Both failure kinds become -2, which doCallBack reports as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failReason) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String responseData) {
                    // A null or empty body counts as a failure instead of being parsed.
                    if (responseData != null && !responseData.equals(""))
                        parse(responseData);
                    else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            // After a failed put nothing is sent and no callback runs, though the method still
            // returns null.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads status and message from the body. Any parse error is swallowed, leaving status 0,
     * which is reported as FAIL; a missing message alone keeps the parsed status.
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

    /**
     * Status 1 gives SUCCESS and 2 goes to Utils.TokenExpired with the server message, skipping
     * the listener. Every other value, e.g. -2 or 4, gives FAIL with that status. Context must be
     * an Activity for the cast to succeed.
     */
    private void doCallBack(final int resultStatus, final String errMsg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultStatus == 1) {
                        responseListener.onResponse(Const.EDIT_POST, Const.API_RESULT.SUCCESS, resultStatus);
                    } else if (resultStatus == 2) {
                        Utils.TokenExpired(context, errMsg);
                    } else if (resultStatus > 1) {
                        responseListener.onResponse(Const.EDIT_POST, Const.API_RESULT.FAIL, resultStatus);
                    } else if (resultStatus <= 0) {
                        responseListener.onResponse(Const.EDIT_POST, Const.API_RESULT.FAIL, resultStatus);
                    }
                } catch (Exception e) {
                    // Listener exceptions are logged here instead of propagating.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
