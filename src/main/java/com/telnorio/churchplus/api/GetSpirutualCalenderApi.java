/*
 * Loads spiritual calendar entries between two dates and turns the JSON reply into a list of
 * CalendarBean days. Each day carries reading plans with their books, at most one prayer-event
 * summary, and the spiritual materials whose status is "1". execute sends the date range together
 * with the stored user credentials, and any non-empty response goes to parse, which rebuilds the
 * public list and then calls doCallBack. doCallBack runs on the UI thread and turns the status
 * into a listener call or token-expiry handling. Callers read results from calendarBeanArrayList,
 * since the listener gets no data.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.CalendarBean;
import com.telnorio.churchplus.bean.CalendarReadingBoookBean;
import com.telnorio.churchplus.bean.CalendarReadingPlanBean;
import com.telnorio.churchplus.bean.CalendarSpiritualMaterialBean;
import com.telnorio.churchplus.bean.CalendarSpiritualPrayBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSpirutualCalenderApi {
    Context context;
    /**
     * Null until the first parse that gets past reading status and message. After that it is
     * replaced by a new list on every such parse, even when the status is not 1, in which case it
     * stays empty.
     */
    public ArrayList<CalendarBean> calendarBeanArrayList;
    ResponseListener responseListener;
    private JSONObject request, data;

    public GetSpirutualCalenderApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;

    }

    /**
     * The dates are sent exactly as given, with no format check. The language goes out as
     * Utils.getCurrentLangIndex() rather than a resource string. The method always returns null.
     */
    public Void execute(final String startdate, final String enddate) {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", Utils.getCurrentLangIndex());
            request.put("user_id", Pref.getStringValue(context, Const.PREF_USER_ID, ""));
            request.put("token", Pref.getStringValue(context, Const.PREF_TOKEN, ""));
            request.put("startdate", startdate);
            request.put("enddate", enddate);


            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CALENDER, data.toString(), new DataResponseListener() {

                @Override
                public void onFailure(String error, Exception e) {
                    // Transport failures and empty bodies use status -2, which doCallBack reports
                    // as FAIL.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else {
                        doCallBack(-2, "");
                    }
                }
            });

        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: Exception :: ", e + "");
            e.printStackTrace();
        }

        return null;
    }

    private void parse(String result) {
        int cuurentStatus = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject jsonObject = new JSONObject(result);
            cuurentStatus = jsonObject.getInt("status");
            message = jsonObject.getString("message");


            // Created only after status and message are read, so a reply missing either one keeps
            // the previous list.
            calendarBeanArrayList = new ArrayList<>();

            if (cuurentStatus == 1) {


                // getJSONArray throws if data is not an array. That drops every day and still
                // reports status 1 with an empty list.
                if (jsonObject.has("data")) {
                    JSONArray jsonObjectData = jsonObject.getJSONArray("data");
                    if (jsonObjectData.length() > 0) {
                        for (int i = 0; i < jsonObjectData.length(); i++) {
                            // Each element becomes one day, added to the list only after its
                            // nested parts are parsed. A failure inside a day therefore drops that
                            // day and every later one, while earlier days stay.
                            JSONObject object = jsonObjectData.getJSONObject(i);
                            CalendarBean calendarBean = new CalendarBean();
                            calendarBean.date = object.optString("date");
                            calendarBean.color = object.optString("color");
                            // Days always start unselected.
                            calendarBean.isSelected = false;
                            if (object.has("reading_plan")) {
                                JSONArray array = object.getJSONArray("reading_plan");
                                if (array.length() > 0) {
                                    for (int j = 0; j < array.length(); j++) {
                                        CalendarReadingPlanBean calendarReadingPlanBean = new CalendarReadingPlanBean();
                                        JSONObject obejct1 = array.getJSONObject(j);
                                        calendarReadingPlanBean.type = obejct1.optString("type");
                                        calendarReadingPlanBean.rp_id = obejct1.optString("rp_id");
                                        calendarReadingPlanBean.rp_title = obejct1.optString("rp_title");
                                        calendarReadingPlanBean.number_of_day = obejct1.optString("number_of_day");
                                        calendarReadingPlanBean.total_read = obejct1.optString("total_read");
                                        // The plan takes its date from the enclosing day, not from
                                        // the plan object.
                                        calendarReadingPlanBean.date = object.optString("date");
                                        if(obejct1.has("books")) {
                                            JSONArray bookArray = obejct1.getJSONArray("books");
                                            if (bookArray.length() > 0) {
                                                // Example: a plan with books at indexes 0, 1 and 2
                                                // gets isSelected true, false, false, so exactly one
                                                // book per non-empty plan is selected.
                                                for (int k = 0; k < bookArray.length(); k++) {
                                                    CalendarReadingBoookBean calendarReadingBoookBean = new CalendarReadingBoookBean();
                                                    JSONObject obejct2 = bookArray.getJSONObject(k);
                                                    calendarReadingBoookBean.rpd_id = obejct2.optString("rpd_id");
                                                    calendarReadingBoookBean.book = obejct2.optString("book");
                                                    calendarReadingBoookBean.is_read = obejct2.optString("is_read");
                                                    calendarReadingBoookBean.chapter = obejct2.optString("chapter");
                                                    calendarReadingBoookBean.book_name_cn = obejct2.optString("book_name_cn");
                                                    calendarReadingBoookBean.book_name_en = obejct2.optString("book_name_en");
                                                    // The first book of each plan starts out selected
                                                    if(k==0){
                                                        calendarReadingBoookBean.isSelected=true;
                                                    } else {
                                                        calendarReadingBoookBean.isSelected=false;
                                                    }
                                                    calendarReadingPlanBean.arrayListCalenderBook.add(calendarReadingBoookBean);

                                                }
                                            }

                                        }
                                        calendarBean.arrayListReadingPlan.add(calendarReadingPlanBean);
                                    }
                                }
                            }

                            // prey_event is a single object, so each day gets at most one prayer
                            // bean even though it is stored in a list. getJSONObject throws if the
                            // value is not an object.
                            if(object.has("prey_event")){
                                JSONObject prayObject = object.getJSONObject("prey_event");
                                CalendarSpiritualPrayBean calendarSpiritualPrayBean = new CalendarSpiritualPrayBean();
                                calendarSpiritualPrayBean.church = prayObject.optString("church");
                                calendarSpiritualPrayBean.team = prayObject.optString("team");
                                calendarSpiritualPrayBean.total_read = prayObject.optString("total_read");
                                calendarBean.arrayListPray.add(calendarSpiritualPrayBean);

                            }
                            // Example: materials with status "1", "0" and "1" yield two beans. A
                            // missing status reads as an empty string, so that entry is skipped. A
                            // bean is created for every entry but added only when kept.
                            if(object.has("spritual_material")){
                               JSONArray array = object.getJSONArray("spritual_material");
                                if(array.length()>0){
                                    for (int j = 0; j <array.length() ; j++) {
                                        CalendarSpiritualMaterialBean calendarSpiritualMaterialBean = new CalendarSpiritualMaterialBean();
                                        JSONObject jsonObject1 = array.getJSONObject(j);

                                        String status = jsonObject1.optString("status");

                                        // Only materials with status "1" are kept
                                        if(status.equals("1")) {
                                            calendarSpiritualMaterialBean.type = jsonObject1.optString("type");
                                            calendarSpiritualMaterialBean.material_id = jsonObject1.optString("material_id");
                                            calendarSpiritualMaterialBean.article_id = jsonObject1.optString("article_id");
                                            calendarSpiritualMaterialBean.article_name = jsonObject1.optString("article_name");
                                            calendarSpiritualMaterialBean.material_name = jsonObject1.optString("material_name");
                                            calendarSpiritualMaterialBean.is_read = jsonObject1.optString("is_read");
                                            calendarSpiritualMaterialBean.total_read = jsonObject1.optString("total_read");
                                            calendarSpiritualMaterialBean.article_date = jsonObject1.optString("article_date");
                                            // The stored value is always "1", since only matching
                                            // entries reach this line.
                                            calendarSpiritualMaterialBean.status = jsonObject1.optString("status");
                                            calendarBean.arrayListSpiritualMaterial.add(calendarSpiritualMaterialBean);
                                        }
                                    }
                                }

                            }



                            calendarBeanArrayList.add(calendarBean);


                        }

                    }
                }
            }
        } catch (Exception e) {
            // Parse errors are swallowed. The callback still fires with the status already read,
            // and calendarBeanArrayList holds the days completed before the error.
            e.printStackTrace();
        }

        doCallBack(cuurentStatus, message);
    }


    /**
     * Requires an Activity context for the cast. msg is used only for status 2, where it is handed
     * to Utils.TokenExpired.
     */
    private void doCallBack(final int status, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 1 means success and 2 means an expired token. All other values are
                    // reported as FAIL with the raw status.
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_CALENDER, Const.API_RESULT.SUCCESS, status);
                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_CALENDER, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_CALENDER, Const.API_RESULT.FAIL, status);
                    }
                } catch (Exception e) {
                    // Exceptions from the listener or from token handling are caught and logged
                    // inside the Runnable instead of propagating on the UI thread.
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: Exception :: ", e + "");
                }
            }
        });
    }


}
