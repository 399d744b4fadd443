/*
 * Runs a paged Bible text search on the server and hands the matching entries to a
 * ResponseListener through public fields. execute posts the keyword, version, range, page number
 * and the fixed page size, together with the language index and the stored user id and token.
 * parse reads status, message and the optional totals. On status 1 it builds one
 * SearchBibleBookBean per entry of the reply's data array. doCallBack then tells the listener on
 * the UI thread, and the listener is expected to read searchBibleBookBeanArrayList, total_page and
 * total_count from this object. The context must be an Activity.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SearchBibleBookBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBibleBookApi {
    private JSONObject request,data;
    public ResponseListener responseListener;
    public Context context;
    /**
     * This list is replaced with a new one on each parse that gets past the message field, and the
     * listener reads it after a SUCCESS callback.
     */
    public ArrayList<SearchBibleBookBean> searchBibleBookBeanArrayList;
    /**
     * Both totals stay null until a reply contains them, and they keep earlier values when a later
     * reply omits them.
     */
    public String total_page=null,total_count=null;

    public SearchBibleBookApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * page selects which slice of results is requested; the request also sends Const.LIMIT as the
     * page size.
     */
    public Void execute(String keyword, String current_version, String range, int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            // Unlike the other requests, the language comes from Utils.getCurrentLangIndex rather
            // than from a string resource.
            request.put("lang_type", Utils.getCurrentLangIndex());
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("keyword",keyword);
            request.put("current_version",current_version);
            request.put("range",range);
            request.put("page",page);
            request.put("limit", Const.LIMIT);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SEARCH_BIBLE_DATA, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String errormsg) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String error, Exception e) {
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject response = new JSONObject(result);
             status = response.getInt("status");
            // If message is missing, getString throws here, which skips the totals and the list
            // creation; status keeps its parsed value.
            message = response.getString("message");
            if(response.has("total_page")){
                // optString returns the value as text, so a numeric total such as 12 is stored as
                // "12".
                total_page=response.optString("total_page");
            }
            if(response.has("total_count")){
                total_count=response.optString("total_count");
            }

            // The list is created before the status check, so a non-success reply leaves the
            // listener an empty list instead of the previous results.
            searchBibleBookBeanArrayList = new ArrayList<>();

            if (status == 1) {
                // data must be a JSON array; a missing key or any other type leaves the list
                // empty, even on success.
                if (response.has("data") && (response.get("data") instanceof JSONArray)) {
                    JSONArray dataArray = response.getJSONArray("data");
                    SearchBibleBookBean searchBibleBookBean;
                    if (dataArray.length() > 0) {
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject menuObject = dataArray.getJSONObject(i);
                            searchBibleBookBean = new SearchBibleBookBean();
                            // optString gives an empty string for a missing key, so each bean
                            // field is non-null.
                            searchBibleBookBean.verse=menuObject.optString("verse");
                            searchBibleBookBean.chapter=menuObject.optString("chapter");
                            searchBibleBookBean.book=menuObject.optString("book");
                            searchBibleBookBean.title=menuObject.optString("title");
                            searchBibleBookBean.data=menuObject.optString("data");
                            searchBibleBookBeanArrayList.add(searchBibleBookBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callback runs even after a parsing exception, using whatever status and message were
        // read before it.
        doCallBack(status, message);
    }

    private void doCallBack(final int id, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (id == 1) {
                        responseListener.onResponse(Const.SEARCH_BIBLE_DATA, Const.API_RESULT.SUCCESS, id);
                    } else if (id == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (id > 1) {
                        // Only codes above 2 show the server message in a Toast, and they do so
                        // before the listener is told of the failure.
                        Toast.makeText(context,""+message,Toast.LENGTH_SHORT).show();
                        responseListener.onResponse(Const.SEARCH_BIBLE_DATA, Const.API_RESULT.FAIL, id);
                    } else if (id <= 0) {
                        // Codes 0 and below, including -2 from network failures, report FAIL
                        // without a Toast.
                        responseListener.onResponse(Const.SEARCH_BIBLE_DATA, Const.API_RESULT.FAIL, id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
