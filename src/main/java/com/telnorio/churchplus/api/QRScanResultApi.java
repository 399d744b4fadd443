/*
 * Sends a scanned QR code to the server and, on success, turns the returned church record into a
 * QrCodeResultBean and stores its bind flag. execute reduces the scanned text to a code string,
 * adds user preferences and posts it. A non-empty reply goes to parse, which fills
 * qrCodeResultBeanArrayList and the PREF_IS_BIND preference, and then doCallBack routes the status
 * to the listener on the UI thread. Failures also show the message passed to doCallBack in a
 * toast.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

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

/**
 * The context must be an Activity, because doCallBack casts it; it is also used for the toast.
 */
public class QRScanResultApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Rebuilt on each successful reply, after which it holds exactly one bean; qrCodeResultBean
     * refers to that same bean.
     */
    public ArrayList<QrCodeResultBean> qrCodeResultBeanArrayList;
    public QrCodeResultBean qrCodeResultBean;
    private JSONObject data, request;

    public QRScanResultApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * qr_code must not be null, since split is called on it and only JSONException is caught.
     * Always returns null; the outcome comes through the listener.
     */
    public Void execute(String qr_code) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            // If the text contains a slash, it is used only when its second-to-last segment is
            // ChurchQRcode, and then the last segment is sent: "x/ChurchQRcode/ABC" sends "ABC".
            // Text without a slash is sent whole. Slashed text with any other second-to-last
            // segment is posted with no qrcode_string at all.
            String[] segments = qr_code.split("/");

            // String.split drops trailing empty strings, so "x/ChurchQRcode/ABC/" still splits
            // into three segments and sends "ABC".
            if (segments.length > 1) {
                if ((segments[segments.length - 2]).equals("ChurchQRcode")) {
                    request.put("qrcode_string", segments[segments.length - 1]);
                }
            } else {
                request.put("qrcode_string", qr_code);
            }

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.QR_CODE_SCAN_RESULT, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String res) {
                    // A null or empty reply becomes code -2, which doCallBack reports as FAIL.
                    if (res != null && !res.equals("")) {
                        parse(res);
                    } else {
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String error, Exception cause) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(this.getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            final JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            // getJSONObject throws if data is missing or is not an object. In that case the bean,
            // the list and the preference are left as they were, but status is already 1, so
            // doCallBack still reports SUCCESS.
            if (status == 1) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                qrCodeResultBeanArrayList = new ArrayList<>();

                qrCodeResultBean = new QrCodeResultBean();
                qrCodeResultBean.id = jsonObject1.optString("id");
                qrCodeResultBean.oid = jsonObject1.optString("oid");
                qrCodeResultBean.ocname = jsonObject1.optString("ocname");
                qrCodeResultBean.ocnick = jsonObject1.optString("ocnick");
                qrCodeResultBean.oename = jsonObject1.optString("oename");
                qrCodeResultBean.oenick = jsonObject1.optString("oenick");
                qrCodeResultBean.tel = jsonObject1.optString("tel");
                qrCodeResultBean.email1 = jsonObject1.optString("email1");
                qrCodeResultBean.code = jsonObject1.optString("code");
                qrCodeResultBean.country = jsonObject1.optString("country");
                qrCodeResultBean.city = jsonObject1.optString("city");
                qrCodeResultBean.town = jsonObject1.optString("town");
                qrCodeResultBean.zipcode = jsonObject1.optString("zipcode");
                qrCodeResultBean.address = jsonObject1.optString("address");
                qrCodeResultBean.address2 = jsonObject1.optString("address2");
                qrCodeResultBean.lat = jsonObject1.optString("lat");
                qrCodeResultBean.lng = jsonObject1.optString("lng");
                qrCodeResultBean.meet = jsonObject1.optString("meet");
                // optInt gives 0 when is_bind is missing or not a number, and that same value is
                // written to the bean and to the PREF_IS_BIND preference.
                qrCodeResultBean.isBind = jsonObject1.optInt("is_bind");

                /*Store Is_bind status*/
                Pref.setIntValue(context, Const.PREF_IS_BIND, jsonObject1.optInt("is_bind"));

                qrCodeResultBeanArrayList.add(qrCodeResultBean);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * 1 is SUCCESS, and 2 goes only to Utils.TokenExpired. Every other code is FAIL and also
     * toasts msg. The toast text is empty for a failure without a cause and the
     * temporary_server_down string for a failure with one.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.QR_CODE_SCAN_RESULT, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.QR_CODE_SCAN_RESULT, Const.API_RESULT.FAIL, code);
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.QR_CODE_SCAN_RESULT, Const.API_RESULT.FAIL, code);
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Exceptions from the listener, the toast or Utils.TokenExpired are caught and
                    // logged, so they do not escape the Runnable.
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
