/*
 * Fetches one spiritual-material article, with its list of book, chapter and verse references, and
 * stores it in the public spritualMaterialSingleArticleBean field. execute posts the article id
 * kept in Pref along with the user's credentials. parse fills the bean when status is 1 and then
 * passes status and message to doCallBack, which reports SUCCESS or FAIL on the UI thread. The
 * callback carries only the action and the code, so the listener must read the article from this
 * object's bean.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SpritualMaterialSingleArticleBean;
import com.telnorio.churchplus.bean.SpritualMaterialSingleBooksBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpritualMaterialSingleArticleApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * A new bean is set only for a reply with status 1, a "message" and a "data" object. Any other
     * reply leaves the earlier value, which is null until the first such reply.
     */
    public SpritualMaterialSingleArticleBean spritualMaterialSingleArticleBean;

    private JSONObject request, data;

    public SpritualMaterialSingleArticleApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The article id is read from Pref, so PREF_ARTICLE_ID must be stored before this call; a
     * missing value is sent as an empty string. The return value is always null.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("article_id", Pref.getStringValue(context, Const.PREF_ARTICLE_ID, ""));
            // The fields travel nested under one top-level "data" key.
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SPIRITUAL_MATERIAL_SINGLE_ARTICLE, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception ex) {
                    // Every failure here, a timeout included, gives -2 and is reported to the
                    // listener.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // An empty or null body ends like a transport failure, with code -2.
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

        // With these defaults, a non-JSON body or one without an integer "status" ends as FAIL
        // with code 0 and a null message.
        int status = 0;
        String msg = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // A missing "message" throws here, before the bean is built. {"status":1} therefore
            // reports SUCCESS while the bean keeps its previous value.
            msg = jsonObject.getString("message");
            if (status == 1) {
                if (jsonObject.has("data")) {
                    JSONObject objectData = jsonObject.getJSONObject("data");
                    spritualMaterialSingleArticleBean = new SpritualMaterialSingleArticleBean();
                    // optString returns "" for a missing key, so absent fields become empty
                    // strings instead of failing the parse.
                    spritualMaterialSingleArticleBean.article_id = objectData.optString("article_id");
                    spritualMaterialSingleArticleBean.material_id = objectData.optString("material_id");
                    spritualMaterialSingleArticleBean.category_id = objectData.optString("category_id");
                    spritualMaterialSingleArticleBean.category = objectData.optString("category");
                    spritualMaterialSingleArticleBean.article_description = objectData.optString("article_description");
                    spritualMaterialSingleArticleBean.article_name = objectData.optString("article_name");
                    spritualMaterialSingleArticleBean.article_image = objectData.optString("article_image");
                    spritualMaterialSingleArticleBean.article_date = objectData.optString("article_date");
                    spritualMaterialSingleArticleBean.created_at = objectData.optString("created_at");
                    // If "books" is not an array, or an entry is not an object, the exception
                    // lands in the catch below. Books already added stay, status stays 1, and
                    // SUCCESS is still sent. For example, with three entries where the second is a
                    // number, the list holds only the first book.
                    if (objectData.has("books")) {
                        JSONArray bookArray = objectData.getJSONArray("books");
                        if (bookArray.length() > 0) {
                            for (int i = 0; i < bookArray.length(); i++) {
                                JSONObject objectBook = bookArray.getJSONObject(i);
                                SpritualMaterialSingleBooksBean spritualMaterialSingleBooksBean = new SpritualMaterialSingleBooksBean();
                                spritualMaterialSingleBooksBean.book_code = objectBook.optString("book_code");
                                spritualMaterialSingleBooksBean.book_name_cn = objectBook.optString("book_name_cn");
                                spritualMaterialSingleBooksBean.book_name_en = objectBook.optString("book_name_en");
                                spritualMaterialSingleBooksBean.chapter = objectBook.optString("chapter");
                                spritualMaterialSingleBooksBean.verse = objectBook.optString("verse");
                                // Books keep the order in which the server lists them.
                                spritualMaterialSingleArticleBean.arrayListBooks.add(spritualMaterialSingleBooksBean);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs exactly once per reply, whether or not parsing got through.
        doCallBack(status, msg);
    }


    /**
     * context must be an Activity; the cast is outside the try, so a different Context throws.
     * Code 1 maps to SUCCESS. Code 2 calls Utils.TokenExpired with the message and skips the
     * listener. Every other code maps to FAIL, passed with its raw value.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SPIRITUAL_MATERIAL_SINGLE_ARTICLE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        // This branch only sees codes of 3 and above, because 2 is handled first.
                        responseListener.onResponse(Const.SPIRITUAL_MATERIAL_SINGLE_ARTICLE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SPIRITUAL_MATERIAL_SINGLE_ARTICLE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    // A failure inside the listener or TokenExpired is caught and logged here and
                    // goes no further.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
