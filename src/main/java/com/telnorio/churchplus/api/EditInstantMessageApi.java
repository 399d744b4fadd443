/*
 * Sends the title and description of an instant message, together with its id, and reports the
 * outcome on the UI thread. Unlike the similar request classes, it also shows the server's text to
 * the user on failure. execute adds the user id, token and oid from preferences, wraps everything
 * as {"data": request} and posts it under Const.ADD_INSTANT_MESSAGE. parse saves the reply text in
 * the public message field before doCallBack maps the status to SUCCESS, FAIL or token expiry. The
 * same key, Const.ADD_INSTANT_MESSAGE, identifies the result in every listener call.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class EditInstantMessageApi {

    /**
     * Must be an Activity: doCallBack casts it both to use runOnUiThread and to host the toast or
     * alert.
     */
    public Context context;
    public ResponseListener responseListener;
    /**
     * <b>message</b> - the message text returned by the api
     **/
    public String message = null;
    /**
     * Replaced with new objects on every execute, so no earlier fields leak into a new request.
     */
    private JSONObject request, data;


    public EditInstantMessageApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Caller-supplied values are sent unchanged; a null one drops its key from the JSON. The
     * method always returns null.
     */
    public Void execute(String title, String description, String id) {
        request = new JSONObject();
        data = new JSONObject();
        final DataResponseListener dataResponseListener = new DataResponseListener() {
            @Override
            public void onFailure(String failure, Exception e) {
                // A socket timeout, like any other failure, is reported as code -2 with the
                // server-down notice.
                doCallBack(-2, context.getString(R.string.temporary_server_down));
            }

            @Override
            public void onFailure(String failureMessage) {
                // This failure path passes an empty message, so the alert in the code <= 0 branch
                // has no text.
                doCallBack(-2, "");
            }

            @Override
            public void onResponse(final String response) {
                // An empty reply becomes code -2 instead of being parsed.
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
            // Read from preferences like the user id and token, so an unset value is sent as an
            // empty string.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("title", title);
            request.put("description", description);
            request.put("id", id);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.ADD_INSTANT_MESSAGE, data.toString(), dataResponseListener);
        } catch (JSONException e) {
            // On a JSON error nothing is posted and no callback follows.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String response) {
        // If parsing fails, count stays 0 and the reply ends as FAIL with code 0. message is not
        // reset here, so a failure before "message" is read leaves the text from an earlier call,
        // and that text is shown in the alert.
        int count = 0;
        try {
            Utils.print("result", "" + response);
            JSONObject jObj = new JSONObject(response);
            count = jObj.getInt("status");
            message = jObj.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(count, message);
    }

    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1 means SUCCESS. 2 sends the user to Utils.TokenExpired without calling the
                    // listener. A status above 2 shows msg as a toast, and 0 or below shows it in
                    // an alert; both then call the listener with FAIL. For example, network code
                    // -2 shows the alert with an empty or server-down message.
                    if (code == 1) {
                        responseListener.onResponse(Const.ADD_INSTANT_MESSAGE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.ADD_INSTANT_MESSAGE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.ADD_INSTANT_MESSAGE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
