/*
 * Sends a request to remove one prayer entry, chosen by comment id and type, and reports the
 * outcome to a ResponseListener on the UI thread. execute combines the caller's id and type with
 * the user id and token from preferences, wraps them as {"data": request} and posts them under
 * Const.CANCEL_TEAM_POST_PRAY. The DataResponseListener passes non-empty replies to parse. parse
 * reads "status" and "message", and doCallBack turns them into SUCCESS, FAIL or a token-expiry
 * prompt. Network failures and empty replies skip parse and go straight to doCallBack as code -2.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DeletePrayOnSinglePrayEventApi {

    /**
     * Has to be an Activity, because doCallBack casts it so the listener can run on the UI thread.
     */
    public Context context;
    public ResponseListener responseListener;
    /**
     * Reassigned on each execute, so the object is reused request after request without keeping
     * old fields.
     */
    private JSONObject request, data;

    public DeletePrayOnSinglePrayEventApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Both values are sent exactly as given; a null commentId or prayeType removes that key from
     * the JSON. The return value is always null.
     */
    public Void execute(String commentId, String prayeType) {
        request = new JSONObject();
        data = new JSONObject();
        final DataResponseListener dataResponseListener = new DataResponseListener() {
            @Override
            public void onFailure(String failure, Exception e) {
                // For code -2 the message is not used, because that code takes the FAIL branch
                // that ignores msg.
                doCallBack(-2, context.getString(R.string.temporary_server_down));
            }

            @Override
            public void onFailure(String failureMessage) {
                doCallBack(-2, "");
            }

            @Override
            public void onResponse(final String response) {
                // An empty or null body is reported as FAIL with code -2 rather than parsed.
                if (response != null && !response.equals("")) {
                    parse(response);
                } else {
                    doCallBack(-2, "");
                }
            }
        };
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("comment_id", commentId);
            request.put("type", prayeType);
            // The server expects the fields nested under a single "data" key.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.CANCEL_TEAM_POST_PRAY, data.toString(), dataResponseListener);
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String response) {
        // If the reply cannot be parsed, count keeps its default 0 and the caller sees FAIL with
        // code 0. A reply that has status but no message keeps the status and passes a null msg.
        int count = 0;
        String msg = null;
        try {
            Utils.print("result", "" + response);
            JSONObject jObj = new JSONObject(response);
            count = jObj.getInt("status");
            msg = jObj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(count, msg);
    }

    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1 means SUCCESS. 2 hands msg to Utils.TokenExpired without calling the
                    // listener. Every other status becomes FAIL with its raw value; for example,
                    // status 5 matches code > 1 and status 0 matches code <= 0.
                    if (code == 1) {
                        responseListener.onResponse(Const.CANCEL_TEAM_POST_PRAY, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.CANCEL_TEAM_POST_PRAY, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.CANCEL_TEAM_POST_PRAY, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
