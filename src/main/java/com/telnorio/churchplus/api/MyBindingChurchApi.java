/*
 * Fetches the churches bound to the current user and keeps them in a public list for the caller.
 * execute nests only the language string, user id and token under "data" and posts them through
 * WebInterface. Once the status and message are read, parse rebuilds myBindingChurchBeanArrayList,
 * filling it only for status 1. doCallBack then notifies the ResponseListener on the UI thread
 * under Const.GET_BIND_CHURCH_LIST. The caller reads the list after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.MyBindingChurchBean;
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
 * my binding church api
 *****************************/

public class MyBindingChurchApi {
    /**
     * Rebuilt on each response whose status and message parse. It is filled for status 1 and left
     * empty for any other status. It stays as before when the body fails before those two fields
     * are read.
     */
    public ArrayList<MyBindingChurchBean> myBindingChurchBeanArrayList;
    /**
     * Points to the last bean added during parse.
     */
    MyBindingChurchBean myBindingChurchBean;
    /**
     * Has to be an Activity, since doCallBack casts it to call runOnUiThread.
     */
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request, data;


    public MyBindingChurchApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null. If the body cannot be built, no request goes out and the listener is
     * never called.
     */
    public Void execute() {

        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));


            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_BIND_CHURCH_LIST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {

                    // A timeout fails with status -2 like any other failure, so it reaches the
                    // listener.
                    MyBindingChurchApi.this.doCallBack(-2,
                            context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(final String error) {

                    // Failures without an exception pass an empty message.
                    MyBindingChurchApi.this.doCallBack(-2, "");

                }

                @Override
                public void onResponse(String result) {

                    // Null or empty responses are failures with status -2.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {

                        MyBindingChurchApi.this.doCallBack(-2, "");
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
        // Remains 0 if the body is not JSON or has no integer status, so the listener sees FAIL.
        int status = 0;

        try {
            Utils.print("result", result);
            JSONObject root = new JSONObject(result);

            status = root.getInt("status");
            msg = root.getString("message");
            // Created before the status check, so a status other than 1 gives an empty list rather
            // than keeping the previous one.
            myBindingChurchBeanArrayList = new ArrayList<>();

            if (status == 1) {

                JSONArray jsonArray = root.getJSONArray("data");

                // A status of 1 with an empty array yields SUCCESS with an empty list.
                if (jsonArray.length() > 0) {

                    for (int i = 0; i < jsonArray.length(); i++) {

                        myBindingChurchBean = new MyBindingChurchBean();
                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                        // Missing fields default to an empty string through optString.
                        myBindingChurchBean.oid = jsonObj.optString("oid");
                        myBindingChurchBean.ocname = jsonObj.optString("ocname");
                        myBindingChurchBean.oename = jsonObj.optString("oename");
                        // Each church starts unselected.
                        myBindingChurchBean.isSelected = false;

                        myBindingChurchBeanArrayList.add(myBindingChurchBean);
                    }
                }
            }


        } catch (Exception e) {

            e.printStackTrace();
        }

        doCallBack(status, msg);

    }

    /**
     * Status 1 gives SUCCESS, and 2 routes the message to Utils.TokenExpired and leaves the
     * listener uncalled. Every other status, including -2, gives FAIL.
     */
    private void doCallBack(final int status, final String string) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_BIND_CHURCH_LIST, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {


                        Utils.TokenExpired(context, string);


                    } else if (status > 1) {

                        responseListener.onResponse(Const.GET_BIND_CHURCH_LIST, Const.API_RESULT.FAIL, status);

                    } else if (status <= 0) {

                        responseListener.onResponse(Const.GET_BIND_CHURCH_LIST, Const.API_RESULT.FAIL, status);

                    }


                } catch (Exception e) {

                    e.printStackTrace();

                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);

                }
            }

        });

    }

}
