/*
 * Requests one page of spiritual materials for the stored user and organisation, then turns the
 * reply into a list of material beans, each holding its own article beans. execute builds the
 * request body from a string resource and saved preferences and posts it through WebInterface. A
 * non-empty reply goes to parse, which rebuilds spiritualMaterialBeanArrayList and then calls
 * doCallBack. Empty replies and transport failures go straight to doCallBack with -2. doCallBack
 * switches to the UI thread and turns the status into a listener result or a token-expiry call, so
 * callers should read the public list after a SUCCESS result.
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

/********************************************
 * Class	: Other church spiritual materials API.
 *
 * Functions used in this class
 * 1. execute - This function is used to make the request api call.
 * 2. parse - This function is used to parse the response.
 * 3. doCallBack - This is a callback function which is used to handle the response.
 ********************************************/
public class OtherChurchMaterialApi {
    /**
     * Must be an Activity: doCallBack casts it outside its try block to reach runOnUiThread, so
     * any other Context throws ClassCastException when the reply arrives.
     */
    public Context context;
    public ResponseListener responseListener;
    private JSONObject data;
    /**
     * Working references reused by parse; each loop pass assigns a new instance, so every list
     * entry is a separate object.
     */
    SpiritualMaterialArticleBean spiritualMaterialArticleBean;
    SpiritualMaterialBean spiritualMaterialBean;

    /**
     * Replaced by a new list on each parse once status and message have been read; if the body
     * fails to parse before that point, the previous page's list remains.
     */
    public ArrayList<SpiritualMaterialBean> spiritualMaterialBeanArrayList;
    private JSONObject request;

