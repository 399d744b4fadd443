/*
 * Loads the user's notes for one book and chapter and leaves them in public fields for the
 * listener to read after SUCCESS. execute posts the user id, token, book and chapter wrapped under
 * "data". On status 1, parse fills notesBean with the total count and notesListBeanArrayList with
 * one NotesListBean per note. doCallBack then runs on the UI thread and maps the status to
 * SUCCESS, the token-expired handler or FAIL.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.NotesBean;
import com.telnorio.churchplus.bean.NotesListBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserNoteListApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * These result fields are replaced only during a status-1 parse that reaches the "notes"
     * object. Otherwise they keep values from an earlier call, or null before the first one.
     */
    public NotesBean notesBean;
    /**
     * Working entry for the parse loop. After a parse it refers to the last note added to the
     * list.
     */
    public NotesListBean notesListBean;
    public ArrayList<NotesListBean> notesListBeanArrayList;
    private JSONObject request;
    private JSONObject data;

    public UserNoteListApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * The arguments come in chapter, book order but are sent under the "book" and "chapter" keys.
     * A null argument drops its key, since JSONObject.put removes the key when the value is null.
     */
    public Void execute(String chapter, String book_name) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("book", book_name);
            request.put("chapter", chapter);
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.USER_NOTE_LIST, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception exception) {
                    // Every transport failure and every empty reply is reported as code -2, which
                    // becomes FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals(""))
                        parse(result);
                    else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            // If building the body throws, nothing is posted and the listener is never called.
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String data) {
        int stat_code = 0;
        String msg = null;

        try {
            Utils.print("result", data);
            JSONObject obj = new JSONObject(data);
            stat_code = obj.getInt("status");
            msg = obj.getString("message");

            // The data check and the notes parsing share the surrounding try. If the check throws,
            // no notes are read, yet status 1 still reaches doCallBack and is reported as SUCCESS.
            if (stat_code == 1) {
                // Fails parsing when "data" is not an array
                obj.getJSONArray("data");
                if (obj.has("notes")) {
                    // The total and the list come from a top-level "notes" object that itself
                    // holds a "notes" array. The list is created before that inner array is
                    // checked, so a reply without it gives an empty list and a total rather than a
                    // null list.
                    JSONObject notes = obj.getJSONObject("notes");
                    notesBean = new NotesBean();
                    notesBean.total_notes = notes.optString("total_notes");
                    notesListBeanArrayList = new ArrayList<NotesListBean>();
                    if (notes.has("notes")) {
                        JSONArray notes2 = notes.getJSONArray("notes");
                        if (notes2.length() > 0) {
                            for (int i = 0; i < notes2.length(); i++) {
                                JSONObject obj1 = notes2.getJSONObject(i);
                                notesListBean = new NotesListBean();
                                // optString returns "" for any missing key, so every entry field
                                // is non-null. For example, a note with no verse gets verse equal
                                // to "".
                                notesListBean.book_name_cn = obj1.optString("book_name_cn");
                                notesListBean.book_name_en = obj1.optString("book_name_en");
                                notesListBean.book_code = obj1.optString("book_code");
                                notesListBean.chapter = obj1.optString("chapter");
                                notesListBean.verse = obj1.optString("verse");
                                notesListBean.note_id = obj1.optString("note_id");
                                notesListBean.note = obj1.optString("note");
                                notesListBean.created_at = obj1.optString("created_at");
                                notesListBeanArrayList.add(notesListBean);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        doCallBack(stat_code, msg);
    }

    /**
     * context must be an Activity for the cast ahead of runOnUiThread. Status 2 is handled by
     * Utils.TokenExpired and never reaches the listener. Status 1 gives SUCCESS, and every other
     * value, including the -2 used for failures, gives FAIL with that code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.USER_NOTE_LIST, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.USER_NOTE_LIST, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.USER_NOTE_LIST, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }

}
