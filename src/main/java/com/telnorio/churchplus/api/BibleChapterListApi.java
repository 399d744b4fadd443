/*
 * Fetches the chapter entries for one book and reports the outcome to a ResponseListener on the UI
 * thread, following the same request, parse and callback path as the book list request. execute
 * posts the book name with the stored user id and token. parse fills the public
 * bibleChapterBeanArrayList for status 1, and doCallBack maps the status to SUCCESS, token expiry
 * or FAIL. The context must be an Activity because doCallBack casts it.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BibleChapterBean;
import com.telnorio.churchplus.listener.DataResponseListener;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BibleChapterListApi {

	Context context;
	ResponseListener responseListener;
	private JSONObject request, data;
	public ArrayList<BibleChapterBean> bibleChapterBeanArrayList;
	/**
	 * Reused while parsing; after a successful parse it points at the last entry added.
	 */
	BibleChapterBean bibleChapterBean;

	public BibleChapterListApi(Context context,
			ResponseListener responseListener) {
		this.context = context;
		this.responseListener = responseListener;
	}

	/**
	 * Returns null at once; the result comes through the listener. With org.json, a null bookName
	 * removes the key, so the request then has no book field.
	 */
	public Void execute(String bookName) {
		request = new JSONObject();
		data = new JSONObject();
		try {
			request.put("lang_type", context.getResources().getString(
					R.string.langauage_type));
			request.put("user_id",
					Pref.getStringValue(context, Const.PREF_USER_ID, ""));
			request.put("token",
					Pref.getStringValue(context, Const.PREF_TOKEN, ""));
			request.put("book", bookName);
			data.put("data", request);
			WebInterface.doPostRequest(Const.ACTION_USER,
					Const.BIBLE_CHAPTER_LIST, data.toString(),
					new DataResponseListener() {
						@Override
						public void onFailure(String failureMessage,
								Exception e) {
							// Both failure kinds and an empty body become code -2, which ends as
							// FAIL.
							doCallBack(-2, context.getString(R.string.temporary_server_down));
						}

						@Override
						public void onFailure(String failureMessage) {
							doCallBack(-2, "");
						}

						@Override
						public void onResponse(String APIResponse) {
							if (APIResponse != null && !APIResponse.equals("")) {
								parse(APIResponse);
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

	// Parse the String in JSONObject
	private void parse(String APIResponse) {
		String msg = null;
		// Left at 0 when the body cannot be parsed or has no integer status, and doCallBack
		// reports that as FAIL with code 0.
		int responseCode = 0;
		try {
			Utils.print("result", APIResponse);
			JSONObject jsonObject = new JSONObject(APIResponse);
			responseCode = jsonObject.getInt("status");
			msg = jsonObject.getString("message");
			if (responseCode == 1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				// Built only for status 1; other replies leave the earlier list untouched.
				bibleChapterBeanArrayList = new ArrayList<BibleChapterBean>();
				for (int i = 0; i < jsonArray.length(); i++) {
					bibleChapterBean = new BibleChapterBean();
					JSONObject jsonObjectSub = jsonArray.getJSONObject(i);
					bibleChapterBean.chapter = jsonObjectSub
							.optString("chapter");
					bibleChapterBean.book = jsonObjectSub.optString("book");
					bibleChapterBean.verse = jsonObjectSub.optString("verse");
					bibleChapterBean.data = jsonObjectSub.optString("data");
					bibleChapterBean.extra1 = jsonObjectSub.optString("extra1");
					bibleChapterBean.extra2 = jsonObjectSub.optString("extra2");
					bibleChapterBeanArrayList.add(bibleChapterBean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Placed after the try so that a parse error still yields a callback.
		doCallBack(responseCode, msg);
	}

	// Do call the particular methods
	private void doCallBack(final int responseCode, final String msg) {
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				try {
					// For example, status 1 gives SUCCESS, 2 hands the message to
					// Utils.TokenExpired without calling the listener, and 5 or -2 give FAIL with
					// that code.
					if (responseCode == 1) {
						responseListener.onResponse(
								Const.BIBLE_CHAPTER_LIST, Const.API_RESULT.SUCCESS,
								responseCode);
					} else if (responseCode > 1) {
						if (responseCode == 2) {
							Utils.TokenExpired(context, msg);
						}else{
							responseListener.onResponse(
									Const.BIBLE_CHAPTER_LIST, Const.API_RESULT.FAIL,
									responseCode);
						}
					} else if (responseCode < 0 || responseCode == 0) {
						responseListener.onResponse(
								Const.BIBLE_CHAPTER_LIST, Const.API_RESULT.FAIL,
								responseCode);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
				}
			}
		});
	}
}
