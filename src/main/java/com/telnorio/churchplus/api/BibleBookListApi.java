/*
 * Requests the Bible book list for the user id and token stored in preferences and reports the
 * outcome to a ResponseListener on the UI thread. execute nests the request fields under a "data"
 * key and posts them through WebInterface. A transport failure or an empty body goes straight to
 * doCallBack with code -2, and a non-empty body goes through parse, which fills the public
 * bibleBookListBeanArrayList first. Callers should read that list after a SUCCESS callback, and
 * the context must be an Activity because doCallBack casts it.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BibleBookListBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BibleBookListApi {

    Context context;
    ResponseListener responseListener;
    private JSONObject request, data;
    /**
     * Replaced with a new list only when a reply has status 1; any other outcome leaves its
     * previous contents, or null if no request has succeeded yet.
     */
    public ArrayList<BibleBookListBean> bibleBookListBeanArrayList;
    public BibleBookListBean bibleBookListBean;

    public BibleBookListApi(Context context,ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null, because the result arrives later through responseListener; a user id or
     * token missing from preferences is sent as an empty string.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.BIBLE_BOOK_LIST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String failureMessage, Exception e) {
                    // Both failure kinds and an empty body report code -2, which ends as FAIL;
                    // doCallBack reads msg only for code 2, so here the listener gets just the
                    // code.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String failureMessage) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String APIResponse) {
                    if(APIResponse != null && !APIResponse.equals("")){
                        parse(APIResponse);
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

    // Parse the String in JSONObject
    private void parse(String APIResponse) {
        String msg = null;
        // Stays 0 when the body is not JSON or has no integer status, so a malformed reply reaches
        // doCallBack as FAIL with code 0 and a null msg.
        int responseCode = 0;
        try {
            Utils.print("result", APIResponse);
            JSONObject jsonObject = new JSONObject(APIResponse);
            responseCode = jsonObject.getInt("status");
            msg = jsonObject.getString("message");
            if (responseCode == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                bibleBookListBeanArrayList = new ArrayList<BibleBookListBean>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // An entry that is not an object throws into the catch below, which keeps the
                    // books parsed before it while doCallBack still runs with status 1.
                    JSONObject jsonObjectSub = jsonArray.getJSONObject(i);
                    bibleBookListBean = new BibleBookListBean();
                    bibleBookListBean.id = jsonObjectSub.optString("id");
                    bibleBookListBean.code = jsonObjectSub.optString("code");
                    bibleBookListBean.chinese = jsonObjectSub.optString("chinese");
                    bibleBookListBean.chinese_cn = jsonObjectSub.optString("chinese_cn");
                    bibleBookListBean.english = jsonObjectSub.optString("english");
                    bibleBookListBean.description = jsonObjectSub.optString("description");
                    bibleBookListBean.maxchapter = jsonObjectSub.optString("maxchapter");
                    bibleBookListBeanArrayList.add(bibleBookListBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not parsing threw, so every non-empty reply leads to one doCallBack
        // call.
        doCallBack(responseCode, msg);
    }

    // Do call the particular methods
    private void doCallBack(final int responseCode, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Status 1 is SUCCESS. Status 2 sends the server message to Utils.TokenExpired
                    // without calling the listener. Any other value, e.g. 3, 0 or -2, is FAIL with
                    // that code passed through.
                    if (responseCode == 1) {
                        responseListener.onResponse(Const.BIBLE_BOOK_LIST, Const.API_RESULT.SUCCESS, responseCode);
                    } else if (responseCode > 1) {
                        if (responseCode == 2) {
                            Utils.TokenExpired(context, msg);
                        } else {
                            responseListener.onResponse(Const.BIBLE_BOOK_LIST, Const.API_RESULT.FAIL, responseCode);
                        }
                    } else if (responseCode < 0 || responseCode == 0) {
                        responseListener.onResponse(Const.BIBLE_BOOK_LIST, Const.API_RESULT.FAIL, responseCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
