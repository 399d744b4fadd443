/*
 * Tells the server that the user opened a post, identified by a type and an id, and reports the
 * result to a ResponseListener. execute records the endpoint in url, then posts the user id,
 * token, id and type wrapped under "data". Every outcome ends in doCallBack, which runs on the UI
 * thread and passes url back as the tag, so the listener can tell which call answered.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.NewsPostBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePostClickedApi {
    public Context context;
    public ResponseListener responseListener;
    public NewsPostBean newsPostBean;
    /**
     * Assigned in execute before the post. doCallBack reads it as the listener tag, so its value
     * depends on execute having run first.
     */
    String url;
    private JSONObject request;
    private JSONObject data;

    public UpdatePostClickedApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null, and the outcome arrives only through responseListener. A null type or id
     * leaves that key out of the body, because JSONObject.put with a null value removes the key.
     */
    public Void execute(String type, String id) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            url = Const.UPDATE_POST_CLICKED;
            request.put("id", id);
            request.put("type", type);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, url, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception exception) {
                    // Transport failures and empty replies all become code -2, which is reported
                    // as FAIL. The message is not shown here.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals(""))
                        parse(result);
                    else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // A failure while building the body skips the post, and the listener is never called.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only status and message are read from the reply; nothing else in it is kept. If the reply is
     * not JSON or has no status, the default 0 is reported as FAIL.
     */
    private void parse(String data) {
        int stat_code = 0;
        String msg = null;

        try {
            Utils.print("result", data);
            JSONObject obj = new JSONObject(data);
            stat_code = obj.getInt("status");
            msg = obj.getString("message");

        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(stat_code, msg);
    }

    /**
     * context must be an Activity for the cast ahead of runOnUiThread. Status 2 goes to
     * Utils.TokenExpired instead of the listener. Status 1 gives SUCCESS, and every other value
     * gives FAIL with that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(url, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(url, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(url, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
