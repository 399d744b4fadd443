/*
 * Fetches the teams for the oid stored in preferences and turns them into GetMyChurchTeamBean
 * objects, with the first team of the page pre-selected. execute posts a JSON payload through
 * WebInterface. A non-empty response goes to parse, which rebuilds the public list. Each path that
 * gets a response from WebInterface ends in doCallBack, which reports to the ResponseListener on
 * the Activity's UI thread. There are no paging totals, so callers only get the list.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetMyChurchTeamBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyChurchTeamApi {

    private JSONObject request;
    private JSONObject data;

    Context context;
    ResponseListener responseListener;

    /**
     * Null until a parse gets past the status and message keys, then replaced by a new list on
     * every parse.
     */
    public ArrayList<GetMyChurchTeamBean> getMyChurchTeamBeanArrayList;
    /**
     * Reused as the loop's working bean. After a parse it refers to the last team added, or keeps
     * an earlier value when no entries were parsed.
     */
    GetMyChurchTeamBean getMyChurchTeamBean;

    public GetMyChurchTeamApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * Sends {"data": {lang_type, user_id, token, oid, page, limit}} and always returns null. The
     * outcome arrives through the ResponseListener.
     */
    public Void execute(int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The oid from preferences is sent with the user fields. If it was never saved, "" is
            // sent.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", page);
            // Page size is the fixed number 50, not the Const.LIMIT used by the other list
            // requests.
            request.put("limit", 50);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_CHURCH_TEAM, data.toString(), new DataResponseListener() {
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
                    // A null or empty body counts as a failure and reports code -2.
                    if (results != null && !results.equals("")) {
                        parse(results);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // If the payload cannot be built, nothing is posted and no callback follows.
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        int status = 0;
        // When the body is not valid JSON or lacks status, code 0 is reported as FAIL.
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject obj1 = new JSONObject(result);
            status = obj1.getInt("status");
            message = obj1.getString("message");

            // Reset before the status check, so a failed response yields an empty list.
            getMyChurchTeamBeanArrayList = new ArrayList<>();
            if (status == 1) {
                if (obj1.has("data")) {
                    JSONArray jsonArray = obj1.getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            getMyChurchTeamBean = new GetMyChurchTeamBean();
                            // Only the first team of each parsed page is marked selected. An empty
                            // data array leaves nothing selected.
                            if (i == 0) {
                                getMyChurchTeamBean.isSelected = true;
                            } else {
                                getMyChurchTeamBean.isSelected =false;
                            }
                            getMyChurchTeamBean.oid = object.optString("oid");
                            getMyChurchTeamBean.team_id = object.optString("team_id");
                            getMyChurchTeamBean.title = object.optString("title");
                            getMyChurchTeamBean.description = object.optString("description");
                            getMyChurchTeamBean.created_at = object.optString("created_at");
                            getMyChurchTeamBean.ocname = object.optString("ocname");

                            getMyChurchTeamBeanArrayList.add(getMyChurchTeamBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception partway through keeps the teams added so far. The status already read
            // still decides SUCCESS or FAIL.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }


    /**
     * The context must be an Activity for the cast. Code 1 means SUCCESS, and code 2 goes to
     * Utils.TokenExpired with msg and skips the listener. Every other code, such as -2 from a
     * network failure, reports FAIL with that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
