/*
 * Asks the backend for Sunday services related to one Bible book and chapter, and builds a
 * three-level bean tree from the reply. execute takes the book and chapter of the first verse bean
 * and posts them with the stored user id and token. A non-empty reply goes to parse, and any other
 * outcome goes to doCallBack with -2. parse builds one SundayServiceBean per item, each holding
 * its comments, books and speaker-related services, and each related service holds its own
 * comments. doCallBack reports on the UI thread and, for codes of 0 or below, also shows an alert;
 * results are read from the public fields after a SUCCESS.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.bean.SundayServiceBean;
import com.telnorio.churchplus.bean.SundayServiceBooksBean;
import com.telnorio.churchplus.bean.SundayServiceCommentBean;
import com.telnorio.churchplus.bean.SundayServiceSpeakerRelatedBean;
import com.telnorio.churchplus.bean.SundayServiceSpeakerRelatedCommentsBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SundayServiceRelatedNoteListApi {
    /**
     * After parse this points at the last bean built, the same object as the final list element.
     * With an empty "data" array it keeps its earlier value.
     */
    public SundayServiceBean sundayServiceBean;
    /**
     * Set to a new list only for status 1 replies. Other replies leave the previous list, which is
     * null before the first success.
     */
    public ArrayList<SundayServiceBean> sundayServiceBeanArrayList = null;
    public Context context;
    private JSONObject request, data;
    public ResponseListener responseListener;

    /**
     * Scratch references, one per bean kind, reused across loop passes; only the beans added to
     * lists matter afterwards.
     */
    SundayServiceCommentBean sundayServiceCommentBean;
    SundayServiceBooksBean sundayServiceBooksBean;
    SundayServiceSpeakerRelatedBean sundayServiceSpeakerRelatedBean;
    SundayServiceSpeakerRelatedCommentsBean sundayServiceSpeakerRelatedCommentsBean;

    public SundayServiceRelatedNoteListApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Only element 0 is read, so any later verses in the list do not affect the request. The list
     * must be non-null and non-empty: get(0) on an empty list throws IndexOutOfBoundsException,
     * which the JSONException catch does not take, so it reaches the caller and nothing is posted.
     */
    public Void execute(ArrayList<BibleVerseBean> bibleVerseBeanArrayList) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("book", bibleVerseBeanArrayList.get(0).book);
            request.put("chapter", bibleVerseBeanArrayList.get(0).chapter);

            // The fields travel nested under one "data" key, e.g.
            // {"data":{"book":...,"chapter":...}}.
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_RELATED_SUNDAY_SERVICE_LIST, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String result) {
                    // A null or empty body skips parse and reports -2 with an empty message, so
                    // the alert below gets an empty text.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }


                @Override
                public void onFailure(String failureReason) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String failureReason, Exception e) {
                    // Of the three transport outcomes, only this one carries a readable message to
                    // the alert.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String response) {
        // Left at 0 when the body is not JSON or lacks "status", which makes doCallBack show an
        // alert and report FAIL.
        int status = 0;
        String message = null;

        try {
            Utils.print("result", response);
            JSONObject jsonObject = new JSONObject(response);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            // A status 1 reply without a "data" array throws before the list is replaced. Because
            // the catch here keeps the status, it still reports SUCCESS while
            // sundayServiceBeanArrayList keeps its earlier value, null on a first call.
            if (status == 1) {
                JSONArray dataArray = jsonObject.getJSONArray("data");
                sundayServiceBeanArrayList = new ArrayList<>();
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject innerJobj = dataArray.getJSONObject(i);
                    sundayServiceBean = new SundayServiceBean();
                    // optString gives an empty string for a missing key, so absent scalar fields
                    // never abort an item.
                    sundayServiceBean.ss_id = innerJobj.optString("ss_id");
                    sundayServiceBean.title = innerJobj.optString("title");
                    sundayServiceBean.service_date = innerJobj.optString("service_date");
                    sundayServiceBean.video = innerJobj.optString("video");
                    sundayServiceBean.image = innerJobj.optString("image");
                    sundayServiceBean.speaker_id = innerJobj.optString("speaker_id");
                    sundayServiceBean.speaker_name = innerJobj.optString("speaker_name");
                    sundayServiceBean.speaker_photo = innerJobj.optString("speaker_photo");
                    sundayServiceBean.speaker_description = innerJobj.optString("speaker_description");
                    sundayServiceBean.content_and_outline = innerJobj.optString("content_and_outline");
                    sundayServiceBean.created_at = innerJobj.optString("created_at");
                    sundayServiceBean.total_comments = innerJobj.optString("total_comments");
                    // Each of the three nested arrays is optional. A key that exists but does not
                    // hold an array throws, which ends the whole parse at this item.
                    if (innerJobj.has("comments")) {
                        JSONArray commentArray = innerJobj.getJSONArray("comments");
                        if (commentArray.length() > 0) {
                            for (int j = 0; j < commentArray.length(); j++) {
                                JSONObject commentObject = commentArray.getJSONObject(j);
                                sundayServiceCommentBean = new SundayServiceCommentBean();
                                sundayServiceCommentBean.comment_id = commentObject.optString("comment_id");
                                sundayServiceCommentBean.user_id = commentObject.optString("user_id");
                                sundayServiceCommentBean.comments = commentObject.optString("comments");
                                sundayServiceCommentBean.user_name = commentObject.optString("user_name");
                                sundayServiceCommentBean.created_at = commentObject.optString("created_at");
                                sundayServiceBean.arrayListComment.add(sundayServiceCommentBean);
                            }
                        }
                    }
                    // Book references are appended to the parent bean in reply order; chapter and
                    // verse are kept as strings.
                    if (innerJobj.has("books")) {
                        JSONArray bookArray = innerJobj.getJSONArray("books");
                        if (bookArray.length() > 0) {
                            for (int j = 0; j < bookArray.length(); j++) {
                                JSONObject bookObject = bookArray.getJSONObject(j);
                                sundayServiceBooksBean = new SundayServiceBooksBean();
                                sundayServiceBooksBean.book_code = bookObject.optString("book_code");
                                sundayServiceBooksBean.book_name_cn = bookObject.optString("book_name_cn");
                                sundayServiceBooksBean.book_name_en = bookObject.optString("book_name_en");
                                sundayServiceBooksBean.chapter = bookObject.optString("chapter");
                                sundayServiceBooksBean.verse = bookObject.optString("verse");
                                sundayServiceBean.arrayListBooks.add(sundayServiceBooksBean);
                            }
                        }
                    }
                    // Related services repeat the parent's scalar fields but use their own bean
                    // type, each with its own comment list.
                    if (innerJobj.has("speaker_related_sunday_service")) {
                        JSONArray relatedArray = innerJobj.getJSONArray("speaker_related_sunday_service");
                        if (relatedArray.length() > 0) {
                            for (int j = 0; j < relatedArray.length(); j++) {
                                JSONObject relatedObject = relatedArray.getJSONObject(j);
                                sundayServiceSpeakerRelatedBean = new SundayServiceSpeakerRelatedBean();
                                sundayServiceSpeakerRelatedBean.ss_id = relatedObject.optString("ss_id");
                                sundayServiceSpeakerRelatedBean.title = relatedObject.optString("title");
                                sundayServiceSpeakerRelatedBean.service_date = relatedObject.optString("service_date");
                                sundayServiceSpeakerRelatedBean.video = relatedObject.optString("video");
                                sundayServiceSpeakerRelatedBean.image = relatedObject.optString("image");
                                sundayServiceSpeakerRelatedBean.speaker_id = relatedObject.optString("speaker_id");
                                sundayServiceSpeakerRelatedBean.speaker_name = relatedObject.optString("speaker_name");
                                sundayServiceSpeakerRelatedBean.speaker_photo = relatedObject.optString("speaker_photo");
                                sundayServiceSpeakerRelatedBean.speaker_description = relatedObject.optString("speaker_description");
                                sundayServiceSpeakerRelatedBean.content_and_outline = relatedObject.optString("content_and_outline");
                                sundayServiceSpeakerRelatedBean.created_at = relatedObject.optString("created_at");
                                sundayServiceSpeakerRelatedBean.total_comments = relatedObject.optString("total_comments");
                                // The related bean joins its parent's list before its comments are
                                // read. They are then appended to that same object, so they appear
                                // through the parent's list as well.
                                sundayServiceBean.arrayListSpeakerRelated.add(sundayServiceSpeakerRelatedBean);
                                if (relatedObject.has("comments")) {
                                    JSONArray relatedCommentArray = relatedObject.getJSONArray("comments");
                                    if (relatedCommentArray.length() > 0) {
                                        for (int k = 0; k < relatedCommentArray.length(); k++) {
                                            JSONObject relatedCommentObject = relatedCommentArray.getJSONObject(k);
                                            sundayServiceSpeakerRelatedCommentsBean = new SundayServiceSpeakerRelatedCommentsBean();
                                            sundayServiceSpeakerRelatedCommentsBean.comment_id = relatedCommentObject.optString("comment_id");
                                            sundayServiceSpeakerRelatedCommentsBean.user_id = relatedCommentObject.optString("user_id");
                                            sundayServiceSpeakerRelatedCommentsBean.comments = relatedCommentObject.optString("comments");
                                            sundayServiceSpeakerRelatedCommentsBean.user_name = relatedCommentObject.optString("user_name");
                                            sundayServiceSpeakerRelatedCommentsBean.created_at = relatedCommentObject.optString("created_at");
                                            // Related comments go to the related bean just built,
                                            // never to the outer service's comment list.
                                            sundayServiceSpeakerRelatedBean.arrayListComment.add(sundayServiceSpeakerRelatedCommentsBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The parent is added only after all three nested arrays are read. If any
                    // nested read throws, this item and every later one are missing.
                    sundayServiceBeanArrayList.add(sundayServiceBean);
                }
            }
        } catch (Exception e) {
            // Unlike SundayServiceApi.parse, a status of 1 is not demoted here, so a reply that
            // fails midway still reports SUCCESS with the items built before the failure. Example:
            // a reply with three items whose third has "books":"x" leaves two beans in the list
            // and calls doCallBack(1, message).
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * context must be an Activity; the cast runs before the try, so another Context type throws in
     * the caller's thread. Code 1 maps to SUCCESS, 2 goes to Utils.TokenExpired without calling
     * the listener, and values above 2 go to FAIL.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_RELATED_SUNDAY_SERVICE_LIST, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_RELATED_SUNDAY_SERVICE_LIST, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        // Only this branch shows the user the message before FAIL is reported. msg
                        // may be empty, the server-down text, or the server's own message, and it
                        // is null when the reply had none.
                        Utils.alertMessage(context, msg);
                        responseListener.onResponse(Const.GET_RELATED_SUNDAY_SERVICE_LIST, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
