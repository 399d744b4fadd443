/*
 * Tells the server that the user has read one material article and reports only the reply status.
 * execute posts the user's preferences together with the article id. A non-empty reply goes to
 * parse, which reads status and message, and doCallBack routes the status to the ResponseListener
 * on the Activity's UI thread.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context must be an Activity, because doCallBack casts it.
 */
public class ReadMaterialArticleApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject data, request;

    public ReadMaterialArticleApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null; the result reaches the caller only through responseListener. If a
     * JSONException is thrown while the body is built, it is logged and neither a request nor a
     * callback follows.
     */
    public Void execute(String article_id) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));

            // The single id is wrapped in a one-element JSON array, so an id of "42" is sent as
            // "article_id":["42"].
            final JSONArray jsonArray = new JSONArray();
            jsonArray.put(article_id);
            request.put("article_id", jsonArray);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.READ_MATERIAL_ARTICLE, data.toString(), new DataResponseListener() {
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
        // status stays 0 when the reply is not JSON or has no int status, giving FAIL with code 0.
        // No other field of the reply is used.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            final JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * 1 is SUCCESS, and 2 sends msg to Utils.TokenExpired with no listener call. Every other code,
     * including -2 and 0, is FAIL with the raw code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.READ_MATERIAL_ARTICLE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.READ_MATERIAL_ARTICLE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.READ_MATERIAL_ARTICLE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
