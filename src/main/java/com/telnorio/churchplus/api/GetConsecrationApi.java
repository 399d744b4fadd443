/*
 * Fetches the consecration details of the stored church for the signed-in user and reports the
 * outcome to a ResponseListener on the UI thread. execute posts user id, token and oid; a
 * non-empty reply goes to parse, which fills dedicationBean from a "data" object, while failures
 * and empty bodies reach doCallBack as status -2. doCallBack shows the server or error message to
 * the user on failed statuses before notifying the listener.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.DedicationBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetConsecrationApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Replaced only when status is 1 and "data" is a JSON object; otherwise it keeps its previous
     * value, or null.
     */
    public DedicationBean dedicationBean;
    private JSONObject data, request;

    public GetConsecrationApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null; if building the JSON throws, the error is logged and no callback follows.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CONSECRATION, data.toString(), new DataResponseListener() {


                @Override
                public void onFailure(java.lang.String error, java.lang.Exception excep) {
                    // Any failure, including a timeout, is reported as status -2 with the
                    // server-down string as its message.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result == null || result.equals("")) {
                        // An empty body reports -2 with an empty message, which the
                        // status-0-or-below branch shows in an alert.
                        doCallBack(-2, "");
                    } else {
                        parse(result);
                    }

                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: " + "Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        JSONObject jobj;
        String msg = null;
        // Defaults used when the body is not JSON or lacks "status" or "message": the callback
        // then gets 0 and possibly a null message.
        int status = 0;
        try {
            Utils.print("result", result);
            jobj = new JSONObject(result);
            status = jobj.getInt("status");
            msg = jobj.getString("message");
            if (status == 1) {
                // A status-1 reply whose "data" is missing or not an object, such as an array,
                // still reports SUCCESS without touching dedicationBean.
                if (jobj.has("data") && jobj.get("data") instanceof JSONObject) {
                    JSONObject data = jobj.getJSONObject("data");
                    dedicationBean = new DedicationBean();
                    dedicationBean.consecration = data.optString("consecration");
                    dedicationBean.devote = data.optString("devote");
                    dedicationBean.ocname = data.optString("ocname");
                    dedicationBean.image_devote = data.optString("image_devote");
                    dedicationBean.image_admin_devote = data.optString("image_admin_devote");


                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, msg);
    }

    /**
     * The cast to Activity sits outside the try, so the context must be an Activity. Status 2
     * passes msg to Utils.TokenExpired and skips the listener.
     */
    private void doCallBack(final int status, final String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_CONSECRATION, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        // Status 3 or higher shows msg in a short toast; the string concatenation
                        // turns a null msg into "null".
                        Toast.makeText(context, msg + "", Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.GET_CONSECRATION, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        // Status 0 or below, including -2 from failures, shows msg in an alert,
                        // e.g. the server-down text after a failure with an exception.
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.GET_CONSECRATION, Const.API_RESULT.FAIL, status);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: " + "Exception :: ", e + "");
                }
            }
        });
    }
}
