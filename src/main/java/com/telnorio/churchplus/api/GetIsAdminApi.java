/*
 * Asks the church-detail endpoint, with user id and token added, whether the signed-in user
 * administers the stored church, and saves the answer in preferences. execute posts the request; a
 * non-empty reply goes to parse, which writes is_admin to PREF_IS_ADMIN before doCallBack runs,
 * while failures and empty bodies reach doCallBack as status -2. Callbacks use the
 * GET_CHURCH_DETAIL key, the same key as GetChurchDetailApi.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetChurchDetailBean;
import com.telnorio.churchplus.bean.GetChurchDetailPosterBean;
import com.telnorio.churchplus.bean.GetChurchDetailPosterMailBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class GetIsAdminApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Only is_admin is set on this bean.
     */
    public GetChurchDetailBean getChurchDetailBean;
    private JSONObject data, request;
    GetChurchDetailPosterBean getChurchDetailPosterBean;
    GetChurchDetailPosterMailBean getChurchDetailPosterMailBean;

    public GetIsAdminApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null; a JSON-building error is logged and no callback is made.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            data.put("data", request);
            // Same endpoint as the full detail request, but user_id and token are sent here, and
            // only is_admin is read from the reply.
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CHURCH_DETAIL, data.toString(), new DataResponseListener() {


                @Override
                public void onFailure(java.lang.String error, java.lang.Exception excep) {
                    // Any failure, including a timeout, becomes status -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body becomes status -2 without parsing.
                    if (result == null || result.equals("")) {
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

    /**
     * status starts at 0 and msg at null, so a reply that is not JSON or lacks an integer "status"
     * reports 0 and FAIL with no preference written.
     */
    private void parse(String result) {
        JSONObject jobj;
        String msg = null;
        int status = 0;
        try {
            Utils.print("result", result);
            jobj = new JSONObject(result);
            status = jobj.getInt("status");
            msg = jobj.getString("message");
            if (status == 1) {
                JSONObject data = jobj.getJSONObject("data");
                getChurchDetailBean = new GetChurchDetailBean();
                getChurchDetailBean.is_admin = data.optString("is_admin");
                // A missing is_admin is stored as an empty string and overwrites any earlier
                // value. The write happens before doCallBack, so the value is already in
                // preferences when the listener runs.
                Pref.setStringValue(context, Const.PREF_IS_ADMIN, getChurchDetailBean.is_admin);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, msg);
    }

    /**
     * The cast to Activity is outside the try. Status 1 gives SUCCESS, 2 goes to
     * Utils.TokenExpired with msg, and all other values give FAIL, under the GET_CHURCH_DETAIL key
     * a shared listener also gets from GetChurchDetailApi.
     */
    private void doCallBack(final int status, final String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, Const.API_RESULT.FAIL, status);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: " + "Exception :: ", e + "");
                }
            }
        });
    }
}
