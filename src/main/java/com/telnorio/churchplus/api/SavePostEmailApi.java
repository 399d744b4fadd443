/*
 * Sends a message text together with a list of email strings to the server under the
 * SAVE_PASTOR_MAIL action and reports the result to a ResponseListener. execute first turns the
 * list into a JSON object keyed by position. It then adds that object as "admin", alongside the
 * language string, the stored user id, token and oid, and the text, and posts the whole body
 * through WebInterface. parse stores the reply's status and message in instance fields before
 * doCallBack reports them on the UI thread. The context must be an Activity.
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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SavePostEmailApi {
    /**
     * idarray holds the email list as a JSON object keyed by index strings, not as a JSON array.
     */
    private JSONObject request, data, idarray;
    public ResponseListener responseListener;
    public Context context;
    /**
     * status and message are instance fields, not locals, and parse does not reset them. If a
     * later reply fails to parse before they are assigned, the values from the earlier call are
     * reported again.
     */
    public int status = 0;
    public String message = null;

    public SavePostEmailApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public Void execute(String text,ArrayList<String> email_data) {

        idarray = new JSONObject();
        request = new JSONObject();
        // Example: the list ["first", "second"] becomes {"0":"first","1":"second"}, and an empty
        // list gives {}. email_data must not be null, because size() is called outside any try.
        for (int i = 0; i < email_data.size(); i++) {
            try {
                idarray.put("" + i, email_data.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("message", text);
            // The emails travel under the key "admin", separate from the "message" key that
            // carries the text.
            request.put("admin", idarray);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SAVE_PASTOR_MAIL, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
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
            // A JSON error here is logged only, so the listener never hears about this request.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        try {
            Utils.print("result", result);
            JSONObject response = new JSONObject(result);
            status = response.getInt("status");
            message = response.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // doCallBack receives the field values, so the listener sees the same status that remains
        // readable on this object afterwards.
        doCallBack(status, message);
    }

    private void doCallBack(final int id, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (id == 1) {
                        // On success only the listener is told; the server message is not shown.
                        responseListener.onResponse(Const.SAVE_PASTOR_MAIL, Const.API_RESULT.SUCCESS, id);
                    } else if (id == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (id > 1) {
                        responseListener.onResponse(Const.SAVE_PASTOR_MAIL, Const.API_RESULT.FAIL, id);
                    } else if (id <= 0) {
                        responseListener.onResponse(Const.SAVE_PASTOR_MAIL, Const.API_RESULT.FAIL, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
