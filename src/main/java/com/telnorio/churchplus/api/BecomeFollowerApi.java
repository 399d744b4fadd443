/*
 * Fetches one page of follower entries from the server and turns the JSON reply into
 * BecomeFollowerBean objects, each with its comments. execute builds the request from stored
 * preferences and the page number, then posts it. The web callback sends transport failures and
 * empty bodies straight to doCallBack with code -2, and hands any other body to parse. parse fills
 * becomeFollowerBeanArrayList and always finishes by calling doCallBack with the server status,
 * which runs on the UI thread and maps that status to a listener result or to token-expired
 * handling.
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

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BecomeFollowerApi {

    /**
     * Both objects are replaced on every execute call; data wraps request under the key "data".
     */
    private JSONObject request, data;
    public Context context;
    public ResponseListener responseListener;
    /**
     * Replaced with a new list each time a reply with status 1 is parsed, so pages are not
     * accumulated here; with any other status it keeps its previous value, which is null before
     * the first success. The listener callback passes only the request constant, the result and
     * the code, so callers read the parsed entries from this field.
     */
    public ArrayList<BecomeFollowerBean> becomeFollowerBeanArrayList;
    /**
     * Reused as the loop variable in parse; after a parse it refers to the last entry built.
     */
    BecomeFollowerBean becomeFollowerBean;

    public BecomeFollowerApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Sends the request asynchronously and always returns null; the outcome arrives later through
     * the listener. page and Const.LIMIT are sent as given, so paging depends entirely on the
     * caller's page number. A JSONException while building the request is only logged, and no
     * callback follows.
     */
    public Void execute(int page) {

        request = new JSONObject();
        data = new JSONObject();

        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // Missing preferences fall back to empty strings, so the request is still sent and the
            // server's status decides the outcome.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", page);
            request.put("limit", Const.LIMIT);

            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_BECOME_FOLLOWER, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A socket timeout is routed as code -2 like other transport errors, so it ends
                    // in a FAIL callback.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is treated like a transport failure (code -2) and never
                    // reaches the JSON parser.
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

        // Starting at 0 means unparseable JSON, or a reply without an integer status, reaches
        // doCallBack as FAIL.
        int status = 0;
        String message = null;

        try {
            Utils.print("result", result);
            JSONObject object = new JSONObject(result);

            status = object.getInt("status");
            message = object.getString("message");

            // Entries are read only for status 1; for any other status only the status and message
            // are passed on.
            if (status == 1) {
                JSONArray jsonArray = object.getJSONArray("data");
                // Created before the loop, so a status-1 reply with an empty data array leaves an
                // empty list rather than null.
                becomeFollowerBeanArrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    becomeFollowerBean = new BecomeFollowerBean();

                    // optString returns an empty string for a missing key, so absent fields never
                    // make the parse fail.
                    becomeFollowerBean.follower_id = jsonObject.optString("follower_id");
                    becomeFollowerBean.title = jsonObject.optString("title");
                    becomeFollowerBean.image = jsonObject.optString("image");
                    becomeFollowerBean.description = jsonObject.optString("description");
                    becomeFollowerBean.course_content = jsonObject.optString("course_content");
                    becomeFollowerBean.course_time = jsonObject.optString("course_time");
                    becomeFollowerBean.course_location = jsonObject.optString("course_location");
                    becomeFollowerBean.created_at = jsonObject.optString("created_at");
                    becomeFollowerBean.total_comments = jsonObject.optString("total_comments");
                    // Without a comments key the entry has no comments; a comments value that is
                    // not an array throws, and the catch below handles it.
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

                    // An entry is added only after all its comments are read, so an exception ends
                    // the loop with only fully read entries in the list.
                    becomeFollowerBeanArrayList.add(becomeFollowerBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after an exception. If status had already been read as 1, the callback still
        // reports SUCCESS with whatever entries were added before the failure.
        doCallBack(status, message);
    }

    /**
     * Context must be an Activity; the cast sits outside the Runnable's try, so any other Context
     * throws here. Example: a transport failure passes -2, which skips the first three branches
     * and reports FAIL with code -2.
     */
    private void doCallBack(int code, String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_BECOME_FOLLOWER, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_BECOME_FOLLOWER, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
