package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/********************************************
 * Class	: Prey for church API.
 *
 * Functions used in this class
 * 1. execute - This function is used to make the request api call.
 * 2. parse - This function is used to parse the response.
 * 3. doCallBack - This is a callback function which is used to handle the response.
 ********************************************/
public class PreyForChurchApi
{
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;
    public Context context;


    /***********************************************
     * Constructor used get the activity context.
     *************************************************/
    public PreyForChurchApi(Context context, ResponseListener responseListener)
    {
            this.context = context;
            this.responseListener = responseListener;
    }

    /***********************************************
     * This method used to make the api request for prey for church.
     *
     * @param prey text for pry for church.
     *************************************************/
    public Void execute(String prey) {

        request =new JSONObject();
        data=new JSONObject();


        try {
            request.put("lang_type",context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            // Defaults to "" if no event was saved, and the request is sent anyway.
            request.put("event_id", Pref.getStringValue(context,Const.PREF_EVENT_ID,""));
            request.put("prey",prey);
            data.put("data",request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.PREY_FOR_CHURCH, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals(""))
                    {
                        parse(result);
                    }
                    else {
                        // An empty body reports -2. In doCallBack this also shows an alert with an
                        // empty message.
                        doCallBack(-2, "");
                    }

                }

                @Override
                public void onFailure(String errorMsg, Exception e) {
                    int errorcode;
                    errorcode=-2;
                    doCallBack(errorcode,PreyForChurchApi.this.context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String errorMsg) {
                    doCallBack(-2,"");
                }
            });
        }
        catch (JSONException e)
        {
            // On JSONException no callback fires.
            Utils.print(getClass() + " ::execute:: Exception :: ", ""+e);
            e.printStackTrace();
        }

        return null;
    }

    /***********************************************
     * This method used to parse the api response string.
     *
     * @param result response string.
     *************************************************/
    private void parse(String result)
    {
        String errormessage=null;
        // Stays 0 when the body is unreadable, which causes FAIL and an alert with a null message.
        int errorcode =0;
        try
        {
            Utils.print("result",result);
            JSONObject objectResult = new JSONObject(result);
            errorcode = objectResult.getInt("status");
            errormessage=objectResult.getString("message");

            // A successful response carries no data that is used here, and only the status
            // matters.
            if (errorcode == 1 ) {
                if (objectResult.has("data")) {

                }
            }


        }
        catch(Exception e){
            e.printStackTrace();
        }
        doCallBack(errorcode,errormessage);
    }

    /***********************************************
     * This method is called when the api response is ready.
     *
     * @param result the api call response data..
     * @param code current response code.
     *************************************************/
    private void doCallBack(final int code, final String result) {
        ((Activity) context).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try
                {
                if (code == 1 ) {
                    responseListener.onResponse(Const.PREY_FOR_CHURCH,Const.API_RESULT.SUCCESS,code);
                }
                else if (code == 2) {
                    Utils.TokenExpired(context,result);
                } else if (code > 1) {
                    responseListener.onResponse(Const.PREY_FOR_CHURCH,Const.API_RESULT.FAIL,code);
                }
                else if (code <= 0) {
                    // Unlike the other APIs, non-positive codes also show an alert after the
                    // listener runs, using the server message or "".
                    responseListener.onResponse(Const.PREY_FOR_CHURCH,Const.API_RESULT.FAIL,code);

                    Utils.alertMessage(context, result);
                }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", ""+e);
                }
            }

        });
    }



}
