/*
 * Loads the verses of one chapter, optionally with text from compare versions, plus notes and a
 * few counters, and reports the outcome to a ResponseListener on the UI thread. execute posts the
 * book, chapter, the current version from preferences and any compare versions through
 * WebInterface. A non-empty reply goes to parse, which fills the public list, notes and counter
 * fields, and every path ends in doCallBack. Callers read those fields after a SUCCESS callback,
 * and the context must be an Activity because doCallBack casts it.
 */
package com.telnorio.churchplus.api;

import android.app.Activity;
import android.content.Context;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.backend.WebInterface;
import com.telnorio.churchplus.bean.BibleCompareDataBean;
import com.telnorio.churchplus.bean.BibleVerseBean;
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

public class BibleBookVerseDataApi {

	public Context context;
	public ResponseListener responseListener;
	private JSONObject request, data;
	public ArrayList<BibleVerseBean> bibleVerseBeanArrayList;
	public BibleVerseBean bibleVerseBean;
	public NotesBean notesBean;
	public NotesListBean notesListBean;
	public ArrayList<NotesListBean> notesListBeanArrayList;
	/**
	 * These three start with defaults and are overwritten by parse for any status; the last two
	 * change only when the reply contains their key.
	 */
	public String total_related_sunday_service = "0";
	public String related_material_count = "0";
	public String last_reading_datetime = "";

	public BibleBookVerseDataApi(Context context,
			ResponseListener responseListener) {
		this.context = context;
		this.responseListener = responseListener;
	}

