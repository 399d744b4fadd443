/*
 * Sends the post ids from a list of team post beans, with one pray date, as a READ_POST request
 * and reports the server status to a ResponseListener. execute copies each bean's post_id into a
 * JSON array, adds the stored user id, the token and the date, and posts the body through
 * WebInterface. A non-empty reply goes to parse; transport failures and empty replies go to
 * doCallBack with -2. parse keeps the server message in the public message field. doCallBack then
 * maps the status on the UI thread of the Activity passed as context.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SpiritualPreyEventTeamBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpiritualReadPostApi {

    public Context context;
    /**
     * Each parse overwrites this with the reply's message. A reply whose message cannot be read
     * leaves the text from the previous call.
     */
    public String message = null;
    public ResponseListener responseListener;
    private JSONObject request, data;

    public SpiritualReadPostApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /****
     * the below function sends the ids of the given posts as read for the given pray date
     * ********************/

    public Void execute(ArrayList<SpiritualPreyEventTeamBean> spiritualPreyEventTeamBeanArrayList, String date) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("pray_date", date);
            // Ids go out in list order, and an empty list sends an empty array. A null list throws
            // a NullPointerException from size(), which escapes the JSONException handler.
            JSONArray post_id = new JSONArray();

            for (int i = 0; i < spiritualPreyEventTeamBeanArrayList.size(); i++) {

                post_id.put(spiritualPreyEventTeamBeanArrayList.get(i).post_id);
            }
            request.put("post_id", post_id);
            data.put("data", request);


            WebInterface.doPostRequest(Const.ACTION_USER, Const.READ_POST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // -2 is reported as FAIL, and the FAIL branch does not pass this text to the
                    // listener.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or "" reply becomes -2, a FAIL; any other text is handed to parse.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });

        } catch (JSONException e) {
            // The listener hears nothing when the body cannot be built.
            Utils.print(String.valueOf(getClass()) + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {

        JSONObject jsonObject;

        // status defaults to 0, so unreadable JSON is reported as FAIL. A status of 1 that was
        // already read is reported as SUCCESS even if reading message fails afterwards.
        int status = 0;

        try {
            Utils.print("result", result);
            jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            if (status == 1 && jsonObject.has("data")) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);
    }

    /**********
     * the below function reports the result to the listener on the ui thread
     *****************/

    private void doCallBack(final int code, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Status 1 maps to SUCCESS. Status 2 goes to Utils.TokenExpired with the
                    // message and skips the listener. Any other value, such as 3, 0 or -2, maps to
                    // FAIL.
                    if (code == 1) {
                        responseListener.onResponse(Const.READ_POST, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.READ_POST, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.READ_POST, Const.API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    // Exceptions from the listener or from TokenExpired are logged and swallowed
                    // inside the Runnable.
                    e.printStackTrace();
                    Utils.print(String.valueOf(getClass()) + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
