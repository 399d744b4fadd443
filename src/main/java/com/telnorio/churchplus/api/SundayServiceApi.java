/*
 * Fetches one page of Sunday service entries from the backend and turns the JSON reply into beans.
 * execute builds a request from the stored user id, token and oid, plus the page number and the
 * fixed limit, and posts it. The network listener hands a non-empty reply to parse, and sends
 * every other outcome straight to doCallBack with code -2. parse fills sundayServiceBeanArrayList
 * and passes the server status to doCallBack, which reports on the UI thread. The listener
 * receives only a code, so a caller reads the parsed list from this object's public field after a
 * SUCCESS.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SundayServiceBean;
import com.telnorio.churchplus.bean.SundayServiceCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SundayServiceApi {
    /**
     * Replaced by a new list only when a reply has status 1. After any other reply it keeps its
     * earlier value, which is null until the first success.
     */
    public ArrayList<SundayServiceBean> sundayServiceBeanArrayList = null;

    public Context context;
    private JSONObject request, data;
    public ResponseListener responseListener;
    /**
     * Scratch references reused for each item while parsing; after parse they point at the last
     * beans built.
     */
    SundayServiceBean sundayServiceBean;
    SundayServiceCommentBean sundayServiceCommentBean;

    public SundayServiceApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null; the outcome arrives later through responseListener. The page value is
     * sent as given, and the limit comes from Const.LIMIT.
     */
    public Void execute(final int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Missing preferences are sent as empty strings rather than left out of the request.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);

            // The fields travel nested under a single "data" key, e.g.
            // {"data":{"page":1,"limit":...}}.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SUNDAY_SERVICE, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    // A null or empty body counts as a failure: parse is skipped and doCallBack
                    // gets -2 with an empty message.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String failureReason) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String failureReason, Exception e) {
                    // Only this failure path passes a readable message; the other two pass an
                    // empty one.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String response) {
        // Starting at 0 makes a body that is not JSON at all, such as plain text, report FAIL with
        // code 0.
        int status = 0;
        String message = null;

        try {
            Utils.print("result", response);
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getInt("status");
            // getString throws if "message" is absent. A status other than 1 that was already read
            // is kept, so {"status":2} still reaches the token-expired branch, with a null
            // message.
            message = jsonObject.getString("message");
            if (status == 1) {
                // Only status 1 reads "data". A status 1 reply without that array throws, and the
                // callback then reports FAIL with code 0.
                JSONArray dataArray = jsonObject.getJSONArray("data");
                sundayServiceBeanArrayList = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject innerJobj = dataArray.getJSONObject(i);
                    sundayServiceBean=new SundayServiceBean();
                    // optString yields an empty string for a missing key, so absent fields never
                    // stop the loop.
                    sundayServiceBean.ss_id=innerJobj.optString("ss_id");
                    sundayServiceBean.title=innerJobj.optString("title");
                    sundayServiceBean.service_date=innerJobj.optString("service_date");
                    sundayServiceBean.video=innerJobj.optString("video");
                    sundayServiceBean.image=innerJobj.optString("image");
                    sundayServiceBean.speaker_id=innerJobj.optString("speaker_id");
                    sundayServiceBean.speaker_name=innerJobj.optString("speaker_name");
                    sundayServiceBean.speaker_photo=innerJobj.optString("speaker_photo");
                    sundayServiceBean.speaker_description=innerJobj.optString("speaker_description");
                    sundayServiceBean.content_and_outline=innerJobj.optString("content_and_outline");
                    sundayServiceBean.created_at=innerJobj.optString("created_at");
                    sundayServiceBean.total_comments=innerJobj.optString("total_comments");
                    // A "comments" key that holds something other than an array throws here. That
                    // drops this item and, through the catch, turns the whole reply into FAIL code
                    // 0.
                    if (innerJobj.has("comments")) {
                        JSONArray commentArray = innerJobj.getJSONArray("comments");
                        if (commentArray.length() > 0) {
                            for (int j = 0; j < commentArray.length(); j++) {
                                JSONObject commentObject = commentArray.getJSONObject(j);
                                sundayServiceCommentBean=new SundayServiceCommentBean();
                                sundayServiceCommentBean.comment_id=commentObject.optString("comment_id");
                                sundayServiceCommentBean.user_id=commentObject.optString("user_id");
                                sundayServiceCommentBean.comments=commentObject.optString("comments");
                                sundayServiceCommentBean.user_name=commentObject.optString("user_name");
                                sundayServiceCommentBean.created_at=commentObject.optString("created_at");
                                // Each comment is appended to the bean's own list, in reply order.
                                sundayServiceBean.arrayListComment.add(sundayServiceCommentBean);
                            }
                        }
                    }
                    // The item is added only after its comments are read, so an item whose
                    // comments fail to parse never enters the list.
                    sundayServiceBeanArrayList.add(sundayServiceBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Demoting 1 to 0 keeps a half-built list from being reported as SUCCESS; other
            // statuses pass through unchanged.
            if (status == 1) status = 0;
        }
        // Reached on every path out of parse, so each reply handed to parse produces exactly one
        // callback.
        doCallBack(status, message);
    }


    /**
     * context must be an Activity: the cast is outside the try below, so any other Context throws
     * in the calling thread and no callback runs. Codes map as follows: 1 goes to SUCCESS, 2 goes
     * to the token-expired handler with msg, and every other value goes to FAIL with that code,
     * e.g. -2 for transport errors or 3 from the server.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SUNDAY_SERVICE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        // For code 2 responseListener is not called at all; Utils.TokenExpired
                        // receives the server's message instead.
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
