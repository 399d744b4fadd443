/*
 * Loads one church activity. execute sends the language type, the stored user id and token, and
 * the activity id saved under PREF_CHURCH_ACTIVITY_ID, then hands a non-empty reply to parse.
 * parse reads status and message with org.json. When status is 1, it copies the "data" object
 * field by field into a new ChurchActivityBean held in churchActivityBean. doCallBack reports the
 * status on the UI thread, and the activity id must already be stored in preferences before
 * execute runs.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.ChurchActivityBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ChurchSingleActivityApi {

    private JSONObject request;
    private JSONObject data;
    public Context context;
    /**
     * Replaced only when a reply has status 1; any other reply leaves the earlier bean in place.
     */
    public ChurchActivityBean churchActivityBean;

    public ResponseListener responseListener;

   public ChurchSingleActivityApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    public Void execute() {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Each preference read falls back to an empty string, so an unset value is sent as ""
            // rather than left out.
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            request.put("activity_id", Pref.getStringValue(context,Const.PREF_CHURCH_ACTIVITY_ID,""));
            data.put("data",request);

                        WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_CHURCH_ACTIVITY,data.toString(), new DataResponseListener() {

                            @Override
                            public void onFailure(String error, Exception e) {
                                // The server-down text is passed along, but doCallBack only uses
                                // the message for status 2, so with -2 it is not shown to the
                                // listener.
                                doCallBack(-2, context.getString(R.string.temporary_server_down));
                            }

                            @Override
                            public void onFailure(String error) {
                                doCallBack(-2,"");
                            }

                            @Override
                            public void onResponse(String json) {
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
        // status starts at 0, so a reply that is not valid JSON or has no integer "status" ends as
        // FAIL with status 0.
        int status = 0;
        String message=null;
        JSONObject jsonObject;

        try {
            Utils.print("result", result);
            jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // status is assigned before this line, so a reply with "status":1 but no "message"
            // still reports SUCCESS, with a null message.
            message = jsonObject.getString("message");
            if (status == 1) {
                // getJSONObject throws when "data" is absent or not an object. The exception is
                // caught below, churchActivityBean keeps its earlier value, and the status already
                // read is still reported.
                JSONObject data=jsonObject.getJSONObject("data");
                churchActivityBean = new ChurchActivityBean();
                // optString returns an empty string for a missing key instead of throwing, so one
                // absent field does not stop the rest from being copied.
                churchActivityBean.activityId=data.optString("activity_id");
                churchActivityBean.title=data.optString("title");
                churchActivityBean.Description=data.optString("description");
                churchActivityBean.image=data.optString("image");
                churchActivityBean.postCreatedDate=data.optString("created_at");
                churchActivityBean.activityTime=data.optString("activity_time");
                churchActivityBean.activityLocation=data.optString("activity_location");
                churchActivityBean.isClose=data.optString("is_close");
                churchActivityBean.isregistration=data.optString("is_registration");
                churchActivityBean.registratable=data.optString("registratable");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);

    }

    /**
     * The mapping is the same as for the other requests: 1 gives SUCCESS, 2 calls
     * Utils.TokenExpired with the server message, and every other value gives FAIL with that
     * status. context must be an Activity for the cast.
     */
    private void doCallBack(final int status, final String message) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_SINGLE_CHURCH_ACTIVITY, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context,message);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_CHURCH_ACTIVITY, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_CHURCH_ACTIVITY, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
