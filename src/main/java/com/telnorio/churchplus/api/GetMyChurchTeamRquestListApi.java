/*
 * Fetches one page of the current user's church team requests from the backend and turns the JSON
 * reply into MyChurchTeamRequestListBean objects. execute builds a request body from the language
 * string, the stored user id and token, the page number and Const.LIMIT, then posts it. The
 * DataResponseListener either reports a failure status of -2 or hands the reply text to parse.
 * parse fills the public list field and then calls doCallBack, which switches to the UI thread and
 * tells the ResponseListener only the endpoint constant, a SUCCESS or FAIL result and the status
 * code. Callers therefore read the parsed rows from myChurchTeamRequestListBeanArrayList after a
 * SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.MyChurchTeamRequestListBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyChurchTeamRquestListApi
{
    /**
     * Must be an Activity, because doCallBack casts it to post onto the UI thread; execute also
     * uses it for string resources and preferences.
     */
    Context context = null;
    ResponseListener responseListener = null;
    /**
     * Rebuilt on each execute call: request holds the fields, and data wraps it under the key
     * "data".
     */
    private JSONObject request, data;
    /**
     * Stays null until the first reply with status 1, and each such reply replaces it rather than
     * appending, so a later page overwrites an earlier one; replies with other statuses leave it
     * as it was.
     */
    public ArrayList<MyChurchTeamRequestListBean> myChurchTeamRequestListBeanArrayList;
    /**
     * Holds the last bean parsed; each row gets a new instance, so the list entries are distinct
     * objects.
     */
    MyChurchTeamRequestListBean myChurchTeamRequestListBean;

    public GetMyChurchTeamRquestListApi(Context ctx, ResponseListener rl)
    {
        this.context = ctx;
        this.responseListener = rl;
    }

    /**
     * Always returns null, and the result arrives later through the listener; if building the JSON
     * body throws, the error is only logged and no callback fires.
     */
    public Void execute(int pageNumber)
    {
        request = new JSONObject();
        data = new JSONObject();

        try
        {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The page number is sent exactly as given, and the page size always comes from
            // Const.LIMIT.
            request.put("page", pageNumber);
            request.put("limit", Const.LIMIT);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_CHURCH_TEAM_REQUEST_LIST, data.toString(),
                    new DataResponseListener()
            {
                @Override
                public void onResponse(String response)
                {
                    // An empty or null body is treated like a network failure: status -2, which
                    // doCallBack reports as FAIL.
                    if (response == null || response.equals(""))
                        doCallBack(-2, "");
                    else
                        parse(response);
                }

                @Override
                public void onFailure(String error)
                {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String failureMessage, Exception e)
                {
                    // Like the other failure paths this reports status -2, which doCallBack maps
                    // to FAIL; the message text is only consulted for status 2.
                    doCallBack(-2
                            , context.getString(R.string.temporary_server_down));
                }
            });
        }
        catch (JSONException exception)
        {
            Utils.print(GetMyChurchTeamRquestListApi.this.getClass() +
                    " ::execute:: Exception :: ", exception + "");
            exception.printStackTrace();
        }
        return null;
    }

    private void parse(String result)
    {
        // Starting at 0 means a body that is not valid JSON, or that lacks "status", still ends in
        // a FAIL callback with code 0.
        int status = 0;
        String msg = null;

        try
        {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // getString throws if "message" is missing; status has already been read by then, so
            // the callback carries that status without the list being rebuilt.
            msg = jsonObject.getString("message");

            if (status == 1)
            {
                // The server may send "data" either as an array of rows or as a single object, and
                // both forms end up as a list. For example, an array of three objects gives three
                // beans, an empty array gives an empty list, and one object gives a one-element
                // list.
                if (jsonObject.get("data") instanceof JSONArray)
                {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    myChurchTeamRequestListBeanArrayList = new ArrayList<>();
                    if (jsonArray.length() > 0)
                    {
                        for (int i = 0; i < jsonArray.length(); i++)
                        {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            myChurchTeamRequestListBean = new MyChurchTeamRequestListBean();
                            // optString yields an empty string for absent keys, so a missing field
                            // never aborts the loop.
                            myChurchTeamRequestListBean.participant_id = jsonObject1.optString("participant_id");
                            myChurchTeamRequestListBean.oid = jsonObject1.optString("oid");
                            myChurchTeamRequestListBean.team_id = jsonObject1.optString("team_id");
                            myChurchTeamRequestListBean.user_id = jsonObject1.optString("user_id");
                            myChurchTeamRequestListBean.display_name = jsonObject1.optString("display_name");
                            myChurchTeamRequestListBean.real_name = jsonObject1.optString("real_name");
                            myChurchTeamRequestListBean.email = jsonObject1.optString("email");
                            myChurchTeamRequestListBean.phone = jsonObject1.optString("phone");
                            myChurchTeamRequestListBean.gender = jsonObject1.optString("gender");
                            myChurchTeamRequestListBean.birthdate = jsonObject1.optString("birthdate");
                            myChurchTeamRequestListBean.marriage = jsonObject1.optString("marriage");
                            myChurchTeamRequestListBean.state_of_belief = jsonObject1.optString("state_of_belief");
                            myChurchTeamRequestListBean.created_at = jsonObject1.optString("created_at");
                            myChurchTeamRequestListBeanArrayList.add(myChurchTeamRequestListBean);
                        }
                    }
                }
                else
                {
                    // Single-object form: the same field mapping as the array branch, wrapped in a
                    // new one-element list.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    myChurchTeamRequestListBean = new MyChurchTeamRequestListBean();
                    myChurchTeamRequestListBean.participant_id = jsonObject1.optString("participant_id");
                    myChurchTeamRequestListBean.oid = jsonObject1.optString("oid");
                    myChurchTeamRequestListBean.team_id = jsonObject1.optString("team_id");
                    myChurchTeamRequestListBean.user_id = jsonObject1.optString("user_id");
                    myChurchTeamRequestListBean.display_name = jsonObject1.optString("display_name");
                    myChurchTeamRequestListBean.real_name = jsonObject1.optString("real_name");
                    myChurchTeamRequestListBean.email = jsonObject1.optString("email");
                    myChurchTeamRequestListBean.phone = jsonObject1.optString("phone");
                    myChurchTeamRequestListBean.gender = jsonObject1.optString("gender");
                    myChurchTeamRequestListBean.birthdate = jsonObject1.optString("birthdate");
                    myChurchTeamRequestListBean.marriage = jsonObject1.optString("marriage");
                    myChurchTeamRequestListBean.state_of_belief = jsonObject1.optString("state_of_belief");
                    myChurchTeamRequestListBean.created_at = jsonObject1.optString("created_at");
                    myChurchTeamRequestListBeanArrayList = new ArrayList<>();
                    myChurchTeamRequestListBeanArrayList.add(myChurchTeamRequestListBean);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Runs whatever happened during parsing, so every reply that reaches parse ends in exactly
        // one doCallBack.
        doCallBack(status, msg);
    }

    /**
     * Maps the status onto the listener: 1 is SUCCESS, 2 goes to Utils.TokenExpired instead of the
     * listener, and any other value (e.g. 3 or -2) is reported as FAIL with the code attached. The
     * work is posted with runOnUiThread, so listener code runs on the main thread.
     */
    private void doCallBack(final int statusCode, final String message)
    {
        ((Activity) context).runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if (statusCode == 1)
                    {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM_REQUEST_LIST, Const.API_RESULT.SUCCESS, statusCode);
                    }
                    else if (statusCode == 2)
                    {
                        Utils.TokenExpired(context, message);
                    }
                    else if (statusCode > 1)
                    {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM_REQUEST_LIST, Const.API_RESULT.FAIL, statusCode);
                    }
                    else if (statusCode <= 0)
                    {
                        responseListener.onResponse(Const.GET_MY_CHURCH_TEAM_REQUEST_LIST, Const.API_RESULT.FAIL, statusCode);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Utils.print(getClass() +
                            " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }
}
