/*
 * Searches churches by keyword on the backend and exposes the matches for the caller to read.
 * execute builds a JSON body from the keyword, the language string and the user id and token saved
 * in Pref, nests it under a "data" key and posts it through WebInterface. The listener given to
 * doPostRequest sends every outcome either to parse or straight to doCallBack. parse fills
 * qrCodeResultBeanArrayList only when the server returns status 1, and doCallBack then reports the
 * result to the ResponseListener on the UI thread. The caller should read the list only after a
 * SUCCESS callback for Const.SEARCH_CHURCH.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/************************
 * search church api
 *****************************/

public class InputChurchApi {
    /**
     * Must be an Activity, because doCallBack casts it to reach runOnUiThread.
     */
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request, data;
    /**
     * Holds the last bean parse created; each one is also added to the list.
     */
    public QrCodeResultBean qrCodeResultBean;
    /**
     * Replaced with a new list on each response with status 1. Any other status leaves the earlier
     * list untouched, so after a FAIL it can be null or left over from a previous search.
     */
    public ArrayList<QrCodeResultBean> qrCodeResultBeanArrayList;


    public InputChurchApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The return value is always null, and the outcome reaches the caller only through
     * responseListener. If building the JSON throws, nothing is posted and the listener is never
     * called.
     */
    public Void execute(String searchChurchKeyword) {

        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("keyword", searchChurchKeyword);

            // The server expects the fields nested under a single "data" object, e.g.
            // {"data":{"lang_type":...,"keyword":"grace"}}.
            data.put("data", request);


            WebInterface.doPostRequest(Const.ACTION_USER, Const.SEARCH_CHURCH, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {

                    // Every failure, including a timeout, maps to status -2 so the listener
                    // receives a FAIL callback.
                    InputChurchApi.this.doCallBack(-2,
                            context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(final String error) {

                    // Unlike the overload that carries an exception, this failure passes an empty
                    // message.
                    InputChurchApi.this.doCallBack(-2, "");

                }

                @Override
                public void onResponse(String result) {


                    // A null or empty body is treated as a failure with status -2 rather than
                    // being parsed.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {

                        InputChurchApi.this.doCallBack(-2, "");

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

        String msg = null;
        // Stays 0 if the body is not JSON or lacks an integer status, which doCallBack reports as
        // FAIL. Any parse error keeps the status read so far, and the callback still runs.
        int status = 0;
        try {

            Utils.print("result", result);

            JSONObject root = new JSONObject(result);

            status = root.getInt("status");
            msg = root.getString("message");

            if (status == 1) {

                qrCodeResultBeanArrayList = new ArrayList<>();

                JSONArray jsonArray = root.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObj = jsonArray.getJSONObject(i);

                    qrCodeResultBean = new QrCodeResultBean();

                    // Entries missing a field get the optString or optInt defaults, an empty
                    // string or 0, instead of failing the parse.
                    qrCodeResultBean.oid = jsonObj.optString("oid");
                    qrCodeResultBean.ocname = jsonObj.optString("ocname");
                    qrCodeResultBean.oename = jsonObj.optString("oename");
                    qrCodeResultBean.is_registered = jsonObj.optInt("is_registered");

                    qrCodeResultBeanArrayList.add(qrCodeResultBean);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, msg);

    }

    /**
     * Maps the status to a listener call on the UI thread. Status 1 is SUCCESS, 2 hands the
     * message to Utils.TokenExpired without calling the listener, and any other value, including
     * -2, is FAIL with the status passed through.
     */
    private void doCallBack(final int status, final String string) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.SEARCH_CHURCH, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {


                        // An expired token is handled here, so the listener hears nothing for
                        // status 2.
                        Utils.TokenExpired(context, string);


                    } else if (status > 1) {

                        responseListener.onResponse(Const.SEARCH_CHURCH, Const.API_RESULT.FAIL, status);

                    } else if (status <= 0) {

                        responseListener.onResponse(Const.SEARCH_CHURCH, Const.API_RESULT.FAIL, status);

                    }


                } catch (Exception e) {

                    e.printStackTrace();

                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);

                }
            }

        });

    }

}
