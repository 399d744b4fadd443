/*
 * Fetches one page of serving-church entries for the organisation id stored in preferences, each
 * with its embedded comments, and keeps them in servingChurchBeanArrayList for the caller to read
 * once notified. execute posts the request and passes any non-empty reply to parse, while empty
 * replies and failures go to doCallBack with code -2. parse builds one ServingChurchBean per array
 * item and attaches a ServingChurchCommentBean for each entry of that item's "comments" array,
 * then doCallBack reports the status on the UI thread. Statuses above 2 are reported as FAIL
 * without showing any message.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.ServingChurchBean;
import com.telnorio.churchplus.bean.ServingChurchCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServingChurchApi {
    public Context context;
    public ResponseListener responseListener;
    private JSONObject request, data;
    public ArrayList<ServingChurchBean> servingChurchBeanArrayList;
    /**
     * Scratch fields reused for every item and comment; after a parse they point at the last beans
     * built, which are the same objects held in the lists.
     */
    ServingChurchBean servingChurchBean;
    ServingChurchCommentBean servingChurchCommentBean;

    public ServingChurchApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;

    }

    /**
     * Always returns null, and results come only through the listener. A JSONException while
     * building the body is only logged, and it ends the call with no request and no callback.
     */
    public Void execute(int current_page_number) {
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The organisation scope comes from PREF_OID and defaults to an empty string, so it
            // has to be stored before this call if the server is to receive a real id.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", current_page_number);
            request.put("limit", Const.LIMIT);
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SERVING_CHURCH, data.toString(),
                    new DataResponseListener() {

                        @Override
                        public void onResponse(String result) {
                            if (result != null && !result.equals("")) {
                                parse(result);
                            } else
                                doCallBack(-2, "");
                        }

                        @Override
                        public void onFailure(String error) {
                            doCallBack(-2, "");
                        }

                        @Override
                        public void onFailure(String error, Exception e) {
                            // Any failure, including "SocketTimeoutException", maps to code -2
                            // and reports FAIL to the listener.
                            doCallBack(-2,
                                    context.getString(R.string.temporary_server_down));
                        }
                    });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }

        return null;

    }

    private void parse(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            // Created only after status and message are read, so a malformed reply or one without
            // "message" leaves the previous list in place while the callback still uses whatever
            // status was read.
            servingChurchBeanArrayList = new ArrayList<ServingChurchBean>();
            if (status == 1) {
                if (jsonObject.has("data")) {
                    // getJSONArray throws when "data" is not an array, which stops parsing after
                    // the status is already read; a reply with status 1 and a non-array "data"
                    // therefore reports SUCCESS with an empty list.
                    JSONArray jsonArrayData = jsonObject.getJSONArray("data");
                    if (jsonArrayData.length() > 0) {
                        for (int i = 0; i < jsonArrayData.length(); i++) {
                            JSONObject jsonObject2 = jsonArrayData.getJSONObject(i);
                            servingChurchBean = new ServingChurchBean();
                            servingChurchBean.oid = jsonObject2.optString("oid");
                            servingChurchBean.serving_id = jsonObject2.optString("serving_id");
                            servingChurchBean.title = jsonObject2.optString("title");
                            servingChurchBean.image = jsonObject2.optString("image");
                            servingChurchBean.description = jsonObject2.optString("description");
                            servingChurchBean.service_location = jsonObject2.optString("service_location");
                            servingChurchBean.created_at = jsonObject2.optString("created_at");
                            // Copied as the server's string; it is not counted from the embedded
                            // comments below.
                            servingChurchBean.total_comments = jsonObject2.optString("total_comments");
                            // Comments are appended to the bean's own arrayListComment in server
                            // order. A "comments" value that is not an array throws and stops the
                            // whole parse at this item, leaving only the earlier items in the
                            // list.
                            if (jsonObject2.has("comments")) {
                                JSONArray jsonObject_comment = jsonObject2.getJSONArray("comments");
                                if (jsonObject_comment.length() > 0) {
                                    for (int j = 0; j < jsonObject_comment.length(); j++) {
                                        JSONObject jsonObject3 = jsonObject_comment.getJSONObject(j);
                                        servingChurchCommentBean = new ServingChurchCommentBean();
                                        servingChurchCommentBean.comment_id = jsonObject3.optString("comment_id");
                                        servingChurchCommentBean.user_id = jsonObject3.optString("user_id");
                                        servingChurchCommentBean.comments = jsonObject3.optString("comments");
                                        servingChurchCommentBean.user_name = jsonObject3.optString("user_name");
                                        servingChurchCommentBean.created_at = jsonObject3.optString("created_at");
                                        servingChurchBean.arrayListComment.add(servingChurchCommentBean);
                                    }
                                }
                            }

                            servingChurchBeanArrayList.add(servingChurchBean);
                        }
                    }
                }
            }

        } catch (Exception error) {
            error.printStackTrace();
        }
        // Runs on every path, so the listener still hears back when parsing fails, with status 0
        // for an unreadable body.
        doCallBack(status, message);
    }

    /**
     * Needs an Activity as context, since the cast sits outside the try. Code 1 gives SUCCESS; 2
     * passes msg to the token-expiry flow without calling the listener; any other value, including
     * the -2 from a failed request, gives FAIL with that code passed along.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1)
                        responseListener.onResponse(Const.GET_SERVING_CHURCH, Const.API_RESULT.SUCCESS, code);
                    else if (code == 2)
                        Utils.TokenExpired(context, msg);
                    else if (code > 1) {
                        responseListener.onResponse(Const.GET_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0)
                        responseListener.onResponse(Const.GET_SERVING_CHURCH, Const.API_RESULT.FAIL, code);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            };
        });
    }
}
