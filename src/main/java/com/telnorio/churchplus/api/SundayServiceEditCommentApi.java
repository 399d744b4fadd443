/*
 * Sends the edited text of one Sunday service comment and reports the server's status. execute
 * posts the user id, the token, the comment id stored under Const.PREF_COMMENT_ID and the new
 * text. A non-empty reply goes to parse, which reads only status and message, and every other
 * outcome goes to doCallBack with -2. doCallBack reports on the UI thread through
 * responseListener, or through Utils.TokenExpired for code 2.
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

public class SundayServiceEditCommentApi {

    public Context context;
    private JSONObject request, data;
    public ResponseListener responseListener;


    public SundayServiceEditCommentApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The comment to edit is not a parameter: a caller must store its id under
     * Const.PREF_COMMENT_ID before calling, or an empty string is sent. Always returns null; the
     * result comes through the listener.
     */
    public Void execute(String comments) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("comment_id", Pref.getStringValue(context, Const.PREF_COMMENT_ID, ""));
            request.put("comments", comments);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.EDIT_COMMENT_ON_SUNDAY_SERVICE, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        // A null or empty body skips parse and reports -2 with an empty message.
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String failureReason) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String failureReason, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String response) {
        // Left at 0 when the body is not JSON or lacks "status", which makes the callback report
        // FAIL with code 0.
        int status = 0;
        String message = null;

        try {
            Utils.print("result", response);
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getInt("status");
            // No data is read, and the catch keeps whatever status was already read. So
            // {"status":1} with no "message" still reports SUCCESS, and {"status":2} with no
            // message reaches the token-expired handler with null.
            message = jsonObject.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }


    /**
     * context must be an Activity, since the cast happens before the try. Code 1 is SUCCESS, 2
     * goes to the token-expired handler without calling the listener, and any other code is FAIL
     * carrying that value.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.EDIT_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.EDIT_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.EDIT_COMMENT_ON_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
