/*
 * Fetches one page of the spiritual materials the signed-in user subscribes to and turns the JSON
 * reply into beans. execute reads the session values from preferences, posts them nested under a
 * "data" key, and hands any non-empty reply to parse. Transport failures and empty replies go
 * straight to doCallBack with -2. parse fills the public list, with each material's articles
 * inside it, then passes the server status to doCallBack, which switches to the UI thread and maps
 * the code to SUCCESS, FAIL or token expiry.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SpiritualMaterialArticleBean;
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

public class GetMySubscribeSpritualMaterialApi {

    Context context;
    ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;
    /**
     * Replaced by a new list on every parse that gets past reading status and message, so a later
     * page never appends to an earlier one; callers read it after a SUCCESS callback.
     */
    public ArrayList<SpiritualMaterialBean> spiritualMaterialBeanArrayList;
    /**
     * Scratch references reused while parsing; after parse they still point at the last material
     * and article built.
     */
    SpiritualMaterialBean spiritualMaterialBean;
    SpiritualMaterialArticleBean spiritualMaterialArticleBean;

    /**
     * The context must be an Activity, since doCallBack casts it to post the result on the UI
     * thread; any other Context fails with a ClassCastException.
     */
    public GetMySubscribeSpritualMaterialApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null; the outcome reaches the listener through doCallBack and the parsed
     * beans through spiritualMaterialBeanArrayList.
     */
    public Void execute(final int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Missing preference values become empty strings rather than stopping the request.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);
            // The fields are sent nested under one top-level key, as
            // {"data":{"lang_type":...,"page":2,"limit":...}}.
            data.put("data", request);

            // Both failure callbacks and an empty body are reported as code -2, which doCallBack
            // turns into FAIL without touching the list.
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_SUBSCRIBE_SPIRITUAL_MATERIAL, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                        return;
                    }
                    parse(result);
                }
            });
        } catch (JSONException e) {
            // A JSON build error is only logged; no callback is made, so the listener never hears
            // about this call.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // Defaults for an unreadable reply: if the body is not JSON or lacks status, doCallBack
        // receives 0 and a null message, which maps to FAIL.
        int status = 0;
        String message = null;
        JSONObject json;
        try {
            Utils.print("result", result);
            json = new JSONObject(result);
            status = json.getInt("status");
            message = json.getString("message");
            // Created before the status check, so a reply with status 3 still leaves an empty list
            // rather than the previous page.
            spiritualMaterialBeanArrayList = new ArrayList<>();
            // A status-1 reply without "data" is still reported as success, just with an empty
            // list.
            if (status == 1 && json.has("data")) {
                JSONArray data_json = json.getJSONArray("data");
                if (data_json.length() > 0) {
                    for (int i = 0; i < data_json.length(); i++) {
                        JSONObject jsonObject = data_json.getJSONObject(i);
                        spiritualMaterialBean = new SpiritualMaterialBean();
                        spiritualMaterialBean.oid = jsonObject.optString("oid");
                        spiritualMaterialBean.material_id = jsonObject.optString("material_id");
                        spiritualMaterialBean.material_name = jsonObject.optString("material_name");
                        spiritualMaterialBean.material_image = jsonObject.optString("material_image");
                        spiritualMaterialBean.material_description = jsonObject.optString("material_description");
                        spiritualMaterialBean.material_provider = jsonObject.optString("material_provider");
                        spiritualMaterialBean.created_at = jsonObject.optString("created_at");
                        spiritualMaterialBean.total_article = jsonObject.optString("total_article");
                        spiritualMaterialBean.subscribe_status = jsonObject.optString("subscribe_status");
                        // Every material starts unselected, whatever the server sends.
                        spiritualMaterialBean.isSelected = false;

                        // Articles are optional per material; when present they are appended in
                        // reply order to that material's own arrayListArticle.
                        if (jsonObject.has("article")) {
                            JSONArray spiritual_data_json = jsonObject.getJSONArray("article");
                            if (spiritual_data_json.length() > 0) {
                                for (int j = 0; j < spiritual_data_json.length(); j++) {
                                    JSONObject jsonObject1 = spiritual_data_json.getJSONObject(j);
                                    spiritualMaterialArticleBean = new SpiritualMaterialArticleBean();
                                    spiritualMaterialArticleBean.article_id = jsonObject1.optString("article_id");
                                    spiritualMaterialArticleBean.material_id = jsonObject1.optString("material_id");
                                    spiritualMaterialArticleBean.category_id = jsonObject1.optString("category_id");
                                    spiritualMaterialArticleBean.category = jsonObject1.optString("category");
                                    spiritualMaterialArticleBean.article_name = jsonObject1.optString("article_name");
                                    spiritualMaterialArticleBean.article_description = jsonObject1.optString("article_description");
                                    spiritualMaterialArticleBean.article_image = jsonObject1.optString("article_image");
                                    spiritualMaterialArticleBean.article_date = jsonObject1.optString("article_date");
                                    spiritualMaterialArticleBean.created_at = jsonObject1.optString("created_at");

                                    spiritualMaterialBean.arrayListArticle.add(spiritualMaterialArticleBean);
                                }
                            }
                        }
                        spiritualMaterialBeanArrayList.add(spiritualMaterialBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, message);
    }

    /**
     * Posts to the UI thread so the listener and Utils.TokenExpired run there; the listener
     * receives the endpoint constant, the result and the code, never msg.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_MY_SUBSCRIBE_SPIRITUAL_MATERIAL, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // msg is used only here: code 2 hands the server's message to
                        // Utils.TokenExpired and the listener is not called.
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_MY_SUBSCRIBE_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_MY_SUBSCRIBE_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
