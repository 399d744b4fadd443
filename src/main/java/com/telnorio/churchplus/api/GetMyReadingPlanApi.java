/*
 * Loads one page of the user's reading plans from the backend and turns each entry of the reply's
 * "data" array into a GetMyReadingPlanBean. execute sends the language string, the stored user id
 * and token, the page number and Const.LIMIT. Empty replies and network errors become status -2,
 * and other replies go to parse. parse replaces the public list on status 1 and always ends in
 * doCallBack, which reports to the ResponseListener on the UI thread. The listener receives only
 * the endpoint constant, the result and the status, so it reads getMyReadingPlanBeanArrayList from
 * this object.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetMyReadingPlanBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyReadingPlanApi
{
    /**
     * Must be an Activity, because doCallBack casts it for runOnUiThread.
     */
    public Context context = null;
    public ResponseListener responseListener = null;
    private JSONObject request, data;
    /**
     * Created empty in the constructor, so it is never null; a status-1 reply replaces it with the
     * new page, and other statuses leave the earlier contents.
     */
    public ArrayList<GetMyReadingPlanBean> getMyReadingPlanBeanArrayList;
    GetMyReadingPlanBean getMyReadingPlanBean;

    public GetMyReadingPlanApi(Context ctx, ResponseListener rl)
    {
        this.context = ctx;
        this.responseListener = rl;
        getMyReadingPlanBeanArrayList = new ArrayList<>();
    }

    /**
     * pagNo is sent unchanged as "page"; the method returns null at once, and results come through
     * the listener.
     */
    public Void execute(int pagNo)
    {
        request = new JSONObject();
        data = new JSONObject();

        try
        {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));

            request.put("page", pagNo);
            request.put("limit", Const.LIMIT);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_READING_PLAN, data.toString(),
                    new DataResponseListener()
            {
                @Override
                public void onResponse(String response)
                {
                    // An empty or null body is reported as status -2, the same as a network
                    // failure.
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
                    doCallBack(-2
                            , context.getString(R.string.temporary_server_down));
                }
            });
        }
        catch (JSONException exception)
        {
            Utils.print(GetMyReadingPlanApi.this.getClass() +
                            " ::execute:: Exception :: ", exception + "");
            exception.printStackTrace();
        }
        return null;
    }

    private void parse(String result)
    {
        int status = 0;
        String msg = null;

        try
        {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            msg = jsonObject.getString("message");

            if (status == 1)
            {
                // getJSONArray throws if "data" is missing or not an array. This happens before
                // the list is replaced, so the old list survives while the callback still reports
                // status 1.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                getMyReadingPlanBeanArrayList = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++)
                {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    GetMyReadingPlanBean bean = new GetMyReadingPlanBean();
                    // Selection state is local and reset to false for every loaded plan.
                    bean.isSelected = false;
                    bean.rp_id = jsonObject1.optString("rp_id");
                    bean.rpu_id = jsonObject1.optString("rpu_id");
                    bean.title = jsonObject1.optString("title");
                    bean.description = jsonObject1.optString("description");
                    bean.day = jsonObject1.optString("day");
                    bean.created_at = jsonObject1.optString("created_at");
                    bean.oid = jsonObject1.optString("oid");
                    bean.ocname = jsonObject1.optString("ocname");
                    bean.oename = jsonObject1.optString("oename");
                    bean.subscribe_status = jsonObject1.optString("subscribe_status");
                    getMyReadingPlanBeanArrayList.add(bean);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached after any parse outcome; a body that is not valid JSON leaves status at 0, which
        // is reported as FAIL.
        doCallBack(status, msg);
    }

    /**
     * Status 1 is SUCCESS, 2 hands the message to Utils.TokenExpired without calling the listener,
     * and every other value, e.g. -2 or 3, is FAIL.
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
                        responseListener.onResponse(Const.GET_MY_READING_PLAN, Const.API_RESULT.SUCCESS, statusCode);
                    }
                    else if (statusCode == 2)
                    {
                        Utils.TokenExpired(context, message);
                    }
                    else if (statusCode > 1)
                    {
                        responseListener.onResponse(Const.GET_MY_READING_PLAN, Const.API_RESULT.FAIL, statusCode);
                    }
                    else if (statusCode <= 0)
                    {
                        responseListener.onResponse(Const.GET_MY_READING_PLAN, Const.API_RESULT.FAIL, statusCode);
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