    /***********************************************
     * Constructor used get the activity context.
     *************************************************/
    public OtherChurchMaterialApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /***********************************************
     * This method used to make the api request for other church materials.
     *
     * @param page current page.
     *************************************************/
    public Void execute(int page) {
        // Recreated on each call so keys from an earlier request never leak into this one.
        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Missing preferences fall back to an empty string, so the request is still sent.
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            request.put("oid", Pref.getStringValue(context,Const.PREF_OID,""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);


            // The server receives the fields wrapped as {"data": {...}}.
            data.put("data", request);

            // The post completes asynchronously: execute returns null at once, and the result
            // arrives later through one of these callbacks.
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SPIRITUAL_MATERIAL_PUBLIC, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(String result) {
                    // A null or empty body cannot be parsed, so it is reported as -2 with an empty
                    // message, which the listener sees as FAIL.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String errorMsg, Exception e) {
                    int errorcode;
                    // a timeout and any other failure are reported with -2
                    errorcode = -2;
                    // Code -2 reaches the listener as FAIL, so a timeout is not treated as an
                    // expired token.
                    doCallBack(errorcode, OtherChurchMaterialApi.this.context.getString(R.string.temporary_server_down));
                }

                // This failure variant passes an empty message rather than the server-down text.
                @Override
                public void onFailure(String errorMsg) {
                    doCallBack(-2, "");
                }
            });
        } catch (JSONException e) {
            // A JSONException here stops before the request is posted, so no callback reaches the
            // listener for this call.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }

        return null;
    }

    /***********************************************
     * This method used to parse the api response string.
     *
     * @param result response string.
     *************************************************/
    private void parse(String result) {
        // These defaults survive a parse error on the first read: for a body like "abc",
        // JSONObject throws, and doCallBack receives code 0 and a null message, which gives FAIL.
        String errormessage = null;
        int errorcode = 0;
        try {
            Utils.print("result", result);
            JSONObject objectResult = new JSONObject(result);
            // getInt throws when "status" is absent, which sends the defaults above to doCallBack.
            errorcode = objectResult.getInt("status");
            errormessage = objectResult.getString("message");

            spiritualMaterialBeanArrayList = new ArrayList<>();

            // Only status 1 fills the list; any other status leaves it empty.
            if (errorcode == 1) {
                if (objectResult.has("data")) {
                    JSONArray jsonarray = objectResult.getJSONArray("data");

                    if (jsonarray.length() > 0) {
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            spiritualMaterialBean = new SpiritualMaterialBean();
                            // optString gives an empty string for a missing key, so an absent
                            // field does not abort parsing.
                            spiritualMaterialBean.oid = jsonobject.optString("oid");
                            spiritualMaterialBean.material_id = jsonobject.optString("material_id");
                            spiritualMaterialBean.material_name = jsonobject.optString("material_name");
                            spiritualMaterialBean.material_image = jsonobject.optString("material_image");
                            spiritualMaterialBean.material_description = jsonobject.optString("material_description");
                            spiritualMaterialBean.material_provider = jsonobject.optString("material_provider");
                            spiritualMaterialBean.created_at = jsonobject.optString("created_at");
                            spiritualMaterialBean.total_article = jsonobject.optString("total_article");
                            spiritualMaterialBean.subscribe_status = jsonobject.optString("subscribe_status");
                            spiritualMaterialBean.public_type = jsonobject.optString("public_type");

                            // If "article" exists but is not an array, getJSONArray throws and
                            // parsing stops; materials already added stay in the list, and the
                            // status already read is still reported.
                            if (jsonobject.has("article")) {
                                JSONArray jsonarrayarticle = jsonobject.getJSONArray("article");

                                if (jsonarrayarticle.length() > 0) {
                                    for (int j = 0; j < jsonarrayarticle.length(); j++) {
                                        JSONObject jsonobjectarticle = jsonarrayarticle.getJSONObject(j);
                                        spiritualMaterialArticleBean = new SpiritualMaterialArticleBean();

                                        spiritualMaterialArticleBean.article_id = jsonobjectarticle.optString("article_id");
                                        spiritualMaterialArticleBean.material_id = jsonobjectarticle.optString("material_id");
                                        spiritualMaterialArticleBean.category_id = jsonobjectarticle.optString("category_id");
                                        spiritualMaterialArticleBean.category = jsonobjectarticle.optString("category");
                                        spiritualMaterialArticleBean.article_name = jsonobjectarticle.optString("article_name");
                                        spiritualMaterialArticleBean.article_description = jsonobjectarticle.optString("article_description");
                                        spiritualMaterialArticleBean.article_image = jsonobjectarticle.optString("article_image");
                                        spiritualMaterialArticleBean.article_date = jsonobjectarticle.optString("article_date");
                                        spiritualMaterialArticleBean.created_at = jsonobjectarticle.optString("created_at");
                                        spiritualMaterialArticleBean.status = jsonobjectarticle.optString("status");
                                        // Articles are appended to this material's own list in the
                                        // order the response gives them.
                                        spiritualMaterialBean.arrayListArticle.add(spiritualMaterialArticleBean);

                                    }
                                }


                            }


                            // The material is added only after its articles, so a throw partway
                            // through its articles leaves it out of the list.
                            spiritualMaterialBeanArrayList.add(spiritualMaterialBean);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on every path through parse, so each reply produces exactly one callback.
        doCallBack(errorcode, errormessage);
    }

    /***********************************************
     * This method is called when the api response is ready.
     *
     * @param result the api call response data..
     * @param code   current response code.
     *************************************************/
    private void doCallBack(final int code, final String result) {
        ((Activity) context).runOnUiThread(new Runnable() {

            // Runs on the UI thread, so listener code may touch views directly.
            @Override
            public void run() {
                // An exception thrown by the listener or by the token handler is caught and logged
                // here instead of escaping the UI-thread runnable.
                try {
                    if (code == 1) {
                        // The listener identifies this result by GET_SPIRITUAL_MATERIAL, not by
                        // the public endpoint constant used for the request.
                        responseListener.onResponse(Const.GET_SPIRITUAL_MATERIAL, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // Status 2 skips the listener entirely and passes the server message to
                        // Utils.TokenExpired.
                        Utils.TokenExpired(context,result);
                    } else if (code > 1) {
                        // The four branches cover every int: 1 gives SUCCESS, 2 gives the token
                        // handler, 3 or above gives FAIL here, and 0, -2 or any other value up to
                        // 0 gives FAIL below, each with the raw code passed on.
                        responseListener.onResponse(Const.GET_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_SPIRITUAL_MATERIAL, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }

        });
    }

}
