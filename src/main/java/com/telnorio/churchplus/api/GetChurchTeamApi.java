/*
 * Loads one page of the stored church's teams for the signed-in user and reports the outcome to a
 * ResponseListener on the UI thread. execute posts user id, token, oid, the given page and a fixed
 * limit; a non-empty reply goes to parse, which rebuilds getChurchTeamBeanArrayList, while
 * failures and empty bodies reach doCallBack directly as status -2. The list is replaced only on
 * status 1, so it is meaningful to read after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetChurchTeamBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetChurchTeamApi {
    ResponseListener responseListener;
    /**
     * Holds only the page from the latest status-1 reply; earlier pages are not merged in, and
     * after a failure it keeps its old value, or null.
     */
    public ArrayList<GetChurchTeamBean> getChurchTeamBeanArrayList;
    Context context;
    /**
     * Points only at the last bean built; each loop pass creates a new instance before adding it.
     */
    GetChurchTeamBean getChurchTeamBean;
    private JSONObject data, request;

    public GetChurchTeamApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * page is sent unchanged; this class keeps no page counter. Returns null, and a JSON-building
     * error is only logged, with no callback.
     */
    public Void execute(int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {

            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            request.put("page", page);
            // The page size sent with every request is fixed at 50.
            request.put("limit", 50);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CHURCH_TEAM, data.toString(), new DataResponseListener() {


                @Override
                public void onFailure(java.lang.String error, java.lang.Exception excep) {
                    // A socket timeout becomes status -2, the same as every
                    // other failure.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is reported as status -2 without parsing.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                    } else {
                        parse(result);
                    }

                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: " + "Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * status starts at 0 and msg at null, so a body that is not JSON or lacks an integer "status"
     * reports 0 and FAIL.
     */
    private void parse(String result) {
        JSONObject jobj;
        String msg = null;
        int status = 0;
        try {
            Utils.print("result", result);
            jobj = new JSONObject(result);
            status = jobj.getInt("status");
            msg = jobj.getString("message");
            if (status == 1) {
                // The new empty list is in place before "data" is read, so a status-1 reply whose
                // "data" is not an array still reports SUCCESS with an empty list, and an
                // exception midway keeps the entries already added.
                getChurchTeamBeanArrayList = new ArrayList<>();
                JSONArray jsonArray = jobj.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsobj = jsonArray.getJSONObject(i);
                        getChurchTeamBean = new GetChurchTeamBean();
                        // optString gives an empty string for a missing key, so absent fields do
                        // not stop the loop.
                        getChurchTeamBean.oid = jsobj.optString("oid");
                        getChurchTeamBean.team_id = jsobj.optString("team_id");
                        getChurchTeamBean.title = jsobj.optString("title");
                        getChurchTeamBean.description = jsobj.optString("description");
                        getChurchTeamBean.created_at = jsobj.optString("created_at");
                        getChurchTeamBean.participant_apply_status = jsobj.optString("participant_apply_status");
                        getChurchTeamBean.participant_status = jsobj.optString("participant_status");
                        getChurchTeamBeanArrayList.add(getChurchTeamBean);
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, msg);
    }

    /**
     * The cast runs outside the try, so the context must be an Activity. Status 1 gives SUCCESS,
     * and every other value except 2 gives FAIL with the status passed along, e.g. 3 or -2.
     */
    private void doCallBack(final int status, final String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_CHURCH_TEAM, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {
                        // Status 2 passes the server message to Utils.TokenExpired, and the
                        // listener is not called.
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_CHURCH_TEAM, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_CHURCH_TEAM, Const.API_RESULT.FAIL, status);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: " + "Exception :: ", e + "");
                }
            }
        });
    }

}
