/*
 * Requests the current user's notes list from the backend in one call without paging, and converts
 * the reply into GetMyNotesListBean objects plus a total count. execute posts the language string
 * and the stored user id and token. The DataResponseListener turns empty replies and network
 * errors into status -2 and passes real replies to parse. parse resets the public list and fills
 * it and total_notes from the "data" object. doCallBack then reports SUCCESS or FAIL to the
 * ResponseListener on the UI thread, so callers read getMyNotesListBeanArrayList and total_notes
 * after the callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetMyNotesListBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyNotesListApi
{
    Context context = null;
    ResponseListener responseListener = null;
    private JSONObject request, data;
    /**
     * Count string taken from the reply; when a reply lacks "total_notes" it keeps its previous
     * value, which is initially the empty string.
     */
    public String total_notes = "";
    /**
     * Recreated empty on every reply whose status and message parse, whatever the status, so after
     * a FAIL it is empty rather than stale; it is null before the first such reply.
     */
    public ArrayList<GetMyNotesListBean> getMyNotesListBeanArrayList;
    GetMyNotesListBean getMyNotesListBean;

    public GetMyNotesListApi(Context ctx, ResponseListener rl)
    {
        this.context = ctx;
        this.responseListener = rl;
    }

    /**
     * Always returns null; if building the request JSON throws, the error is logged and the
     * listener is never called.
     */
    public Void execute()
    {
        request = new JSONObject();
        data = new JSONObject();

        try
        {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_MY_NOTES_LIST, data.toString(),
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
            Utils.print(GetMyNotesListApi.this.getClass() +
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

            // Clearing here, before the status check, means that a status other than 1, or a reply
            // without "data", leaves an empty list.
            getMyNotesListBeanArrayList = new ArrayList<>();
            // Notes are read from data.notes, not from data itself; an absent "notes" key leaves
            // the list empty while the status is still reported.
            if (status == 1 && jsonObject.has("data"))
            {
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                if (jsonObject1.has("total_notes"))
                    total_notes = jsonObject1.optString("total_notes");

                if (jsonObject1.has("notes"))
                {
                    JSONArray jsonArray = jsonObject1.getJSONArray("notes");
                    if (jsonArray.length() > 0)
                    {
                        for (int i =0; i< jsonArray.length(); i++)
                        {
                            JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                            GetMyNotesListBean bean = new GetMyNotesListBean();
                            // Every note starts unselected; the flag is local state and does not
                            // come from the reply.
                            bean.isSelected = false;
                            bean.book_name_cn = jsonObject2.optString("book_name_cn");
                            bean.book_name_en = jsonObject2.optString("book_name_en");
                            bean.book_code = jsonObject2.optString("book_code");
                            bean.chapter = jsonObject2.optString("chapter");
                            bean.verse = jsonObject2.optString("verse");
                            bean.note_id = jsonObject2.optString("note_id");
                            bean.note = jsonObject2.optString("note");
                            bean.created_at = jsonObject2.optString("created_at");
                            bean.verse_string = jsonObject2.optString("verse_string");
                            getMyNotesListBeanArrayList.add(bean);
                        }
                    }
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Called after any parse outcome; a reply that is not valid JSON keeps status 0 and so is
        // reported as FAIL.
        doCallBack(status, msg);
    }

    /**
     * Status 1 means SUCCESS. Status 2 goes to Utils.TokenExpired with the server message and
     * skips the listener. Every other value, including the -2 used for network failures, is FAIL.
     * Dispatch happens on the UI thread of the Activity held in context.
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
                        responseListener.onResponse(Const.GET_MY_NOTES_LIST, Const.API_RESULT.SUCCESS, statusCode);
                    }
                    else if (statusCode == 2)
                    {
                        Utils.TokenExpired(context, message);
                    }
                    else if (statusCode > 1)
                    {
                        responseListener.onResponse(Const.GET_MY_NOTES_LIST, Const.API_RESULT.FAIL, statusCode);
                    }
                    else if (statusCode <= 0)
                    {
                        responseListener.onResponse(Const.GET_MY_NOTES_LIST, Const.API_RESULT.FAIL, statusCode);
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
