/*
 * Fetches the details of the church whose id is stored under PREF_OID and reports the outcome to a
 * ResponseListener on the UI thread. execute posts the request through WebInterface; a non-empty
 * reply goes to parse, which fills the public getChurchDetailBean, while failures and empty bodies
 * go straight to doCallBack as status -2. parse ends in doCallBack, which maps the status to
 * SUCCESS, FAIL or Utils.TokenExpired. getChurchDetailBean is replaced only when the server
 * returns status 1, so it is meaningful to read after a SUCCESS callback.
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
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetChurchDetailApi {
    public Context context;
    public ResponseListener responseListener;
    /**
     * A new instance is created for each status-1 reply; otherwise the previous value stays, and
     * it is null before the first success.
     */
    public GetChurchDetailBean getChurchDetailBean;
    /**
     * Rebuilt on every execute call: request holds the fields and data wraps it as {"data":
     * request}, the body that is posted.
     */
    private JSONObject data, request;
    GetChurchDetailPosterBean getChurchDetailPosterBean;
    GetChurchDetailPosterMailBean getChurchDetailPosterMailBean;

    public GetChurchDetailApi(Context context, ResponseListener responseListener) {
        this.context = context;
        this.responseListener = responseListener;
    }

    /**
     * Returns null; the result only reaches the caller through doCallBack, run from the
     * DataResponseListener below. Only lang_type and oid are sent, with no user id or token. If
     * building the JSON throws, the error is logged and no callback is made.
     */
    public Void execute() {
        request = new JSONObject();
        data = new JSONObject();
        try {
            request.put("lang_type", context.getResources().getString(R.string.langauage_type));
            // An unset oid is sent as the empty-string default.
            request.put("oid", Pref.getStringValue(context, Const.PREF_OID, ""));
            data.put("data", request);
            WebInterface.doPostRequest(Const.ACTION_USER, Const.GET_CHURCH_DETAIL, data.toString(), new DataResponseListener() {


                @Override
                public void onFailure(java.lang.String error, java.lang.Exception excep) {
                    // A failure that carries an exception reports status -2 with the server-down
                    // text as its message.
                    doCallBack(-2, context.getString(R.string.temporary_server_down));
                }

                @Override
                public void onFailure(String error) {
                    doCallBack(-2, "");
                }

                @Override
                public void onResponse(String result) {
                    // A null or empty body is not parsed and is reported as status -2, like a
                    // network failure.
                    if (result == null || result.equals("")) {
                        doCallBack(-2, "");
                    } else {
                        parse(result);
                    }

                }
            });
        } catch (JSONException e) {
            Utils.print(getClass() + " ::execute:: " + "Exception :: ", e + "");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * status starts at 0 and msg at null, so a body that is not JSON, or has no integer "status",
     * reports 0 and FAIL. An exception after status is read keeps that status, so a status-1 reply
     * that breaks midway still reports SUCCESS with whatever the bean holds by then.
     */
    private void parse(String result) {
        JSONObject jobj;
        String msg = null;
        int status = 0;
        try {
            Utils.print("result", result);
            jobj = new JSONObject(result);
            status = jobj.getInt("status");
            // getString throws when "message" is absent, which skips building the bean even for
            // status 1.
            msg = jobj.getString("message");
            if (status == 1) {
                JSONObject data = jobj.getJSONObject("data");
                getChurchDetailBean = new GetChurchDetailBean();
                // optString yields an empty string for a missing key, so absent fields do not stop
                // the parse.
                getChurchDetailBean.id = data.optString("id");
                getChurchDetailBean.oid = data.optString("oid");
                getChurchDetailBean.ocname = data.optString("ocname");
                getChurchDetailBean.ocnick = data.optString("ocnick");
                getChurchDetailBean.oename = data.optString("oename");
                getChurchDetailBean.oenick = data.optString("oenick");
                getChurchDetailBean.tel = data.optString("tel");
                getChurchDetailBean.email1 = data.optString("email1");
                getChurchDetailBean.code = data.optString("code");
                getChurchDetailBean.country = data.optString("country");
                getChurchDetailBean.city = data.optString("city");
                getChurchDetailBean.town = data.optString("town");
                getChurchDetailBean.zipcode = data.optString("zipcode");
                getChurchDetailBean.address = data.optString("address");
                getChurchDetailBean.address2 = data.optString("address2");
                getChurchDetailBean.lat = data.optString("lat");
                getChurchDetailBean.lng = data.optString("lng");
                getChurchDetailBean.meet = data.optString("meet");
                getChurchDetailBean.about = data.optString("about");
                getChurchDetailBean.history = data.optString("history");
                getChurchDetailBean.miracle = data.optString("miracle");
                getChurchDetailBean.website = data.optString("website");
                getChurchDetailBean.image = data.optString("image");
                getChurchDetailBean.is_bind = data.optString("is_bind");
                // getJSONArray throws if "pastor_mail" is present but not an array; the catch then
                // also skips church_admin.
                if (data.has("pastor_mail")) {
                    JSONArray jsonArray = data.getJSONArray("pastor_mail");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsobj = jsonArray.getJSONObject(i);
                            getChurchDetailPosterMailBean = new GetChurchDetailPosterMailBean();
                            getChurchDetailPosterMailBean.user_id = jsobj.optString("user_id");
                            getChurchDetailPosterMailBean.oid = jsobj.optString("oid");
                            getChurchDetailPosterMailBean.message = jsobj.optString("message");
                            getChurchDetailPosterMailBean.created_at = jsobj.optString("created_at");
                            getChurchDetailBean.arrayListPastorMail.add(getChurchDetailPosterMailBean);

                        }
                    }
                }

                // Same pattern as pastor_mail, keeping only admin_id and adname for each entry, in
                // server order.
                if (data.has("church_admin")) {
                    JSONArray jsonArray = data.getJSONArray("church_admin");
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsobj = jsonArray.getJSONObject(i);
                            getChurchDetailPosterBean = new GetChurchDetailPosterBean();
                            getChurchDetailPosterBean.admin_id = jsobj.optString("admin_id");
                            getChurchDetailPosterBean.adname = jsobj.optString("adname");
                            getChurchDetailBean.arrayListPastor.add(getChurchDetailPosterBean);

                        }
                    }
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        doCallBack(status, msg);
    }

    /**
     * The cast sits outside the try, so a context that is not an Activity throws here. Status 1
     * gives SUCCESS, status 2 passes msg to Utils.TokenExpired instead of the listener, and any
     * other value gives FAIL with that status, e.g. 3 or -2.
     */
    private void doCallBack(final int status, final String msg) {

        ((Activity) context).runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (status == 1) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, Const.API_RESULT.SUCCESS, status);

                    } else if (status == 2) {
                        Utils.TokenExpired(context, msg);
                    } else if (status > 1) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, Const.API_RESULT.FAIL, status);
                    } else if (status <= 0) {
                        responseListener.onResponse(Const.GET_CHURCH_DETAIL, Const.API_RESULT.FAIL, status);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.print(getClass() + " ::doCallBack:: " + "Exception :: ", e + "");
                }
            }
        });
    }
}
