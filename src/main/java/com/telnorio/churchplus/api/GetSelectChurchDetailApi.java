/*
 * Fetches one church's details by its oid, exposes them in getChurchDetailBean and reports the
 * outcome to a ResponseListener on the Activity's UI thread. execute posts the oid and language
 * type under a "data" envelope through WebInterface, and it sends no user id or token. For a
 * status-1 body, parse fills the detail bean and appends pastor-mail and church-admin entries to
 * the bean's lists. If any step throws, parse lowers status 1 to 0. doCallBack then picks SUCCESS,
 * token expiry or FAIL from the final status.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.GetChurchDetailBean;
import com.telnorio.churchplus.bean.GetChurchDetailPosterBean;
import com.telnorio.churchplus.bean.GetChurchDetailPosterMailBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Const.API_RESULT;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSelectChurchDetailApi {
    /**
     * Both are rebuilt on each execute, and data wraps request as {"data": request}.
     */
    private JSONObject request, data;
    public Context context;
    public ResponseListener responseListener;
    /**
     * Replaced by a new bean whenever a status-1 body has an object under "data". If a later array
     * step throws, this field keeps the partly filled bean even though FAIL is reported, so it is
     * reliable only after SUCCESS.
     */
    public GetChurchDetailBean getChurchDetailBean;
    /**
     * Loop temporaries reused for every array entry; after parse they refer to the last admin
     * entry and the last pastor-mail entry created, if any.
     */
    GetChurchDetailPosterBean getChurchDetailPosterBean;
    GetChurchDetailPosterMailBean getChurchDetailPosterMailBean;

    /**
     * The context must be an Activity because doCallBack casts it to use runOnUiThread.
     */
    public GetSelectChurchDetailApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null whenever it returns, and the outcome comes only through responseListener. oid
     * is put as given, and a JSONException while building the body is only logged, with no
     * callback.
     */
    public Void execute(String oid) {

        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            request.put("oid", oid);

            data.put("data", request);

            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CHURCH_DETAIL, data.toString(), new DataResponseListener() {
                @Override
                public void onFailure(String error, Exception e) {
                    // A timeout is reported to the listener as FAIL like any other failure.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    // msg is read only by the status-2 branch of doCallBack, so for -2 the message
                    // here is not used.
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // Null or empty bodies count as failures (-2) instead of reaching the JSON
                    // parser.
                    if (result != null && !result.equals("")) {
                        parse(result);
                    } else
                        doCallBack(-2, "");
                }
            });

        } catch (JSONException e) {
            Utils.print(String.valueOf(getClass()) + " ::execute:: Exception :: " , "" + e);
            e.printStackTrace();

        }
        return null;
    }

    private void parse(String result) {

        // If the body is not valid JSON or lacks "status", status stays 0 and FAIL is reported
        // with a null message.
        int status = 0;
        String message = null;
        try {
            Utils.print("result", result);
            JSONObject mainJsonObject = new JSONObject(result);

            status = mainJsonObject.getInt("status");
            message = mainJsonObject.getString("message");

            if (status == 1) {
                // getJSONObject throws if "data" is missing or not an object; the catch then
                // reports FAIL.
                JSONObject jsonObject = mainJsonObject.getJSONObject("data");
                getChurchDetailBean = new GetChurchDetailBean();

                // optString turns absent keys into empty strings, so a missing field never leaves
                // a null in the bean.
                getChurchDetailBean.id = jsonObject.optString("id");
                getChurchDetailBean.oid = jsonObject.optString("oid");
                getChurchDetailBean.ocname = jsonObject.optString("ocname");
                getChurchDetailBean.ocnick = jsonObject.optString("ocnick");
                getChurchDetailBean.oename = jsonObject.optString("oename");
                getChurchDetailBean.oenick = jsonObject.optString("oenick");
                getChurchDetailBean.tel = jsonObject.optString("tel");
                getChurchDetailBean.email1 = jsonObject.optString("email1");
                getChurchDetailBean.code = jsonObject.optString("code");
                getChurchDetailBean.country = jsonObject.optString("country");
                getChurchDetailBean.city = jsonObject.optString("city");
                getChurchDetailBean.town = jsonObject.optString("town");
                getChurchDetailBean.zipcode = jsonObject.optString("zipcode");
                getChurchDetailBean.address = jsonObject.optString("address");
                getChurchDetailBean.address2 = jsonObject.optString("address2");
                getChurchDetailBean.lat = jsonObject.optString("lat");
                getChurchDetailBean.lng = jsonObject.optString("lng");
                getChurchDetailBean.meet = jsonObject.optString("meet");
                getChurchDetailBean.about = jsonObject.optString("about");
                getChurchDetailBean.history = jsonObject.optString("history");
                getChurchDetailBean.miracle = jsonObject.optString("miracle");
                getChurchDetailBean.website = jsonObject.optString("website");
                getChurchDetailBean.image = jsonObject.optString("image");
                getChurchDetailBean.is_bind =jsonObject.optString("is_bind");

                //Get Pastor Mail List
                if (jsonObject.has("pastor_mail")) {
                    // A "pastor_mail" value that is not an array throws here, and the whole
                    // response is then reported as FAIL.
                    JSONArray resultJsonArray = jsonObject.getJSONArray("pastor_mail");

                    if (resultJsonArray.length() > 0) {
                        for (int i = 0; i < resultJsonArray.length(); i++) {
                            JSONObject Jobject = resultJsonArray.getJSONObject(i);
                            getChurchDetailPosterMailBean = new GetChurchDetailPosterMailBean();

                            getChurchDetailPosterMailBean.user_id = Jobject.optString("user_id");
                            getChurchDetailPosterMailBean.oid = Jobject.optString("oid");
                            getChurchDetailPosterMailBean.message = Jobject.optString("message");
                            getChurchDetailPosterMailBean.created_at = Jobject.optString("created_at");
                            // An exception partway through the array keeps the entries added so
                            // far, and FAIL is reported.
                            getChurchDetailBean.arrayListPastorMail.add(getChurchDetailPosterMailBean);
                        }
                    }
                }

                // Admin entries are appended to arrayListPastor, and each keeps only admin_id and
                // adname; a non-array "church_admin" also ends in FAIL.
                if (jsonObject.has("church_admin")) {
                    JSONArray resultJsonArray = jsonObject.getJSONArray("church_admin");

                    if (resultJsonArray.length() > 0) {
                        for (int i = 0; i < resultJsonArray.length(); i++) {
                            JSONObject paJobject = resultJsonArray.getJSONObject(i);
                            getChurchDetailPosterBean = new GetChurchDetailPosterBean();

                            getChurchDetailPosterBean.admin_id = paJobject.optString("admin_id");
                            getChurchDetailPosterBean.adname = paJobject.optString("adname");
                            getChurchDetailBean.arrayListPastor.add(getChurchDetailPosterBean);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only a would-be success is lowered. For example, status 1 with a string under "data"
            // becomes 0 and reaches FAIL with code 0, while a status already read as 2 or 3 is
            // kept.
            if (status == 1) status = 0;
        }
        // Called after the catch as well, so a callback follows every body handed to parse.
        doCallBack(status, message);
    }


    /**
     * Runs on the UI thread: 1 gives SUCCESS, 2 gives token expiry without calling the listener,
     * and any other value gives FAIL with that code. Unlike the spiritual-material call, no alert
     * is shown here. The code == 2 test has to precede code > 1, or expired tokens would be
     * reported as FAIL.
     */
    private void doCallBack(final int code, final String msg) {
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (code == 1) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, API_RESULT.SUCCESS, code);
                    } else if (code == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (code > 1) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, API_RESULT.FAIL, code);
                    } else if (code <= 0) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, API_RESULT.FAIL, code);
                    }

                } catch (Exception e) {
                    // Listener exceptions are logged instead of escaping the UI-thread Runnable.
                    e.printStackTrace();
                    Utils.print(String.valueOf(getClass()) + " ::doCallBack:: Exception :: " , "" + e);
                }
            }
        });
    }
}
