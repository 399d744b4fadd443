/*
 * Requests the spiritual-material articles related to the book and chapter of a first Bible verse,
 * and reports the outcome to a ResponseListener on the Activity's UI thread. execute builds a JSON
 * body wrapped under "data" and posts it through WebInterface. Failures and empty bodies go to
 * doCallBack with -2, and non-empty bodies go to parse. parse fills the public article list and
 * passes the server's status and message to doCallBack, which picks SUCCESS, token expiry or FAIL
 * from the status. Callers read spiritualMaterialArticleBeanArrayList after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.bean.SpiritualMaterialArticleBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Const.API_RESULT;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRelatedSpiritualMaterialListApi {
    /**
     * Both are rebuilt at the start of each execute: request holds the fields, and data wraps it
     * as {"data": request}, which is the body sent to the server.
     */
    private JSONObject request, data;
    public Context context;
    /**
     * Replaced by a fresh list each time parse gets past reading status and message, and it is
     * empty unless status is 1 and "data" has entries. If the body fails to parse before that
     * point, the previous list (or null) stays.
     */
    public ArrayList<SpiritualMaterialArticleBean> spiritualMaterialArticleBeanArrayList;
    public ResponseListener responseListener;

    /**
     * The context must be an Activity, since doCallBack casts it to reach runOnUiThread; it also
     * supplies string resources and preferences.
     */
    public GetRelatedSpiritualMaterialListApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }


    /**
     * Returns null whenever it returns, and the outcome arrives only through responseListener.
     * arrayVerse must be non-null and non-empty: only element 0 is read, and an empty list throws
     * IndexOutOfBoundsException, which the JSONException catch does not handle.
     */
    public Void execute(ArrayList<BibleVerseBean> arrayVerse) {
        request = new JSONObject();
        data = new JSONObject();
        try {


            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // A missing user id or token preference falls back to an empty string, which is still
            // sent.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));

            // Only the first entry's book and chapter go into the request; later entries in
            // arrayVerse are ignored.
            request.put("book", arrayVerse.get(0).book);
            request.put("chapter", arrayVerse.get(0).chapter);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_RELATED_SPIRITUAL_MATERIAL_LIST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Any failure, a timeout included, gives -2 with the server-down text.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // Passes an empty message, so the alert that doCallBack shows for codes of 0
                    // or below gets no text on this path.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // Null and empty bodies are treated like network failures (-2) instead of
                    // being handed to the JSON parser.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            // A failure while building the request is only logged, and no callback is made, so the
            // listener hears nothing for this call.
            Utils.print(String.valueOf(getClass()) + " ::execute:: Exception :: " , "" + e);
            e.printStackTrace();

        }
        return null;
    }


    private void parse(String result) {

        // These defaults hold if the body cannot be parsed: status 0 leads to the alert-and-FAIL
        // branch with a null message.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject mainJsonObject = new JSONObject(result);

            status = mainJsonObject.getInt("status");
            message = mainJsonObject.getString("message");
            spiritualMaterialArticleBeanArrayList = new ArrayList<>();

            if (status == 1) {

                // With status 1 but no "data" key, the list stays empty and SUCCESS is still
                // reported.
                if (mainJsonObject.has("data")) {
                    JSONArray resultJsonArray = mainJsonObject.getJSONArray("data");

                    if (resultJsonArray.length() > 0) {
                        for (int i = 0; i < resultJsonArray.length(); i++) {
                            JSONObject jsonObject = resultJsonArray.getJSONObject(i);
                            SpiritualMaterialArticleBean spiritualMaterialArticleBean = new SpiritualMaterialArticleBean();

                            // optString yields an empty string for absent keys, so missing fields
                            // become "" rather than null.
                            spiritualMaterialArticleBean.article_id = jsonObject.optString("article_id");
                            spiritualMaterialArticleBean.material_id = jsonObject.optString("material_id");
                            spiritualMaterialArticleBean.material_name = jsonObject.optString("material_name");
                            spiritualMaterialArticleBean.category_id = jsonObject.optString("category_id");
                            spiritualMaterialArticleBean.category = jsonObject.optString("category");
                            spiritualMaterialArticleBean.article_name = jsonObject.optString("article_name");
                            spiritualMaterialArticleBean.article_description = jsonObject.optString("article_description");
                            spiritualMaterialArticleBean.article_image = jsonObject.optString("article_image");
                            spiritualMaterialArticleBean.article_date = jsonObject.optString("article_date");
                            spiritualMaterialArticleBean.created_at = jsonObject.optString("created_at");
                            spiritualMaterialArticleBeanArrayList.add(spiritualMaterialArticleBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the catch as well, so a callback is issued whether or not parsing succeeded.
        doCallBack(status, message);
    }


    /**
     * Maps the status to one outcome on the Activity's UI thread: 1 gives SUCCESS, 2 gives
     * token-expiry handling without calling the listener, above 2 gives FAIL, and 0 or below shows
     * an alert with msg and then gives FAIL. For example, status 3 gives FAIL with code 3, and a
     * network failure (-2) shows the alert before FAIL.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_RELATED_SPIRITUAL_MATERIAL_LIST, API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_RELATED_SPIRITUAL_MATERIAL_LIST, API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.GET_RELATED_SPIRITUAL_MATERIAL_LIST, API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    // Exceptions from the listener or alert are caught and logged here instead of
                    // escaping the UI-thread Runnable.
                    e.printStackTrace();
                    Utils.print(String.valueOf(getClass()) + " ::doCallBack:: Exception :: " , "" + e);
                }
            }
        });
    }
}
