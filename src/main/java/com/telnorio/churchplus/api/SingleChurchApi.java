/*
 * Fetches one church record by its oid and reports the outcome to a ResponseListener on the UI
 * thread. execute wraps the language type, the stored user id and token, and the oid in a {"data":
 * {...}} body and posts it. Non-empty replies go to parse, which fills qrCodeResultBean and a
 * one-item list on status 1. doCallBack then turns the status into SUCCESS, FAIL or a token-expiry
 * call. The listener gets only a tag, a result and a code, so callers read the church from the
 * public fields after SUCCESS. context must be an Activity, because doCallBack casts it.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.QrCodeResultBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleChurchApi {

    public  Context context;
    /**
     * Replaced by a fresh one-element list on each status-1 parse, and holds the same object as
     * qrCodeResultBean.
     */
    public  ArrayList<QrCodeResultBean> qrCodeResultBeanArrayList;
    public  QrCodeResultBean qrCodeResultBean;
    /**
     * Rebuilt on every execute; inside parse a local variable named data shadows the data field.
     */
    private JSONObject request;
    private JSONObject data;
    public ResponseListener responseListener;

    public SingleChurchApi(Context context, ResponseListener responseListener){
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null on every path, and the result arrives later through the listener. If building
     * the body throws JSONException, nothing is posted and the listener is never called.
     */
    public Void execute(String oid) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", oid);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SINGLE_CHURCH, data.toString(), new DataResponseListener() {
                public void onFailure(String error, Exception e) {
                    // Every exception, a timeout included, maps to -2, which doCallBack reports
                    // to the listener as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }
                public void onResponse(String response) {
                    // A null or empty body is treated as failure here instead of reaching parse,
                    // where new JSONObject("") would throw.
                    if (response == null || response.equals("")) {
                        doCallBack(-2, "");
                        return;
                    }
                    parse(response);
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // status starts at 0, so malformed JSON or a missing "status" key ends in doCallBack(0,
        // null), which the listener sees as FAIL with code 0.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            if (status == 1) {
                JSONObject data = jsonObject.getJSONObject("data");
                qrCodeResultBeanArrayList = new ArrayList<>();
                qrCodeResultBean = new QrCodeResultBean();
                // id and meet are copied only when present, so without them the new bean keeps its
                // own defaults; the other keys go through optString, which yields "" for an absent
                // key.
                if(data.has("id")){qrCodeResultBean.id = data.optString("id");}
                qrCodeResultBean.oid = data.optString("oid");
                qrCodeResultBean.ocname = data.optString("ocname");
                qrCodeResultBean.ocnick = data.optString("ocnick");
                qrCodeResultBean.oename = data.optString("oename");
                qrCodeResultBean.oenick = data.optString("oenick");
                qrCodeResultBean.tel = data.optString("tel");
                qrCodeResultBean.email1 = data.optString("email1");
                qrCodeResultBean.code = data.optString("code");
                qrCodeResultBean.country = data.optString("country");
                qrCodeResultBean.city = data.optString("city");
                qrCodeResultBean.town = data.optString("town");
                qrCodeResultBean.zipcode = data.optString("zipcode");
                qrCodeResultBean.address = data.optString("address");
                qrCodeResultBean.address2 = data.optString("address2");
                qrCodeResultBean.lat = data.optString("lat");
                qrCodeResultBean.lng = data.optString("lng");
                if(data.has("meet")){qrCodeResultBean.meet= data.optString("meet");}
                // optInt yields 0 when is_bind is absent or not numeric, and the same value is
                // written to preferences under PREF_IS_BIND.
                qrCodeResultBean.isBind = data.optInt("is_bind");
                Pref.setIntValue(context, Const.PREF_IS_BIND, data.optInt("is_bind"));
                qrCodeResultBeanArrayList.add(qrCodeResultBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing threw, so each reply that reaches parse leads to exactly one
        // doCallBack.
        doCallBack(status, message);
    }

    /**
     * msg is read only on the code-2 branch, so any text passed with other codes never reaches the
     * listener. A transport failure (-2) and a parse failure (0) both arrive as FAIL but differ by
     * code, and a server status of 3 gives FAIL with code 3.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SINGLE_CHURCH, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // status 2 signals an expired session token
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.SINGLE_CHURCH, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SINGLE_CHURCH, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
