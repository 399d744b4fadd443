/*
 * Loads one page of spiritual materials for the stored organisation, each material carrying its
 * list of articles. execute builds the request from preferences and posts it with
 * WebInterface.doPostRequest. parse fills the public list with SpiritualMaterialBean objects
 * holding nested SpiritualMaterialArticleBean entries, and doCallBack reports the resulting status
 * to the ResponseListener on the UI thread. The listener call carries no data, so the caller reads
 * spiritualMaterialBeanArrayList after SUCCESS.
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

/**
 * This class is used to call spiritual material api
 */
public class SpiritualMaterialApi {
    /**
     * Cast to Activity by doCallBack, so only an Activity may be passed in; it is also used for
     * resources and preferences.
     */
    public Context context;
    public ResponseListener responseListener;
    /**
     * Recreated on each reply whose status and message parse, so it holds only the latest page.
     */
    public ArrayList<SpiritualMaterialBean> spiritualMaterialBeanArrayList;
    /**
     * Working variable of parse: each loop pass assigns a new bean before adding it, so list
     * entries are distinct objects; after parsing it points at the last material.
     */
    SpiritualMaterialBean spiritualMaterialBean;
    /**
     * Same pattern for articles: a fresh bean per article, leaving the last one here after
     * parsing.
     */
    SpiritualMaterialArticleBean spiritualMaterialArticleBean;
    private JSONObject request, data;

    /**
     * Instantiates a new SpiritualMaterialApi.
     *
     * @param context          the context
     * @param responseListener the response listener
     */
    public SpiritualMaterialApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Execute void.
     *
     * @param pageNo the page no
     * @return void
     */
    public Void execute(final int pageNo) {
        // Fresh objects on every call keep an earlier request's keys out of this one.
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The empty string is sent for any preference that was never stored.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", pageNo);
            // page and limit are sent as given; no range check is made here.
            request.put("limit", Const.LIMIT);
            // Wraps the fields under one "data" key, so the body looks like
            // {"data":{"oid":...,"page":...,"limit":...}}.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SPIRITUAL_MATERIAL, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(String result) {
                    // A null or empty reply skips parsing and reaches the listener as FAIL with
                    // status -2.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                    } else {
                        parse(result);
                    }
                }

                @Override
                public void onFailure(String error, Exception exception) {
                    // Every transport failure, a timeout included, becomes -2 so the listener
                    // receives a FAIL callback.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // The one-argument failure likewise maps to -2, with an empty message.
                    doCallBack(-2, "");
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }

        // Always null; results come back only through the callbacks.
        return null;
    }


    /**
     * This method is used for to parse response
     *
     * @param result the result
     */
    private void parse(String result) {
        String message = null;
        // Stays 0 when the reply is not JSON or has no integer status, so such replies end as
        // FAIL.
        int status = 0;
        try {

            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);

            // status
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            // Built after status and message are read; if either one is missing, the previous list
            // stays in place.
            spiritualMaterialBeanArrayList = new ArrayList<>();

            // Materials are parsed only for status 1; any other status leaves the list empty.
            if (status == 1) {

                //data
                if (jsonObject.has("data")) {
                    JSONArray jsonArrayMaterial = jsonObject.getJSONArray("data");

                    if (jsonArrayMaterial.length() > 0) {
                        // material list
                        for (int i = 0; i < jsonArrayMaterial.length(); i++) {
                            JSONObject jsonObjectMaterial = jsonArrayMaterial.getJSONObject(i);
                            spiritualMaterialBean = new SpiritualMaterialBean();
                            // optString returns an empty string for absent keys, so a material
                            // without total_article, for example, is still added with that field
                            // empty.
                            spiritualMaterialBean.oid = jsonObjectMaterial.optString("oid");
                            spiritualMaterialBean.material_id = jsonObjectMaterial.optString("material_id");
                            spiritualMaterialBean.material_name = jsonObjectMaterial.optString("material_name");
                            spiritualMaterialBean.material_image = jsonObjectMaterial.optString("material_image");
                            spiritualMaterialBean.material_description = jsonObjectMaterial.optString("material_description");
                            spiritualMaterialBean.material_provider = jsonObjectMaterial.optString("material_provider");
                            spiritualMaterialBean.created_at = jsonObjectMaterial.optString("created_at");
                            spiritualMaterialBean.total_article = jsonObjectMaterial.optString("total_article");
                            spiritualMaterialBean.subscribe_status = jsonObjectMaterial.optString("subscribe_status");
                            spiritualMaterialBean.public_type = jsonObjectMaterial.optString("public_type");

                            // Articles are attached to the material bean before the material is
                            // added to the list; a material without an article key simply gets
                            // none.
                            if (jsonObjectMaterial.has("article")) {
                                JSONArray jsonArrayArticle = jsonObjectMaterial.getJSONArray("article");
                                if (jsonArrayArticle.length() > 0) {
                                    for (int j = 0; j < jsonArrayArticle.length(); j++) {
                                        JSONObject jsonObjectArticle = jsonArrayArticle.getJSONObject(j);
                                        spiritualMaterialArticleBean = new SpiritualMaterialArticleBean();
                                        spiritualMaterialArticleBean.article_id = jsonObjectArticle.optString("article_id");
                                        spiritualMaterialArticleBean.material_id = jsonObjectArticle.optString("material_id");
                                        spiritualMaterialArticleBean.category_id = jsonObjectArticle.optString("category_id");
                                        spiritualMaterialArticleBean.category = jsonObjectArticle.optString("category");
                                        spiritualMaterialArticleBean.article_name = jsonObjectArticle.optString("article_name");
                                        spiritualMaterialArticleBean.article_description = jsonObjectArticle.optString("article_description");
                                        spiritualMaterialArticleBean.article_image = jsonObjectArticle.optString("article_image");
                                        spiritualMaterialArticleBean.article_date = jsonObjectArticle.optString("article_date");
                                        spiritualMaterialArticleBean.created_at = jsonObjectArticle.optString("created_at");
                                        spiritualMaterialArticleBean.status = jsonObjectArticle.optString("status");
                                        // arrayListArticle is used without a null check, so it
                                        // must already be non-null on a new SpiritualMaterialBean;
                                        // a null here would end parsing through the catch below.
                                        spiritualMaterialBean.arrayListArticle.add(spiritualMaterialArticleBean);
                                    }
                                }
                            }
                            // Added after its articles, so each material appears once with all of
                            // them.
                            spiritualMaterialBeanArrayList.add(spiritualMaterialBean);
                        }
                    }

                }
            }
        } catch (Exception e) {
            // Any parse error, such as an article value that is not an array, ends parsing here;
            // materials added so far stay, and the callback uses the status read before the error.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * This method is used for to give a result of api by callback
     *
     * @param status error code
     * @param msg    error msg
     */
    private void doCallBack(final int status, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1 gives SUCCESS to the listener; codes from 3 up, and codes of 0 or below
                    // such as -2 from a failed request, give FAIL with that code.
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_SPIRITUAL_MATERIAL, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        // Status 2 from the server goes to Utils.TokenExpired and skips the
                        // listener.
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    // Listener exceptions are caught and logged so they do not leave the UI-thread
                    // Runnable.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }

        });

    }
}
