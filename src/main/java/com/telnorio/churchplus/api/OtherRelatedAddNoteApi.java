package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/********************************************
 * Class	: Save user note API.
 *
 * Functions used in this class
 * 1. execute - This function is used to make the request api call.
 * 2. parse - This function is used to parse the response.
 * 3. doCallBack - This is a callback function which is used to handle the response.
 ********************************************/
public class OtherRelatedAddNoteApi
{
    public ResponseListener responseListener;
    private JSONObject request;
    private JSONObject data;
    public Context context;

    /***********************************************
     * Constructor used get the activity context.
     *************************************************/
    public OtherRelatedAddNoteApi(Context context, ResponseListener responseListener)
    {
            this.context = context;
            this.responseListener = responseListener;
    }

    /***********************************************
     * This method used to make the api request for save user note.
     *
     * @param arrayList array list of bible verses.
     * @param note content of the note.
     * @param note_id user note id.
     * @param verseID single verse to send instead of the selected ones, or empty.
     *************************************************/
    public Void execute(ArrayList<BibleVerseBean> arrayList, String note, String note_id, String verseID) {

        request =new JSONObject();
        data=new JSONObject();


        try {
            request.put("lang_type",context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            // All verses are assumed to share the first element's book and chapter, and only verse
            // numbers are sent per entry.
            request.put("book",arrayList.get(0).book);
            request.put("chapter",arrayList.get(0).chapter);

            JSONArray jsonArray =new JSONArray();

            // An empty verseID means the flagged verses are sent. If none are flagged, "verse" is
            // an empty array.
            if (verseID.isEmpty()) {
                for (int i = 0; i < arrayList.size(); i++) {
                    // Only beans with isSelected set are included, in list order.
                    if (arrayList.get(i).isSelected)
                        jsonArray.put(arrayList.get(i).verse);
                }
                request.put("verse", jsonArray);
            }
            else {
                // A non-empty verseID replaces the selection entirely, and the array then holds
                // just that one value.
                jsonArray.put(verseID);
                request.put("verse", jsonArray);

            }
            request.put("note", note);

            // An empty note_id omits the key, so a new note is created. A non-empty note_id
            // targets an existing note.
            if (!note_id.isEmpty())
                request.put("note_id", note_id);

            data.put("data",request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SAVE_USER_NOTE, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals(""))
                    {
                        parse(result);
                    }
                    else {
                        // An empty or null body reports -2, which reaches the listener as FAIL
                        // with an empty message.
                        doCallBack(-2, "");
                    }

                }

                @Override
                public void onFailure(String errorMsg, Exception e) {
                    int errorcode;
                    errorcode=-2;
                    doCallBack(errorcode,OtherRelatedAddNoteApi.this.context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String errorMsg) {
                    doCallBack(-2,"");
                }
            });
        }
        catch (JSONException e)
        {
            // On JSONException no callback fires, and the caller gets no response.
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
        // Stays 0 when the body cannot be read, which reports FAIL.
        int errorcode =0;
        try
        {
            Utils.print("result",result);
            JSONObject objectResult = new JSONObject(result);
            errorcode = objectResult.getInt("status");
            // Only status and message are read. Any other data in the save response is ignored.
            errormessage=objectResult.getString("message");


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
                    responseListener.onResponse(Const.SAVE_USER_NOTE,Const.API_RESULT.SUCCESS,code);
                }
                else if (code == 2) {
                    Utils.TokenExpired(context,result);
                } else if (code > 1) {
                    responseListener.onResponse(Const.SAVE_USER_NOTE,Const.API_RESULT.FAIL,code);
                }
                else if (code <= 0) {
                    responseListener.onResponse(Const.SAVE_USER_NOTE,Const.API_RESULT.FAIL,code);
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

    /***********************************************
     * This method used to make the api request for save user note.
     *
     * @param verse_id id of bible verse.
     * @param book name of bible book.
     * @param chapter related book chapter.
     * @param note content of the note.
     * @param note_id user note id.
     *************************************************/
    public Void executeData(String verse_id, String book, String chapter, String note, String note_id) {

        request =new JSONObject();
        data=new JSONObject();


        try {
            request.put("lang_type",context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context,Const.PREF_USER_ID,""));
            request.put("token", Pref.getStringValue(context,Const.PREF_TOKEN,""));
            request.put("book",book);
            request.put("chapter",chapter);

            JSONArray jsonArray =new JSONArray();
            // Always a one-element array, to match the "verse" shape that execute sends.
            jsonArray.put(verse_id);
            request.put("verse", jsonArray);
            request.put("note", note);
            request.put("note_id", note_id);

            data.put("data",request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.SAVE_USER_NOTE, data.toString(), new DataResponseListener() {

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals(""))
                    {
                        parse(result);
                    }
                    else {
                        doCallBack(-2, "");
                    }

                }

                @Override
                public void onFailure(String errorMsg, Exception e) {
                    int errorcode;
                    errorcode=-2;
                    doCallBack(errorcode,OtherRelatedAddNoteApi.this.context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String errorMsg) {
                    doCallBack(-2,"");
                }
            });
        }
        catch (JSONException e)
        {
            Utils.print(getClass() + " ::execute:: Exception :: ", ""+e);
            e.printStackTrace();
        }

        return null;
    }

}
