/*
 * Loads one spiritual material with its articles and stores the result in the public
 * spiritualMaterialBean field. execute posts the material id kept in Pref. parse copies the
 * material's fields and keeps only articles whose "article_date" is not later than the moment this
 * object was built and whose "status" is "1". doCallBack then reports SUCCESS or FAIL on the UI
 * thread. The listener reads the material from this object's bean, since the callback carries only
 * the action and the code.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpritualSingleMaterialApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * This field is replaced only for a reply with status 1, a "message" and a "data" object.
     * Otherwise it keeps its earlier value, which is null before the first such reply.
     */
    public SpiritualMaterialBean spiritualMaterialBean;
    /**
     * This field is reused across loop iterations; each kept article gets a fresh instance before
     * it is added to the list.
     */
    SpiritualMaterialArticleBean spiritualMaterialArticleBean;
    Calendar calendar = Calendar.getInstance();
    /**
     * The cut-off instant is taken once, when the object is constructed, not when the reply
     * arrives. Every article is compared against that fixed instant, and reusing the same instance
     * later keeps the old cut-off.
     */
    Date time = calendar.getTime();
    Date article_time;
    /**
     * Article dates must match this pattern to be kept. The formatter uses the device's default
     * time zone and locale.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private JSONObject request, data;

    public SpritualSingleMaterialApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The material id is read from Pref, so PREF_MATERIAL_ID must be stored before this call. The
     * return value is always null.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("material_id", Pref.getStringValue(context, Const.PREF_MATERIAL_ID, ""));

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SPIRITUAL_SINGLE_MATERIAL, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception ex) {
                    // Any failure, including "SocketTimeoutException", yields -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is treated like a transport failure, with code -2.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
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

        // With these defaults, a non-JSON body or one with no integer "status" ends as FAIL with
        // code 0.
        int status = 0;
        String msg = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // A missing "message" throws before any material is built. {"status":1} therefore
            // reports SUCCESS while spiritualMaterialBean keeps its previous value.
            msg = jsonObject.getString("message");
            if (status == 1) {
                if (jsonObject.has("data")) {
                    // This local data is the reply's "data" object and hides the data field that
                    // held the request wrapper.
                    JSONObject data = jsonObject.getJSONObject("data");
                    spiritualMaterialBean = new SpiritualMaterialBean();
                    spiritualMaterialBean.oid = data.optString("oid");
                    spiritualMaterialBean.material_id = data.optString("material_id");
                    spiritualMaterialBean.material_name = data.optString("material_name");
                    spiritualMaterialBean.material_image = data.optString("material_image");
                    spiritualMaterialBean.material_description = data.optString("material_description");
                    spiritualMaterialBean.material_provider = data.optString("material_provider");
                    spiritualMaterialBean.created_at = data.optString("created_at");
                    // total_article is copied as the server sends it. It can differ from the size
                    // of arrayListArticle, because articles are filtered below.
                    spiritualMaterialBean.total_article = data.optString("total_article");
                    spiritualMaterialBean.subscribe_status = data.optString("subscribe_status");
                    // If "article" is not an array, or an entry is not an object, the outer catch
                    // takes over. Articles added so far stay, and SUCCESS is still reported
                    // because status is already 1.
                    if (data.has("article")) {
                        JSONArray materialArticle = data.getJSONArray("article");
                        if (materialArticle.length() > 0) {
                            for (int i = 0; i < materialArticle.length(); i++) {
                                JSONObject ArticleObject = materialArticle.getJSONObject(i);
                                // A missing or badly formatted "article_date" makes sdf.parse
                                // throw. Only that article is skipped; later articles are kept.
                                try {
                                    article_time = sdf.parse(ArticleObject.optString("article_date"));
                                } catch (ParseException pe) {
                                    continue;
                                }
                                // Because the test is !after, an article dated exactly at the
                                // cut-off is kept. For example, an article dated one hour after
                                // the object was built is dropped, and so is an older one whose
                                // status is "0".
                                if (!article_time.after(time)) {
                                    // optString turns a numeric status of 1 into "1", so both a
                                    // string and a number match here.
                                    if (ArticleObject.optString("status").equals("1")) {
                                        spiritualMaterialArticleBean = new SpiritualMaterialArticleBean();
                                        spiritualMaterialArticleBean.article_id = ArticleObject.optString("article_id");
                                        spiritualMaterialArticleBean.material_id = ArticleObject.optString("material_id");
                                        spiritualMaterialArticleBean.category_id = ArticleObject.optString("category_id");
                                        spiritualMaterialArticleBean.category = ArticleObject.optString("category");
                                        spiritualMaterialArticleBean.article_name = ArticleObject.optString("article_name");
                                        spiritualMaterialArticleBean.article_description = ArticleObject.optString("article_description");
                                        spiritualMaterialArticleBean.article_image = ArticleObject.optString("article_image");
                                        spiritualMaterialArticleBean.article_date = ArticleObject.optString("article_date");
                                        spiritualMaterialArticleBean.created_at = ArticleObject.optString("created_at");
                                        spiritualMaterialArticleBean.status = ArticleObject.optString("status");
                                        spiritualMaterialBean.arrayListArticle.add(spiritualMaterialArticleBean);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs exactly once per reply, whatever happened while parsing.
        doCallBack(status, msg);
    }


    /**
     * The cast outside the try requires context to be an Activity. Code 1 maps to SUCCESS. Code 2
     * calls Utils.TokenExpired and skips the listener. Any other code maps to FAIL, passed with
     * its raw value.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_SPIRITUAL_SINGLE_MATERIAL, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_SPIRITUAL_SINGLE_MATERIAL, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_SPIRITUAL_SINGLE_MATERIAL, Const.API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    // An exception from the listener or TokenExpired is caught and logged here and
                    // goes no further.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
