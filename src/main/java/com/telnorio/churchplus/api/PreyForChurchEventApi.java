/*
 * Fetches one page of church events for the signed-in user and turns the server reply into
 * PreyChurchEventBean objects. execute builds a JSON body from saved preferences and the page
 * number and posts it. The listener passes a non-empty reply to parse and sends an empty reply or
 * a failure straight to doCallBack with -2. parse fills preyChurchEventBeanArrayList, then
 * doCallBack hands the status to the ResponseListener on the Activity's UI thread, so a caller
 * reads the list from this object after a SUCCESS callback.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.PreyChurchEventBean;
import com.telnorio.churchplus.bean.PreyUserChurchEventBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The context must be an Activity, because doCallBack casts it to post results on the UI thread.
 */
public class PreyForChurchEventApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * Rebuilt on each parsed reply, so it holds only the latest page and does not gather pages
     * together; a caller showing several pages has to merge them itself.
     */
    public ArrayList<PreyChurchEventBean> preyChurchEventBeanArrayList;
    /**
     * This reference and the next are reused for every bean built while parsing; only the list
     * keeps the results.
     */
    PreyChurchEventBean preyChurchEventBean;
    PreyUserChurchEventBean preyUserChurchEventBean;
    /**
     * Both are recreated on each execute: request holds the fields, and data wraps it under the
     * key "data", which is the body sent to the server.
     */
    private JSONObject data, request;

    public PreyForChurchEventApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Always returns null; the outcome arrives only through responseListener. If a JSONException
     * is thrown while the body is built, it is logged, no request is sent and no callback fires.
     */
    public Void execute(int page) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // A missing preference falls back to an empty string, so the request is still sent
            // without a user id, token or oid.
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            // The page number is sent as given; nothing here checks its range.
            request.put("page", page);
            request.put("limit", Const.LIMIT);
            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_PREY_CHURCH_EVENT, data.toString(), new DataResponseListener() {
                @Override
                public void onResponse(String res) {
                    // A null reply and an empty reply are both treated as a failure with code -2,
                    // which doCallBack reports as FAIL.
                    if (res != null && !res.equals("")) {
                        parse(res);
                    } else {
                        doCallBack(-2, "");
                    }
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onFailure(String error, Exception cause) {
                    // Any failure with a cause, including a timeout, becomes -2.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }
            });
        } catch (JSONException e) {
            Utils.print(this.getClass() + " ::execute:: Exception :: ", "" + e);
            e.printStackTrace();
        }
        return null;
    }

    private void parse(String result) {
        // status stays 0 if the reply is not JSON or has no int status, and doCallBack then
        // reports FAIL with code 0 and a null message.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            final JSONObject jsonObject = new JSONObject(result);
            status = jsonObject.getInt("status");
            message = jsonObject.getString("message");
            // The list is created only after status and message are read, so a reply missing
            // either leaves whatever list an earlier call built (null if none was parsed yet).
            preyChurchEventBeanArrayList = new ArrayList<>();

            // Only status 1 fills the list; any other status leaves it empty and passes the code
            // on for doCallBack to route.
            if (status == 1) {
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // The array is scanned twice, so the list is grouped by event_status while
                    // server order is kept inside each group. For example, statuses 0,1,0,1 at
                    // indices 0 to 3 give the order 1,3,0,2. Events whose event_status is neither
                    // "1" nor "0" are left out.
                    if (jsonArray.length() > 0) {
                        /*Events with event_status "1" first*/
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // optString returns an empty string for a missing key, so an event
                            // without event_status matches neither pass.
                            if (jsonObject1.optString("event_status").equals("1")) {
                                preyChurchEventBean = new PreyChurchEventBean();
                                preyChurchEventBean.oid = jsonObject1.optString("oid");
                                preyChurchEventBean.event_id = jsonObject1.optString("event_id");
                                preyChurchEventBean.title = jsonObject1.optString("title");
                                preyChurchEventBean.image = jsonObject1.optString("image");
                                preyChurchEventBean.description = jsonObject1.optString("description");
                                preyChurchEventBean.service_location = jsonObject1.optString("service_location");
                                preyChurchEventBean.start_date = jsonObject1.optString("start_date");
                                preyChurchEventBean.end_date = jsonObject1.optString("end_date");
                                preyChurchEventBean.created_at = jsonObject1.optString("created_at");
                                preyChurchEventBean.total_comments = jsonObject1.optString("total_comments");
                                preyChurchEventBean.event_status = jsonObject1.optString("event_status");
                                preyChurchEventBean.total_prey = jsonObject1.optString("total_prey");
                                preyChurchEventBean.is_prayed = jsonObject1.optString("is_prayed");

                                // The praying users are copied into the event's own
                                // arrayListPreyList before the event is added to the list, so each
                                // bean is complete when it is added.
                                if (jsonObject1.has("prey_users")) {
                                    // getJSONArray throws if prey_users is not an array. The throw
                                    // ends parsing, the beans already added stay in the list, and
                                    // the callback still reports the status read earlier.
                                    JSONArray jsonArray2 = jsonObject1.getJSONArray("prey_users");
                                    if (jsonArray2.length() > 0) {
                                        for (int j = 0; j < jsonArray2.length(); j++) {
                                            JSONObject jsonObject2 = jsonArray2.getJSONObject(j);

                                            preyUserChurchEventBean = new PreyUserChurchEventBean();

                                            preyUserChurchEventBean.prey_id = jsonObject2.optString("prey_id");
                                            preyUserChurchEventBean.user_id = jsonObject2.optString("user_id");
                                            preyUserChurchEventBean.event_id = jsonObject2.optString("event_id");
                                            preyUserChurchEventBean.prey = jsonObject2.optString("prey");
                                            preyUserChurchEventBean.user_name = jsonObject2.optString("user_name");
                                            preyUserChurchEventBean.created_at = jsonObject2.optString("created_at");

                                            preyChurchEventBean.arrayListPreyList.add(preyUserChurchEventBean);

                                        }
                                    }
                                }

                                preyChurchEventBeanArrayList.add(preyChurchEventBean);

                            }

                        }

                        /*Then events with event_status "0"*/
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // This pass maps the same fields as the first, so a field added to one
                            // block has to be added to the other.
                            if (jsonObject1.optString("event_status").equals("0")) {
                                preyChurchEventBean = new PreyChurchEventBean();
                                preyChurchEventBean.oid = jsonObject1.optString("oid");
                                preyChurchEventBean.event_id = jsonObject1.optString("event_id");
                                preyChurchEventBean.title = jsonObject1.optString("title");
                                preyChurchEventBean.image = jsonObject1.optString("image");
                                preyChurchEventBean.description = jsonObject1.optString("description");
                                preyChurchEventBean.service_location = jsonObject1.optString("service_location");
                                preyChurchEventBean.start_date = jsonObject1.optString("start_date");
                                preyChurchEventBean.end_date = jsonObject1.optString("end_date");
                                preyChurchEventBean.created_at = jsonObject1.optString("created_at");
                                preyChurchEventBean.total_comments = jsonObject1.optString("total_comments");
                                preyChurchEventBean.event_status = jsonObject1.optString("event_status");
                                preyChurchEventBean.total_prey = jsonObject1.optString("total_prey");
                                preyChurchEventBean.is_prayed = jsonObject1.optString("is_prayed");

                                if (jsonObject1.has("prey_users")) {
                                    JSONArray jsonArray2 = jsonObject1.getJSONArray("prey_users");
                                    if (jsonArray2.length() > 0) {
                                        for (int j = 0; j < jsonArray2.length(); j++) {
                                            JSONObject jsonObject2 = jsonArray2.getJSONObject(j);

                                            preyUserChurchEventBean = new PreyUserChurchEventBean();

                                            preyUserChurchEventBean.prey_id = jsonObject2.optString("prey_id");
                                            preyUserChurchEventBean.user_id = jsonObject2.optString("user_id");
                                            preyUserChurchEventBean.event_id = jsonObject2.optString("event_id");
                                            preyUserChurchEventBean.prey = jsonObject2.optString("prey");
                                            preyUserChurchEventBean.user_name = jsonObject2.optString("user_name");
                                            preyUserChurchEventBean.created_at = jsonObject2.optString("created_at");

                                            preyChurchEventBean.arrayListPreyList.add(preyUserChurchEventBean);

                                        }
                                    }
                                }

                                preyChurchEventBeanArrayList.add(preyChurchEventBean);

                            }

                        }

                    }
                }

            }

        } catch (Exception e) {
            // Parse errors are only printed; control still reaches doCallBack, so the listener
            // hears back whenever parse runs.
            e.printStackTrace();
        }
        doCallBack(status, message);
    }

    /**
     * Maps a status code to an outcome: 1 is SUCCESS, and 2 passes msg to Utils.TokenExpired
     * without calling the listener. Every other value, 3 and above or 0 and below, including the
     * -2 used for failed requests, is FAIL with the raw code.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Exceptions from the listener or Utils.TokenExpired are caught and logged here,
                // so they do not escape the UI-thread Runnable.
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_PREY_CHURCH_EVENT, Const.API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_PREY_CHURCH_EVENT, Const.API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_PREY_CHURCH_EVENT, Const.API_RESULT.FAIL, code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(this.getClass() + " ::doCallBack:: Exception :: ", "" + e);
                }
            }
        });
    }
}
