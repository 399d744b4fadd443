/*
 * Fetches one page of a single reading plan's days, each with its list of books, for the plan id
 * kept in preferences. execute posts the request through WebInterface.doPostRequest. parse turns
 * the reply into SpiritualGetReadingPlanDetailBean objects holding nested
 * SpiritualGetReadingPlanDetailBooksBean entries and records total_page. doCallBack then reports
 * the status to the ResponseListener on the UI thread. The caller must store
 * PREF_SPIRITUAL_READING_PLAN_ID before calling execute, and reads the public list and total_page
 * after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanDetailBean;
import com.telnorio.churchplus.bean.SpiritualGetReadingPlanDetailBooksBean;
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
 * This class is used to call get reading plan Detail api
 */
public class SpiritualGetReadingPlanDetailApi {
    /**
     * Cast to Activity in doCallBack, so it must be an Activity instance; it also supplies
     * resources and preferences.
     */
    public Context context;
    public ResponseListener responseListener;
    public ArrayList<SpiritualGetReadingPlanDetailBean> spiritualGetReadingPlanDetailBeanArrayList;
    /**
     * Null until a reply carries total_page, and overwritten only when a later reply has the key,
     * so an older value survives a reply without it.
     */
    public String total_page = null;
    private JSONObject request, data;

    /**
     * Instantiates a new SpiritualGetReadingPlanDetailApi.
     *
     * @param context          the context
     * @param responseListener the response listener
     */
    public SpiritualGetReadingPlanDetailApi(Context context, ResponseListener responseListener) {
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
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The plan id comes from preferences, not from a parameter; if it was never stored,
            // the empty default is sent.
            request.put("rp_id", Pref.getStringValue(context, Const.PREF_SPIRITUAL_READING_PLAN_ID, ""));
            request.put("page", pageNo);
            // Uses Const.LIMIT20 here, while the plan list request uses Const.LIMIT.
            request.put("limit", Const.LIMIT20);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_READING_PLAN_DETAIL, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(String result) {
                    // A null or empty reply skips parsing and is reported as status -2, which the
                    // listener gets as FAIL.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                    } else {
                        parse(result);
                    }
                }

                @Override
                public void onFailure(String error, Exception exception) {
                    // Every failure, a timeout included, becomes -2 and reaches the listener as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // The one-argument failure also maps to -2, but passes an empty message.
                    doCallBack(-2, "");
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }

        // Always null; the outcome is delivered only through the callbacks.
        return null;
    }


    /**
     * This method is used for to parse response
     *
     * @param result the result
     */
    private void parse(String result) {
        String message = null;
        // Default 0 means a reply that is not JSON or has no integer status is reported as FAIL.
        int status = 0;
        try {

            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);

            // status
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            //total_page
            if (jsonObject.has("total_page")) {
                // optString turns a numeric total_page such as 5 into "5", so callers must parse
                // it back if they need a number.
                total_page = jsonObject.optString("total_page");
            }

            // Built only after status and message are read; a reply missing either one leaves the
            // previous list untouched.
            spiritualGetReadingPlanDetailBeanArrayList = new ArrayList<>();

            // Days are parsed only for status 1; other statuses leave the new list empty.
            if (status == 1) {
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            SpiritualGetReadingPlanDetailBean spiritualGetReadingPlanDetailBean = new SpiritualGetReadingPlanDetailBean();
                            // optString gives an empty string for missing keys, so an absent day
                            // field never stops parsing.
                            spiritualGetReadingPlanDetailBean.rp_id = jsonObj.optString("rp_id");
                            spiritualGetReadingPlanDetailBean.day = jsonObj.optString("day");
                            spiritualGetReadingPlanDetailBean.created_at = jsonObj.optString("created_at");

                            //books
                            if (jsonObj.has("books")) {
                                JSONArray jsonArrayBooks = jsonObj.getJSONArray("books");
                                if (jsonArrayBooks.length() > 0) {
                                    for (int j = 0; j < jsonArrayBooks.length(); j++) {
                                        SpiritualGetReadingPlanDetailBooksBean spiritualGetReadingPlanDetailBooksBean = new SpiritualGetReadingPlanDetailBooksBean();
                                        JSONObject jsonObject1 = jsonArrayBooks.getJSONObject(j);
                                        spiritualGetReadingPlanDetailBooksBean.rpd_id = jsonObject1.optString("rpd_id");
                                        spiritualGetReadingPlanDetailBooksBean.book = jsonObject1.optString("book");
                                        spiritualGetReadingPlanDetailBooksBean.is_read = jsonObject1.optString("is_read");
                                        spiritualGetReadingPlanDetailBooksBean.book_name_cn = jsonObject1.optString("book_name_cn");
                                        spiritualGetReadingPlanDetailBooksBean.book_name_en = jsonObject1.optString("book_name_en");
                                        spiritualGetReadingPlanDetailBooksBean.chapter = jsonObject1.optString("chapter");
                                        // arrayListBooks is used without a null check, so it must
                                        // already be non-null on a new
                                        // SpiritualGetReadingPlanDetailBean; a null here would end
                                        // parsing through the catch below.
                                        spiritualGetReadingPlanDetailBean.arrayListBooks.add(spiritualGetReadingPlanDetailBooksBean);
                                    }
                                }
                            }
                            spiritualGetReadingPlanDetailBeanArrayList.add(spiritualGetReadingPlanDetailBean);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any parse error, such as a books value that is not an array, stops parsing here;
            // days already added remain, and the callback uses the status read before the error.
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
                    // 1 reports SUCCESS; 2 calls Utils.TokenExpired with the server message
                    // instead of the listener; codes from 3 up and codes of 0 or below, such as
                    // -2, report FAIL with that code.
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_READING_PLAN_DETAIL, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_READING_PLAN_DETAIL, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_READING_PLAN_DETAIL, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    // Listener exceptions are caught and logged so they do not propagate out of
                    // the UI-thread Runnable.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }

        });

    }
}
