/*
 * Posts a comment on a single team post. execute sends the language type, the stored user id and
 * token, the post id saved under PREF_TEAM_POST_ID and the given comment text, then posts the body
 * through WebInterface. parse pulls "status" and "message" from the reply, and doCallBack maps the
 * status to SUCCESS, FAIL or a token-expiry action on the UI thread. The post id must already be
 * in preferences before execute is called.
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

public class CommentOnSinglePostApi {

    private JSONObject request;
    private JSONObject data;
    /**
     * Package-private, unlike the public fields of the sibling request classes.
     */
    Context context;
    ResponseListener responseListener;

    public CommentOnSinglePostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null; the result is delivered later through responseListener, or not at all if
     * building the body throws.
     */
    public Void execute(String comments) {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            // The post id is read from PREF_TEAM_POST_ID, and an unset value is sent as an empty
            // string.
            request.put("post_id", Pref.getStringValue(context,Const.PREF_TEAM_POST_ID,""));
            request.put("comments", comments);
            data.put("data",request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.COMMENT_ON_POST,data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // Only the -2 status affects the listener; this message is used only on the
                    // status-2 branch.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2,"");
                }

                @Override
                public void onResponse(String json) {
                    // A null or empty reply skips parsing and is reported as -2.
                    if (json != null && !json.equals("")) {
                        parse(json);
                    } else {
                        doCallBack(-2,"");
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
        // Defaults give FAIL with 0 when the reply is not JSON or lacks an integer "status".
        int status = 0;
        String message=null;
        JSONObject jsonObject;

        try {
            Utils.print("result", result);
            jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // A missing "message" throws after status is read, so status 1 is still reported as
            // SUCCESS, with message null.
            message = jsonObject.getString("message");
            if (status == 1) {
               jsonObject.has("data");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);

    }

    /**
     * 1 gives SUCCESS, and 2 calls Utils.TokenExpired with the message. Values above 2 and values
     * of 0 or below give FAIL with the status, for example -2 gives FAIL with -2. context must be
     * an Activity.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.COMMENT_ON_POST, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context,message);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.COMMENT_ON_POST, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.COMMENT_ON_POST, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

}