	/**
	 * arrayListCurrentCompare may be null or empty, and then no compare_version key is sent.
	 * Otherwise its entries are sent in list order, e.g. two versions become a two-element JSON
	 * array.
	 */
	public Void execute(int chapter, String bookName,
			ArrayList<String> arrayListCurrentCompare) {
		request = new JSONObject();
		data = new JSONObject();
		try {
			// Unlike the book and chapter list requests, the language comes from
			// Utils.getCurrentLangIndex rather than a string resource.
			request.put("lang_type", Utils.getCurrentLangIndex());
			request.put("user_id",
					Pref.getStringValue(context, Const.PREF_USER_ID, ""));
			request.put("token",
					Pref.getStringValue(context, Const.PREF_TOKEN, ""));
			request.put("book", bookName);
			request.put("chapter", chapter);
			request.put("current_version", Pref.getStringValue(context,
					Const.PREF_BIBLE_CURRENT_VERSION, ""));
			JSONArray jsonArray = new JSONArray();
			if (arrayListCurrentCompare != null
					&& arrayListCurrentCompare.size() > 0) {
				for (int i = 0; i < arrayListCurrentCompare.size(); i++) {
					jsonArray.put(arrayListCurrentCompare.get(i).toString());
				}
				request.put("compare_version", jsonArray);
			}

			data.put("data", request);
			WebInterface.doPostRequest(Const.ACTION_USER,
					Const.BIBLE_VERSE_DATA, data.toString(),
					new DataResponseListener() {
						@Override
						public void onFailure(String failureMessage,
								Exception e) {
							// Transport failures and empty replies both become code -2, reported
							// as FAIL; doCallBack uses the message only for code 2.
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
		int responseCode = 0;
		try {
			Utils.print("result", APIResponse);
			JSONObject jsonObject = new JSONObject(APIResponse);
			responseCode = jsonObject.getInt("status");
			msg = jsonObject.getString("message");
			// optString yields an empty string when the key is absent, so a reply without it
			// replaces the default "0" with "".
			total_related_sunday_service = jsonObject
					.optString("total_related_sunday_service");
			if (jsonObject.has("related_material_count")) {
				related_material_count = jsonObject.optString("related_material_count");	
			}
			if(jsonObject.has("last_reading_datetime")){
				last_reading_datetime = jsonObject.optString("last_reading_datetime");
			}
			if (responseCode == 1) {
				JSONArray jsonArray = jsonObject.getJSONArray("data");
				// Recreated only for status 1, so an error reply leaves the verses of the previous
				// successful call in place.
				bibleVerseBeanArrayList = new ArrayList<BibleVerseBean>();
				if (jsonArray.length() > 0) {
					for (int i = 0; i < jsonArray.length(); i++) {
						bibleVerseBean = new BibleVerseBean();
						JSONObject jsonObjectSub = jsonArray.getJSONObject(i);
						bibleVerseBean.verse = jsonObjectSub.optString("verse");
						bibleVerseBean.chapter = jsonObjectSub.optString("chapter");
						bibleVerseBean.book = jsonObjectSub.optString("book");
						bibleVerseBean.data = jsonObjectSub.optString("data");
						// Keeps the raw compare_data text whatever its type, so an array is stored
						// here as its JSON text and is also split below.
						bibleVerseBean.compare_data = jsonObjectSub.optString("compare_data");
						bibleVerseBean.extra1 = jsonObjectSub.optString("extra1");
						bibleVerseBean.extra2 = jsonObjectSub.optString("extra2");
						bibleVerseBean.color = jsonObjectSub.optString("color");
						bibleVerseBean.is_user_verse = jsonObjectSub.optString("is_user_verse");
						
						if (jsonObjectSub.has("compare_data")) {
							// Only an array value is split, with each element becoming one
							// BibleCompareDataBean in arrayListCompareData, e.g. two compare
							// versions give two entries for that verse. A string or missing value
							// adds nothing.
							if (jsonObjectSub.get("compare_data") instanceof JSONArray) {
								JSONArray jsonArrayArrayList = jsonObjectSub.getJSONArray("compare_data");
								if(jsonArrayArrayList != null && jsonArrayArrayList.length() > 0){
								for (int j = 0; j < jsonArrayArrayList.length(); j++) {
									BibleCompareDataBean bibleCompareDataBean =  new  BibleCompareDataBean();
									bibleCompareDataBean.compareData = jsonArrayArrayList.getString(j);
									bibleVerseBean.arrayListCompareData.add(bibleCompareDataBean);
								}
								}
							}
						}
						// Every verse starts unselected.
						bibleVerseBean.isSelected = false;
						bibleVerseBeanArrayList.add(bibleVerseBean);
					}
				}
				// Notes are read only with status 1 and a notes key. Without the key, notesBean
				// and notesListBeanArrayList keep their earlier values; with an object lacking the
				// inner notes array, the list is empty.
				if(jsonObject.has("notes")){
					JSONObject jsonObjectNotes = jsonObject.getJSONObject("notes");
					notesBean = new NotesBean();
					notesBean.total_notes = jsonObjectNotes.optString("total_notes");
					notesListBeanArrayList = new ArrayList<NotesListBean>();
					if(jsonObjectNotes.has("notes")){
						JSONArray jsonArrayNotes = jsonObjectNotes.getJSONArray("notes");
						if(jsonArrayNotes.length() > 0){
							for (int i = 0; i < jsonArrayNotes.length(); i++) {
								JSONObject jsonObjectSub = jsonArrayNotes.getJSONObject(i);
								notesListBean = new NotesListBean();
								notesListBean.book_name_cn = jsonObjectSub.optString("book_name_cn");
								notesListBean.book_name_en = jsonObjectSub.optString("book_name_en");
								notesListBean.book_code = jsonObjectSub.optString("book_code");
								notesListBean.chapter = jsonObjectSub.optString("chapter");
								notesListBean.verse = jsonObjectSub.optString("verse");
								notesListBean.note_id = jsonObjectSub.optString("note_id");
								notesListBean.note = jsonObjectSub.optString("note");
								notesListBean.created_at = jsonObjectSub.optString("created_at");
								notesListBeanArrayList.add(notesListBean);
							}
						}
					} 
				}
			}
		} catch (Exception e) {
			// An exception stops parsing where it occurs and keeps the items already added, but
			// the status read before it is still passed on.
			e.printStackTrace();
		}
		doCallBack(responseCode, msg);
	}

	// Do call the particular methods
	private void doCallBack(final int responseCode, final String msg) {
		((Activity) context).runOnUiThread(new Runnable() {
			public void run() {
				try {
					// Status 1 is SUCCESS and 2 goes to Utils.TokenExpired with no listener call.
					// Every other value, including 0 from an unreadable reply, is FAIL with the
					// code passed through.
					if (responseCode == 1) {
						responseListener.onResponse(Const.BIBLE_VERSE_DATA, Const.API_RESULT.SUCCESS, responseCode);
					} else if (responseCode > 1) {
						if (responseCode == 2) {
							Utils.TokenExpired(context, msg);
						}else{
							responseListener.onResponse(Const.BIBLE_VERSE_DATA, Const.API_RESULT.FAIL, responseCode);
						}
					} else if (responseCode < 0 || responseCode == 0) {
						responseListener.onResponse(Const.BIBLE_VERSE_DATA, Const.API_RESULT.FAIL, responseCode);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Utils.print(getClass() + " ::doCallBack:: Exception :: ", "" + e);
				}
			}
		});
	}
}
