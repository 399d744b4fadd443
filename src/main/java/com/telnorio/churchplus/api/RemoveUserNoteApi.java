/*
 * Deletes one user note on the server by id and reports the result to a ResponseListener. execute
 * wraps the language string, the stored user id and token, and the given note_id in {"data":
 * {...}}, then posts it through WebInterface. A non-empty reply goes to parse, and every outcome,
 * parsed or failed, passes through doCallBack on the UI thread. There, status 1 maps to SUCCESS, 2
 * to the token-expiry handler, and any other code to FAIL with the raw code. The context must be
 * an Activity.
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

public class RemoveUserNoteApi {
    private JSONObject request,data;
    public ResponseListener responseListener;
    public Context context;

    public RemoveUserNoteApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The method always returns null; the actual result arrives later, only through the listener.
     */
    public Void execute(String note_id) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // note_id is sent unchanged; with Android's JSONObject a null value removes the key
            // instead of storing it.
            request.put("note_id", note_id);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REMOVE_USER_NOTE, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        // -2 marks a transport-level failure and falls into the id <= 0 branch of
                        // doCallBack.
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String errormsg) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            // A JSON error while building the body is only logged, and the listener is never
            // called for this request.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // status starts at 0, so an unparseable reply is reported as FAIL instead of throwing out
        // of the callback.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject response = new JSONObject(result);
            status = response.getInt("status");
            message = response.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    private void doCallBack(final int id, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (id == 1) {
                        responseListener.onResponse(Const.REMOVE_USER_NOTE, Const.API_RESULT.SUCCESS, id);
                    } else if (id == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (id > 1) {
                        responseListener.onResponse(Const.REMOVE_USER_NOTE, Const.API_RESULT.FAIL, id);
                    } else if (id <= 0) {
                        responseListener.onResponse(Const.REMOVE_USER_NOTE, Const.API_RESULT.FAIL, id);
                    }
                } catch (Exception e) {
                    // Exceptions thrown by the listener or the token handler are caught and logged
                    // here, so none of them escapes the Runnable.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
