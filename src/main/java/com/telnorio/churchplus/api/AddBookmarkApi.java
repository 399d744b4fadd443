/*
 * Asks the server to bookmark a book chapter for the signed-in user and reports the outcome on the
 * UI thread. execute builds a JSON body from the arguments, stored preferences and the language
 * resource, wraps it under a data key and posts it. The network callbacks send an empty reply or a
 * failure straight to doCallBack, and any other reply through parse first. doCallBack turns the
 * status into an alert, a token-expiry step or a listener call, so the context given must be an
 * Activity.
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

public class AddBookmarkApi {


    public Context context;
    public ResponseListener responseListener;
    private JSONObject data, request;

    public AddBookmarkApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null at once; the result only arrives later through responseListener, and a JSON
     * build error ends the call with no callback at all.
     */
    public Void execute(int bookPosition, String bookName) {

        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("book", bookName);
            request.put("chapter", bookPosition);
            request.put("current_version", Pref.getStringValue(context, Const.PREF_BIBLE_CURRENT_VERSION, ""));
            // The server expects the fields nested under a top-level data key.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.ADD_BOOKMARK, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String err, Exception e) {

                    // A socket timeout is mapped to status -1 and any other exception to -2; both
                    // show the server-down message and report failure.
                    doCallBack(err.equalsIgnoreCase("SocketTimeoutException") ? -1 : -2,
                            context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String err) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String resp) {

                    // A null or empty body counts as a failure with no message.
                    if (resp == null || resp.equals(""))
                        doCallBack(-2, "");
                    else
                        parse(resp);
                }
            });
        } catch (JSONException e) {
            Utils.print("" + getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }

        return null;
    }


    /**
     * If the reply is not valid JSON or lacks status, status stays 0 and message null, so
     * doCallBack takes the error branch.
     */
    private void parse(String resp) {
        String message = null;
        int status = 0;
        try {
            Utils.print("result", resp);
            JSONObject jsonObject = new JSONObject(resp);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            if (status == 1) {
                if (jsonObject.has("data")) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Status 1 shows the server message and reports SUCCESS; 2 hands off to token expiry without
     * telling the listener; above 2 reports FAIL with no message shown; 0 or below shows the
     * message and reports FAIL. For example a timeout arrives here as -1 and gives the server-down
     * alert plus FAIL.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        Utils.alertMessage(context, message);
                        // Successfully add bookmark
                        responseListener.onResponse(Const.ADD_BOOKMARK, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        // Unauthorized User or Token Expired
                        Utils.TokenExpired(context, message);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.ADD_BOOKMARK, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        // Some error occurred during process
                        Utils.alertMessage(context, message);
                        responseListener.onResponse(Const.ADD_BOOKMARK, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print("" + getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });

    }
}
