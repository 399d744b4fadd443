/*
 * Posts a comment on a serving-church entry. execute combines the language type, the stored user
 * id, token, oid and serving id from preferences, and the comment text into one JSON body under
 * "data". WebInterface then posts the body. A reply is read by parse for "status" and "message"
 * only, and doCallBack reports the result on the UI thread. The oid and serving id must be saved
 * to preferences before execute, since they are not passed in.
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

public class CommentOnServingChurchApi {

    private JSONObject request;
    private JSONObject data;
    public Context context;
    public ResponseListener responseListener;

    public CommentOnServingChurchApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null every time; results come only through the listener callback.
     */
    public Void execute(String comments) {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            // Both ids come from preferences, so an unset oid or serving id is sent as an empty
            // string.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID,""));
            request.put("serving_id", Pref.getStringValue(context, Const.PREF_SERVING_ID,""));
            request.put("comments", comments);
            data.put("data",request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.COMMENT_ON_SERVING_CHURCH,data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // The server-down text only matters for status 2, so with -2 the listener
                    // never receives it.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2,"");
                }

                @Override
                public void onResponse(String json) {
                    // Empty and null replies are treated like a network failure rather than sent
                    // to the parser.
                    if (json != null && !json.equals("")) {
                        parse(json);
                    } else {
                        doCallBack(-2,"");
                    }
                }

            });

        } catch (JSONException e) {
            // Only a log is written here; no request is sent and no callback fires.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // A reply without a readable integer "status" leaves this at 0, which becomes FAIL with 0.
        int status = 0;
        String message=null;
        JSONObject jsonObject;

        try {
            Utils.print("result", result);
            jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // status is already set if this throws, so {"status":1} without a message still
            // reports SUCCESS.
            message = jsonObject.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);

    }

    /**
     * Status 2 is handled before status > 1 and never reaches the listener. For example, 3 becomes
     * FAIL with 3.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context,message);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.COMMENT_ON_SERVING_CHURCH, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

}
