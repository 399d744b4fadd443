/*
 * Sends a paged keyword search to the server and turns the reply into a list of results that
 * callers read from public fields once the listener is notified. execute builds the request from
 * stored credentials and its arguments, posts it, and hands any non-empty reply to parse, while
 * empty replies and transport failures go straight to doCallBack with code -2. parse fills
 * searchChurchDataBeanArrayList, totalPage and totalCount, then calls doCallBack, which moves to
 * the UI thread and maps the server status to SUCCESS, FAIL or the token-expiry flow. The search
 * type is kept in a field because parse uses it to choose which JSON keys fill each result.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.SearchChurchDataBean;
import com.telnorio.churchplus.bean.SearchChurchTeamDataBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchChurchDataApi {
    /**
     * Starts as null and is replaced by a new list only when parse gets past reading "status" and
     * "message", so callers should read it after the listener fires.
     */
    public ArrayList<SearchChurchDataBean> searchChurchDataBeanArrayList;
    public ResponseListener responseListener;
    public Context context;
    /**
     * Both keep their previous value when a new reply omits the matching key, so a reply without
     * "total_page" leaves the old page count in place.
     */
    public String totalPage = null;
    public String totalCount = "";
    private JSONObject request, data;
    public SearchChurchTeamDataBean searchChurchTeamDataBean;
    public ArrayList<SearchChurchTeamDataBean> searchChurchTeamDataBeanArrayList;
    /**
     * Written by execute and read later by parse; the value 2 changes which JSON keys fill a
     * result's title and module.
     */
    private int search_type = 0;

    public SearchChurchDataApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;

    }

    /**
     * Always returns null, and the outcome arrives only through the ResponseListener. If building
     * the body throws JSONException, the error is only logged, no request is posted and the
     * listener is never called.
     */
    public Void execute(String search_text, int search_type, int current_page_number) {
        request = new JSONObject();
        data = new JSONObject();
        this.search_type = search_type;
        try {

            // Missing preferences become empty strings, so a request is still posted rather than
            // failing locally.
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("keyword", search_text);
            request.put("search_type", search_type);
            request.put("page", current_page_number);
            request.put("limit", Const.LIMIT);
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SEARCH_CHURCH_DATA, data.toString(),
                    new DataResponseListener() {

                        @Override
                        public void onResponse(String result) {
                            // A null or empty reply is treated like a transport failure: code -2,
                            // reported as FAIL with no toast.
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
                            // A failure message equal to "SocketTimeoutException", in any letter
                            // case, maps to code -2 like any other failure, so the listener
                            // receives FAIL.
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
        // These defaults survive a malformed body or a missing "status", so doCallBack then
        // reports FAIL with code 0.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // getString throws when "message" is missing; status is already read by then, so a
            // reply with status 1 and no message still ends in SUCCESS, with the list left as it
            // was before this parse.
            message = jsonObject.getString("message");

            if (jsonObject.has("total_page"))
                totalPage = jsonObject.getString("total_page");

            if (jsonObject.has("total_count"))
                totalCount = jsonObject.getString("total_count");

            // Reset for every status, so a failing reply leaves callers an empty list rather than
            // the previous page.
            searchChurchDataBeanArrayList = new ArrayList<SearchChurchDataBean>();

            if (status == 1) {
                if (jsonObject.has("data")) {
                    // A "data" value that is an object or a string instead of an array is skipped,
                    // giving an empty list with the reply's own status.
                    if (jsonObject.get("data") instanceof JSONArray) {
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");

                        if (jsonArrayData.length() > 0) {
                            for (int i = 0; i < jsonArrayData.length(); i++) {

                                JSONObject jsonObject2 = jsonArrayData.getJSONObject(i);
                                SearchChurchDataBean dataBean = new SearchChurchDataBean();

                                // The id comes from the first of these keys present, in this
                                // order; an item carrying both "activity_id" and "event_id" gets
                                // the activity id, and an item with none of them has no id
                                // assigned.
                                if (jsonObject2.has("ss_id")) {
                                    dataBean.id = jsonObject2.optString("ss_id");
                                } else if (jsonObject2.has("activity_id")) {
                                    dataBean.id = jsonObject2.optString("activity_id");
                                } else if (jsonObject2.has("follower_id")) {
                                    dataBean.id = jsonObject2.optString("follower_id");
                                } else if (jsonObject2.has("tutorial_id")) {
                                    dataBean.id = jsonObject2.optString("tutorial_id");
                                } else if (jsonObject2.has("serving_id")) {
                                    dataBean.id = jsonObject2.optString("serving_id");
                                } else if (jsonObject2.has("event_id")) {
                                    dataBean.id = jsonObject2.optString("event_id");
                                }

                                // For search type 2 the keys shift: an item
                                // {"title":"T","description":"D"} becomes title "D" and module
                                // "T"; for other types the title is "T" and the module comes from
                                // "module". optString gives an empty string for a missing key.
                                if (search_type != 2)
                                    dataBean.title = jsonObject2.optString("title");
                                else
                                    dataBean.title = jsonObject2.optString("description");

                                dataBean.oid = jsonObject2.optString("oid");
                                dataBean.ocname = jsonObject2.optString("ocname");
                                dataBean.oename = jsonObject2.optString("oename");
                                dataBean.created_at = jsonObject2.optString("created_at");

                                if (search_type != 2)
                                    dataBean.module = jsonObject2.optString("module");
                                else
                                    dataBean.module = jsonObject2.optString("title");

                                // If an item throws (for example, an array entry that is not an
                                // object), the loop stops there, and the catch still calls
                                // doCallBack with status 1, so the listener sees SUCCESS with only
                                // the items parsed before it.
                                searchChurchDataBeanArrayList.add(dataBean);
                            }
                        }
                    }
                }
            }

        } catch (Exception error) {
            error.printStackTrace();
        }
        doCallBack(status, message);
    }

    private void parseTeam(String result) {
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");

            if (jsonObject.has("total_page"))
                totalPage = jsonObject.getString("total_page");

            searchChurchTeamDataBeanArrayList = new ArrayList<SearchChurchTeamDataBean>();

            if (status == 1) {
                if (jsonObject.has("data")) {
                    if (jsonObject.get("data") instanceof JSONArray) {
                        JSONArray jsonArrayData = jsonObject.getJSONArray("data");

                        if (jsonArrayData.length() > 0) {
                            for (int i = 0; i < jsonArrayData.length(); i++) {

                                JSONObject jsonObject2 = jsonArrayData.getJSONObject(i);
                                searchChurchTeamDataBean = new SearchChurchTeamDataBean();

                                searchChurchTeamDataBean.post_id = jsonObject2.optString("post_id");
                                searchChurchTeamDataBean.team_leader_image = jsonObject2.optString("team_leader_image");
                                searchChurchTeamDataBean.team_leader_name = jsonObject2.optString("team_leader_name");
                                searchChurchTeamDataBean.team_leader_email = jsonObject2.optString("team_leader_email");
                                searchChurchTeamDataBean.owner_id = jsonObject2.optString("owner_id");
                                searchChurchTeamDataBean.title = jsonObject2.optString("title");
                                searchChurchTeamDataBean.description = jsonObject2.optString("description");
                                searchChurchTeamDataBean.image = jsonObject2.optString("image");
                                searchChurchTeamDataBean.created_at = jsonObject2.optString("created_at");
                                searchChurchTeamDataBean.post_type = jsonObject2.optString("post_type");
                                searchChurchTeamDataBean.is_allow_to_add_post = jsonObject2.optString("is_allow_to_add_post");
                                searchChurchTeamDataBean.is_close = jsonObject2.optString("is_close");
                                searchChurchTeamDataBean.close_reason = jsonObject2.optString("close_reason");
                                searchChurchTeamDataBean.total_comments = jsonObject2.optString("total_comments");
                                searchChurchTeamDataBean.total_prey = jsonObject2.optString("total_prey");

                                if (jsonObject2.has("comments")) {

                                }

                                if (jsonObject2.has("prey")) {

                                }

                                searchChurchTeamDataBeanArrayList.add(searchChurchTeamDataBean);
                            }
                        }
                    }
                }
            }

        } catch (Exception error) {
            error.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * context must be an Activity, because the cast happens outside the try and any other Context
     * throws ClassCastException on the calling thread. Code 1 gives SUCCESS; 2 hands msg to the
     * token-expiry flow without calling the listener; above 2 shows a toast and then gives FAIL; 0
     * or below gives FAIL with no toast.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1)
                        responseListener.onResponse(Const.SEARCH_CHURCH_DATA, Const.API_RESULT.SUCCESS, code);
                    else if (code == 2)
                        Utils.TokenExpired(context, msg);
                    else if (code > 1) {
                        // "" + msg turns a null message into the text "null", which happens for a
                        // status above 2 with no "message" key.
                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();

                        responseListener.onResponse(Const.SEARCH_CHURCH_DATA, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0)
                        responseListener.onResponse(Const.SEARCH_CHURCH_DATA, Const.API_RESULT.FAIL, code);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            };
        });
    }
}
