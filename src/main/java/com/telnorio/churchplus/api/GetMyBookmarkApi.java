/*
 * Fetches one page of bookmarked verses for the user stored in preferences and turns them into
 * MyBookmarkBean objects, each starting unselected. execute posts a JSON payload through
 * WebInterface. A non-empty response goes to parse, which fills the public list and the paging
 * fields. Each path that gets a response from WebInterface ends in doCallBack, which reports to
 * the ResponseListener on the Activity's UI thread. Callers read myBookmarkBeanArrayList,
 * total_page and total_count after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.MyBookmarkBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyBookmarkApi {

    private JSONObject request;
    private JSONObject data;

    Context context;
    ResponseListener responseListener;

    /**
     * Has no initial value, so it stays null until a parse gets past the status and message keys.
     * After that, every parse gives it a new list.
     */
    public ArrayList<MyBookmarkBean> myBookmarkBeanArrayList;
    /**
     * Overwritten only when the response carries the key, so an earlier page's value survives a
     * response without it.
     */
    public String total_page = null;
    public String total_count = null;

    public GetMyBookmarkApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * Sends {"data": {lang_type, user_id, token, page, limit}} and always returns null. The result
     * arrives only through the ResponseListener.
     */
    public Void execute(int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            // Language is sent as the value of Utils.getCurrentLangIndex, not as a string
            // resource.
            request.put("lang_type", Utils.getCurrentLangIndex());
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_BOOKMARK, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String results) {
                    // A null or empty body is treated like a transport failure, with code -2.
                    if (results != null && !results.equals("")) {
                        parse(results);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // A payload error is only logged. Nothing is posted and the listener is never called.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        int status = 0;
        // With invalid JSON or no status key, code 0 is reported, which the listener sees as FAIL.
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject obj1 = new JSONObject(result);
            status = obj1.getInt("status");
            message = obj1.getString("message");


            if (obj1.has("total_page")) {
                total_page = obj1.optString("total_page");
            }
            if (obj1.has("total_count")) {
                total_count = obj1.optString("total_count");
            }

            // Reset before the status check, so any non-1 status leaves the list empty instead of
            // holding stale bookmarks.
            myBookmarkBeanArrayList = new ArrayList<>();
            if (status == 1) {
                if (obj1.has("data")) {
                    JSONArray jsonArray = obj1.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            MyBookmarkBean getMyFeedBean = new MyBookmarkBean();
                            // Every parsed bookmark starts unselected.
                            getMyFeedBean.isSelected = false;

                            getMyFeedBean.bookmark_id = object.optString("bookmark_id");
                            getMyFeedBean.book = object.optString("book");
                            getMyFeedBean.chapter = object.optString("chapter");
                            getMyFeedBean.book_name_cn = object.optString("book_name_cn");
                            getMyFeedBean.book_name_en = object.optString("book_name_en");
                            getMyFeedBean.verse = object.optString("verse");

                            myBookmarkBeanArrayList.add(getMyFeedBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception mid-loop keeps the entries added so far, and the status already read
            // still decides the callback.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }


    /**
     * The context must be an Activity for the cast. Code 1 means SUCCESS. Code 2 goes to
     * Utils.TokenExpired with msg and not to the listener. Any other code, for example -2 or 3,
     * reports FAIL with that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_MY_BOOKMARK, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_MY_BOOKMARK, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_MY_BOOKMARK, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
