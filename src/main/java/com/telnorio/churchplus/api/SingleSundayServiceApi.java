/*
 * Loads one Sunday service record and reports the outcome to a ResponseListener on the UI thread.
 * The record includes its comments, Bible book references and related services by the same
 * speaker, each related service with its own comments. execute posts the user id, token and ss_id
 * from Pref; a non-empty reply goes to parse, and every other outcome goes to doCallBack with -2.
 * parse fills sundayServiceBean, wraps it in a fresh list and then calls doCallBack, which turns
 * the status into SUCCESS, FAIL or token-expired handling. The listener receives only the endpoint
 * and the code, so callers read the parsed data from the public fields.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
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

public class SingleSundayServiceApi {
    /**
     * Replaced on each execute call.
     */
    private JSONObject request, data;
    public ResponseListener responseListener;
    public Context context;
    /**
     * Set at the start of each status-1 parse, before any field is read.
     */
    public SundayServiceBean sundayServiceBean;
    /**
     * These hold only the item currently being built inside a loop; each finished item is reached
     * through the lists on sundayServiceBean.
     */
    SundayServiceBooksBean sundayServiceBooksBean;
    SundayServiceSpeakerRelatedBean sundayServiceSpeakerRelatedBean;
    SundayServiceSpeakerRelatedCommentsBean sundayServiceSpeakerRelatedCommentsBean;
    SundayServiceCommentBean sundayServiceCommentBean;
    /**
     * Null until a status-1 reply reaches its data object. Each such reply creates a new list, so
     * the list holds one bean at most, never beans from earlier calls.
     */
    public ArrayList<SundayServiceBean> sundayServiceBeanArrayList=null;

    public SingleSundayServiceApi(Context context, ResponseListener listener) {
        this.context = context;
        this.responseListener = listener;
    }

    /**
     * Always returns null; the outcome arrives through responseListener. A JSONException while
     * building the body is only logged, so no callback follows it.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();

        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            // The service id comes from Pref under PREF_SUNDAY_SERVICE_SS_ID, so it must be stored
            // there before execute runs; otherwise an empty string is sent.
            request.put("ss_id", Pref.getStringValue(context, Const.PREF_SUNDAY_SERVICE_SS_ID, ""));

            // The posted body is {"data": {lang_type, user_id, token, ss_id}}.
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.SINGLE_SUNDAY_SERVICE, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // Every failure, a socket timeout included, becomes -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // Failure without an exception: code -2 with an empty message.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is handled like a network failure, code -2.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception falls through to doCallBack with whatever status was read. A status-1 reply
     * that fails partway reports FAIL instead, with a partly filled bean. In that case
     * sundayServiceBeanArrayList holds no element, because the add comes last.
     */
    private void parse(String result) {
        // Starts at 0, so a body that is not JSON or lacks "status" reports FAIL with a null
        // message.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            // getString throws when "message" is missing, so such a reply goes to the catch with
            // status already read.
            message = jsonObject.getString("message");
            if (status == 1) {  //Success
                // There is no has("data") check here. A status-1 reply without "data" throws at
                // this line, and the catch turns it into -2.
                jsonObject = jsonObject.getJSONObject("data");
                // Created before the bean, so if anything below throws, the list exists but stays
                // empty.
                sundayServiceBeanArrayList=new ArrayList<SundayServiceBean>();
                sundayServiceBean = new SundayServiceBean();
                sundayServiceBean.ss_id = jsonObject.optString("ss_id");
                sundayServiceBean.title = jsonObject.optString("title");
                sundayServiceBean.service_date = jsonObject.optString("service_date");
                sundayServiceBean.video = jsonObject.optString("video");
                sundayServiceBean.image = jsonObject.optString("image");
                sundayServiceBean.pdf = jsonObject.optString("pdf");
                sundayServiceBean.bulletin_pdf = jsonObject.optString("bulletin_pdf");

                sundayServiceBean.speaker_id = jsonObject.optString("speaker_id");
                sundayServiceBean.speaker_name = jsonObject.optString("speaker_name");
                sundayServiceBean.speaker_photo = jsonObject.optString("speaker_photo");
                sundayServiceBean.speaker_description = jsonObject.optString("speaker_description");
                sundayServiceBean.content_and_outline = jsonObject.optString("content_and_outline");
                sundayServiceBean.created_at = jsonObject.optString("created_at");
                sundayServiceBean.total_comments = jsonObject.optString("total_comments");

                // Each nested array is optional and has() guards its absence. A key that is
                // present but holds a non-array value throws from getJSONArray and ends the whole
                // parse.
                if (jsonObject.has("comments")) {
                    JSONArray arrayComments = jsonObject.getJSONArray("comments");
                    if (arrayComments.length() > 0) {
                        for (int j = 0; j < arrayComments.length(); j++) {
                            JSONObject commentObject = arrayComments.getJSONObject(j);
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

                // Book references are copied as strings in reply order; for example, two entries
                // give arrayListBooks two beans.
                if (jsonObject.has("books")) {
                    JSONArray arrayBooks = jsonObject.getJSONArray("books");
                    if (arrayBooks.length() > 0) {
                        for (int j = 0; j < arrayBooks.length(); j++) {
                            JSONObject bookObject = arrayBooks.getJSONObject(j);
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

                // Related services share the record's field layout except for pdf and
                // bulletin_pdf, which are not read for them.
                if (jsonObject.has("speaker_related_sunday_service")) {
                    JSONArray arraySpearkerRelatedBuilderList = jsonObject.getJSONArray("speaker_related_sunday_service");
                    if (arraySpearkerRelatedBuilderList.length() > 0) {
                        for (int j = 0; j < arraySpearkerRelatedBuilderList.length(); j++) {
                            JSONObject relatedObject = arraySpearkerRelatedBuilderList.getJSONObject(j);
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
                            // The related bean is added before its comments are read. Because the
                            // list holds this same object, the comments added below still appear
                            // in it.
                            sundayServiceBean.arrayListSpeakerRelated.add(sundayServiceSpeakerRelatedBean);
                            if (relatedObject.has("comments")) {
                                JSONArray arrayComments = relatedObject.getJSONArray("comments");
                                if (arrayComments.length() > 0) {
                                    for (int i = 0; i < arrayComments.length(); i++) {
                                        // Example: one related service with three comments gives
                                        // arrayListSpeakerRelated one bean whose arrayListComment
                                        // has three entries.
                                        JSONObject relatedCommentObject = arrayComments.getJSONObject(i);
                                        sundayServiceSpeakerRelatedCommentsBean = new SundayServiceSpeakerRelatedCommentsBean();
                                        sundayServiceSpeakerRelatedCommentsBean.comment_id = relatedCommentObject.optString("comment_id");
                                        sundayServiceSpeakerRelatedCommentsBean.user_id = relatedCommentObject.optString("user_id");
                                        sundayServiceSpeakerRelatedCommentsBean.comments = relatedCommentObject.optString("comments");
                                        sundayServiceSpeakerRelatedCommentsBean.user_name = relatedCommentObject.optString("user_name");
                                        sundayServiceSpeakerRelatedCommentsBean.created_at = relatedCommentObject.optString("created_at");
                                        sundayServiceSpeakerRelatedBean.arrayListComment.add(sundayServiceSpeakerRelatedCommentsBean);
                                    }
                                }
                            }
                        }
                    }
                }
                sundayServiceBeanArrayList.add(sundayServiceBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only status 1 is rewritten. A status 2 or a failure status read before the exception
            // is passed on unchanged.
            if (status == 1) {
                status = -2;
            }
        }
        doCallBack(status, message);
    }

    /**
     * Runs on the UI thread of the Activity passed as context. The cast is outside the try, so a
     * non-Activity context throws on the calling thread. Code 1 gives SUCCESS. Code 2 calls
     * Utils.TokenExpired with the server message and skips the listener. Every other value gives
     * FAIL, for example -2 from a timeout or from a status-1 reply that failed to parse.
     */
    private void doCallBack(final int code, final String message) {
        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.SINGLE_SUNDAY_SERVICE, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, message);
                    } else if (code > 1) {
                        // Reached only by codes of 3 or more.
                        responseListener.onResponse(Const.SINGLE_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.SINGLE_SUNDAY_SERVICE, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    // A listener exception is logged here and not passed on.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
