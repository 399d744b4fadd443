/*
 * Sends the app's major and minor version to the server and stores the returned version status for
 * the caller. execute posts the request with the stored user id and token. parse reads status and
 * message and, on success only, fills version_type from the "data" object. doCallBack then reports
 * SUCCESS, FAIL or token expiry on the UI thread, so the listener can read version_type on
 * SUCCESS.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetChurchDetailPosterBean;
import com.telnorio.churchplus.bean.GetChurchDetailPosterMailBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetAppVersionApi {
    public Context context;
    public ResponseListener responseListener;
    GetChurchDetailPosterBean getChurchDetailPosterBean;
    GetChurchDetailPosterMailBean getChurchDetailPosterMailBean;
    /**
     * Set only when a reply has status 1; it keeps its previous value, null at first, after any
     * other outcome. optString makes it an empty string when "version_status" is absent.
     */
    public String version_type;
    /**
     * Recreated on each execute; the body is request wrapped as {"data": {...}}.
     */
    private JSONObject request, data;
    public GetAppVersionApi(Context mContext, ResponseListener mResponseListener) {
        this.context = mContext;
        this.responseListener = mResponseListener;
    }

    /**
     * Always returns null; the two versions are sent verbatim as strings.
     */
    public Void execute(String majorVersion,String minorVersion) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("major_version", majorVersion);
            request.put("minor_version", minorVersion);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_VERSION, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String failReason, Exception e) {
                    // Both failure kinds become -2, reported as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failReason) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String responseData) {
                    // A null or empty body counts as a failure.
                    if (responseData != null && !responseData.equals(""))
                        parse(responseData);
                    else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            // If a put fails, no request is sent and no callback runs.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String responseData) {
        String message = null;
        int resultStatus = 0;
        try {
            Utils.print("result", responseData);
            JSONObject jobj = new JSONObject(responseData);
            resultStatus = jobj.getInt("status");
            message = jobj.getString("message");
            // status and message are assigned before this point. So if status is 1 but "data" is
            // missing, the exception is swallowed, SUCCESS is still reported, and version_type is
            // left unchanged.
            if (resultStatus == 1) {
                JSONObject jobjData = jobj.getJSONObject("data");
                version_type=jobjData.optString("version_status");
            }
        } catch (Exception e) {
            // A body that is not JSON, or has no "status", leaves the status at 0 and leads to
            // FAIL.
            e.printStackTrace();
        }
        doCallBack(resultStatus, message);
    }

    /**
     * Status 1 gives SUCCESS; 2 goes to Utils.TokenExpired and skips the listener. Any other
     * value, e.g. 3, 0 or -2, gives FAIL with that status. Context must be an Activity for the
     * cast.
     */
    private void doCallBack(final int resultStatus, final String errMsg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (resultStatus == 1) {
                        responseListener.onResponse(Const.GET_VERSION, Const.API_RESULT.SUCCESS, resultStatus);
                    } else if (resultStatus == 2) {
                        Utils.TokenExpired(context,errMsg);
                    } else if (resultStatus > 1) {
                        responseListener.onResponse(Const.GET_VERSION, Const.API_RESULT.FAIL, resultStatus);
                    } else if (resultStatus <= 0) {
                        responseListener.onResponse(Const.GET_VERSION, Const.API_RESULT.FAIL, resultStatus);
                    }
                } catch (Exception e) {
                    // Listener exceptions are logged here instead of propagating.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
