/*
 * Removes the user's subscriptions to the selected spiritual materials and reports the result to a
 * ResponseListener on the UI thread. execute gathers the material_id of each selected bean and
 * posts them with language, user id and token under a "data" key. Non-empty replies are parsed for
 * status and message, and doCallBack turns that status into SUCCESS, FAIL or a token-expired
 * hand-off.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SpiritualMaterialBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoveMySubscribeSpiritualMaterialApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;

    public RemoveMySubscribeSpiritualMaterialApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The return value is always null, so callers must wait for responseListener. If the JSON
     * cannot be built, the error is logged and no callback is made.
     */
    public Void execute(ArrayList<SpiritualMaterialBean> spiritualMaterialIDList) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            JSONArray jsonArrayData=new JSONArray();
            // Unselected beans are skipped. For materials p, q and r with only q selected,
            // material_id is [q]. If none are selected, an empty array is still sent.
            for(int i=0;i<spiritualMaterialIDList.size();i++){
                if(spiritualMaterialIDList.get(i).isSelected){
                    jsonArrayData.put(spiritualMaterialIDList.get(i).material_id);
                }
            }
            request.put("material_id", jsonArrayData);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.REMOVE_MY_SPIRITUAL_MATERIAL, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(final String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        // A null or empty body is handled like a network failure and reported as
                        // status -2 with an empty message.
                        doCallBack(-2,"");
                    }
                }

                @Override
                public void onFailure(final String errorMsg) {
                    doCallBack(-2,"");
                }

                @Override
                public void onFailure(final String errorMsg, final Exception exception) {
                    // Only this failure path supplies a user-facing message. Its status is still
                    // -2, so the listener sees FAIL.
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
        // Remains 0 when the reply cannot be read as JSON, which doCallBack reports as FAIL.
        int status = 0;
        String msg = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            msg = jsonObject.getString("message");
            // If the data array is absent, the exception comes after status and msg are already
            // set. The catch therefore still lets status 1 reach the listener as SUCCESS.
            if (status == 1) {
                // only checks that a data array is present
                jsonObject.getJSONArray("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, msg);
    }

    /**
     * The Activity cast happens outside any try, so the context passed to the constructor must be
     * an Activity.
     */
    private void doCallBack(final int status, final String msg) {
        ((Activity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.REMOVE_MY_SPIRITUAL_MATERIAL, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context,msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.REMOVE_MY_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.REMOVE_MY_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

}
