/*
 * Loads one follower entry, chosen by the id stored in preferences, with its comments and
 * registration flags. execute posts the request, and the web callback either reports transport
 * failures and empty bodies as code -2 or passes the body to parse. parse builds
 * becomeFollowerBean from the reply's data object and then always calls doCallBack, which reports
 * the status to the listener on the UI thread. Callers read the entry from the public field after
 * a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BecomeFollowerBean;
import com.telnorio.churchplus.bean.BecomeFollowerCommentBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BecomeFollowerSingleApi {

    private JSONObject request, data;
    public Context context;
    public ResponseListener responseListener;
    /**
     * Replaced only when a reply with status 1 is parsed; otherwise it keeps the previous entry,
     * or null before the first success. The listener callback carries no data, so the entry is
     * read from here.
     */
    public BecomeFollowerBean becomeFollowerBean;

    public BecomeFollowerSingleApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The entry to load is read from Const.PREF_FOLLOWER_ID, so that preference must be stored
     * before calling, or an empty id is sent. Returns null immediately. A JSONException while
     * building the request is logged and no callback follows.
     */
    public Void execute() {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("follower_id", Pref.getStringValue(context, Const.PREF_FOLLOWER_ID, ""));

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_SINGLE_BECOME_FOLLOWER, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A transport exception becomes code -2 and therefore a FAIL callback.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // Empty or null bodies also end as code -2 without being parsed.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {

        // Stays 0 when the reply cannot be parsed, which doCallBack reports as FAIL.
        int status = 0;
        String message = null;

        try {
            Utils.print("result", result);
            JSONObject object = new JSONObject(result);

            status = object.getInt("status");
            message = object.getString("message");

            if (status == 1) {
                // Here data is a single object, not an array as in the list request; any other
                // type throws, and the catch below handles it.
                JSONObject jsonObject = object.getJSONObject("data");
                // The new bean is assigned to the field before it is filled, so if parsing fails
                // partway the field holds a partly filled entry while status 1 still produces
                // SUCCESS.
                becomeFollowerBean = new BecomeFollowerBean();

                becomeFollowerBean.follower_id = jsonObject.optString("follower_id");
                becomeFollowerBean.title = jsonObject.optString("title");
                becomeFollowerBean.image = jsonObject.optString("image");
                becomeFollowerBean.description = jsonObject.optString("description");
                becomeFollowerBean.course_content = jsonObject.optString("course_content");
                becomeFollowerBean.course_time = jsonObject.optString("course_time");
                becomeFollowerBean.course_location = jsonObject.optString("course_location");
                becomeFollowerBean.created_at = jsonObject.optString("created_at");
                becomeFollowerBean.total_comments = jsonObject.optString("total_comments");
                // Only this detail request reads these three flags; optString keeps them as
                // strings and gives an empty string when a key is absent.
                becomeFollowerBean.isClose = jsonObject.optString("is_close");
                becomeFollowerBean.isregistration = jsonObject.optString("is_registration");
                becomeFollowerBean.registratable = jsonObject.optString("registratable");
                // Without a comments key the entry simply has no comments; a comments value that
                // is not an array throws and is caught below.
                if (jsonObject.has("comments")){
                    JSONArray jsonArray1 = jsonObject.getJSONArray("comments");
                    if (jsonArray1.length() > 0){
                        for (int j = 0; j < jsonArray1.length(); j++){
                            BecomeFollowerCommentBean becomeFollowerCommentBean = new BecomeFollowerCommentBean();
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);

                            becomeFollowerCommentBean.comment_id = jsonObject1.optString("comment_id");
                            becomeFollowerCommentBean.user_id = jsonObject1.optString("user_id");
                            becomeFollowerCommentBean.comments = jsonObject1.optString("comments");
                            becomeFollowerCommentBean.user_name = jsonObject1.optString("user_name");
                            becomeFollowerCommentBean.created_at = jsonObject1.optString("created_at");

                            becomeFollowerBean.arrayListComment.add(becomeFollowerCommentBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both success and exception, so every reply that reaches parse produces
        // exactly one doCallBack call.
        doCallBack(status, message);
    }

    /**
     * Context must be an Activity, and the cast is outside the try. Code 1 gives SUCCESS, 2 goes
     * to Utils.TokenExpired without a listener call, and 3 or more, or 0 and below, give FAIL with
     * that code.
     */
    private void doCallBack(int code, String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_SINGLE_BECOME_FOLLOWER, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_SINGLE_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_SINGLE_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
