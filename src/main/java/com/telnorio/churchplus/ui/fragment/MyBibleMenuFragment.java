/*
 * Shows one Bible chapter as a verse list and lets the user pick a book and chapter, highlight or
 * annotate verses, add a bookmark, open related material and, in reading-plan mode, step through a
 * day's plan. The arguments give a mode tag plus a book and chapter. onCreateView wires the lists
 * and touch listeners, then callApi(3) loads verses from DBCenter when the book is stored locally
 * and, when online, asks BibleBookVerseDataApi for the same chapter. callApi sends numbered
 * requests to Api objects that report back to onResponse, which rebuilds adapters and often calls
 * callApi(3) again to refresh. Handlers must update book, chapter, position, bookPos and the
 * adapters before calling callApi, because together they decide which chapter a request names.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnorio.churchplus.R;
import com.telnorio.churchplus.adapter.BibleBookListAdpater;
import com.telnorio.churchplus.adapter.BibleChapterListAdapter;
import com.telnorio.churchplus.adapter.BibleVerseListAdapter;
import com.telnorio.churchplus.adapter.DialogNoteColorAdapter;
import com.telnorio.churchplus.adapter.OtherRelatedNoteListAdapter;
import com.telnorio.churchplus.adapter.RelatedSpiritualMaterialAdapter;
import com.telnorio.churchplus.adapter.RelatedSundayServiceAdapter;
import com.telnorio.churchplus.adapter.SettingFontColorAdapter;
import com.telnorio.churchplus.adapter.SpiritualGenesisAdapter;
import com.telnorio.churchplus.api.AddBookmarkApi;
import com.telnorio.churchplus.api.BibleBookListApi;
import com.telnorio.churchplus.api.BibleBookVerseDataApi;
import com.telnorio.churchplus.api.BibleChapterListApi;
import com.telnorio.churchplus.api.GetRelatedSpiritualMaterialListApi;
import com.telnorio.churchplus.api.OtherRelatedAddNoteApi;
import com.telnorio.churchplus.api.RemoveUserNoteApi;
import com.telnorio.churchplus.api.SetVerseColorCodeApi;
import com.telnorio.churchplus.api.SpiritualReadBookApi;
import com.telnorio.churchplus.api.SundayServiceRelatedNoteListApi;
import com.telnorio.churchplus.api.UserNoteListApi;
import com.telnorio.churchplus.bean.BibleBookListBean;
import com.telnorio.churchplus.bean.BibleChapterBean;
import com.telnorio.churchplus.bean.BibleVerseBean;
import com.telnorio.churchplus.bean.CalendarBean;
import com.telnorio.churchplus.bean.ColorBean;
import com.telnorio.churchplus.bean.SpiritualGenesisBean;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.uc.SpacesItemDecoration;
import com.telnorio.churchplus.ui.EditOtherRelatedNoteCommentActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.util.DBCenter;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class MyBibleMenuFragment extends Fragment implements ResponseListener, View.OnClickListener {
    String title = null;
    /**
     * Toggle state of the bookmark and settings panels. rlBookmarks, rlSettings, rlSpinner and the
     * fling-to-close gesture flip them. setVerseRecyclerView reads them to decide whether the
     * chapter arrows stay clickable.
     */
    boolean isBookmarkSelected = false;
    boolean isSettingSelected = false;
    /**
     * Check state of the compare-version options. Option 1 starts checked, which matches
     * bibleVersionArrayList starting with "1".
     */
    boolean isCheckBox1 = true;
    boolean isCheckBox2 = false;
    boolean isCheckBox3 = false;
    /**
     * Exclusive Bible-version choice. Option 1 starts selected, which matches the
     * PREF_BIBLE_CURRENT_VERSION value "1" written in onCreateView.
     */
    boolean isRadioButtonSelected1 = true;
    boolean isRadioButtonSelected2 = false;
    boolean isRadioButtonSelected3 = false;
    BibleBookListApi bibleBookListApi;
    AddBookmarkApi addBookmarkApi;
    /**
     * Version ids sent with each verse-data request. It starts as ["1"], and compare checkbox 3
     * adds or removes "3" and then reloads the chapter.
     */
    ArrayList<String> bibleVersionArrayList;
    /**
     * Index of the note whose menu button was tapped, taken from that view's tag. The edit intent
     * and the delete request (callApi(7)) both read it.
     */
    int OtherRelatedPosition;
    BibleChapterListAdapter bibleChapterListAdapter;
    BibleVerseListAdapter bibleVerseListAdapter;
    DialogNoteColorAdapter dialogNoteColorAdapter;
    /**
     * Shared holder that is reassigned for each list. Every RecyclerView gets its own new
     * LinearLayoutManager, and the field only keeps the last one created.
     */
    RecyclerView.LayoutManager layoutManager;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager llManagerHorizontal;
    /**
     * Single fling detector fed by the touch listeners of all six overlay panels, so one upward
     * fling closes whichever of the bookmark or settings groups is open.
     */
    GestureDetector gdFlingUptoClose;
    GetRelatedSpiritualMaterialListApi getRelatedSpiritualMaterialListApi;
    SpiritualGenesisAdapter spiritualGenesisAdapter;
    SetVerseColorCodeApi setVerseColorCodeApi;
    BibleBookListAdpater bibleBookListAdpater;
    SundayServiceRelatedNoteListApi sundayServiceRelatedNoteListApi;
    OtherRelatedAddNoteApi otherRelatedAddNoteApi;
    BibleBookVerseDataApi bibleBookVerseDataApi;
    OtherRelatedNoteListAdapter otherRelatedNoteListAdapter;
    UserNoteListApi userNoteListApi;
    RelatedSundayServiceAdapter relatedSundayServiceAdapter;
    RelatedSpiritualMaterialAdapter relatedSpiritualMaterialAdapter;
    SpiritualReadBookApi spiritualReadBookApi;
    BibleChapterListApi bibleChapterListApi;
    public ArrayList<SpiritualGenesisBean> spiritualGenesisBeanArrayList;
    /**
     * 0-based index into the chapter adapter. A chapter tap, the arrows and setLastBible (as
     * chapter - 1) set it. Requests 3 and 11 read the chapter entry at this index once the book
     * and chapter adapters exist.
     */
    int position;
    /**
     * Index of the tapped book in the book list, whether that list came from listLocalBibleTitle
     * or from the network. Titles and chapter requests read it back.
     */
    int bookPos;
    /**
     * 1-based chapter number used when no chapter adapter decides the chapter. It stays 0 when the
     * chapter argument is empty, until setLastBible or a reading-plan item sets it.
     */
    int chapter;
    /**
     * Mode tag from the "tag" argument. Besides choosing the setup branch, it decides whether the
     * back key is hooked, whether setLastBible runs and how the arrows behave.
     */
    String value = null;
    /**
     * Book code passed to DBCenter and the verse, bookmark and chapter requests. setLastBible
     * falls back to "GEN" when nothing is saved.
     */
    String book = null;
    SettingFontColorAdapter settingFontColorAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Results read from DBCenter. listLocalBibleTitle is assigned only when rlSpinner opens the
     * book list, so the book-tap handler and setChapterRecyclerView depend on that having happened
     * first.
     */
    ArrayList<BibleChapterBean> listLocalBibleChapter;
    ArrayList<BibleVerseBean> listLocalBibleVerse;
    ArrayList<BibleBookListBean> listLocalBibleTitle;
    boolean isfromChurch = true;
    /**
     * True between setLastBible and the next setVerseRecyclerView, so that only the first chapter
     * shown takes its heading from the saved last-read title.
     */
    boolean isOnCreate = false;
    /**
     * Host views passed through the two-argument constructor and kept only in fields, not in the
     * arguments Bundle.
     */
    EditText etSearch;
    RelativeLayout rlChat;
    /**
     * Day list decoded from the PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST JSON in reading-plan mode.
     * After a READ_BOOK success it is encoded back into that same preference.
     */
    ArrayList<CalendarBean> arrayListSpiritualSelectedDate = null;
    /**
     * Color code of the last tapped entry in the note color list, sent by requests 4 and 12.
     */
    String dialogSelectColorCode;
    /**
     * Reading-plan item id sent by request 9 to mark that item as read.
     */
    String spiritualRpdId;
    /**
     * genesisPosition is the selected index in the reading-plan strip. readingplanPosition is the
     * first unread index found on the last strip tap.
     */
    int genesisPosition = 0;
    int readingplanPosition = 0;
    /**
     * Chinese and English book names of the current reading-plan item. Only book_cn is read, for
     * the non-"1" heading format.
     */
    String book_cn = null;
    String book_en = null;
    Dialog finishdialog;
    /**
     * Type sent with request 4 when applying a named color. Request 12 sends "1" instead.
     */
    String editColorType = "0";
    /**
     * Adapter index of the last tapped verse.
     */
    int verseListPosition;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.llChapterList)
    LinearLayout llChapterList;
    /**
     * The visibility of rcylBookList and llChapterList acts as state. The back key, the verse-tap
     * guard, the color-list intercept and the note buttons all check it.
     */
    @BindView(R.id.rcylBookList)
    RecyclerView rcylBookList;
    @BindView(R.id.llBookmarks)
    LinearLayout llBookmarks;
    @BindView(R.id.llOtherRelatedNote)
    LinearLayout llOtherRelatedNote;
    @BindView(R.id.etAddNote)
    EditText etAddNote;
    @BindView(R.id.txtBookAndChapterTitle)
    TextView txtBookAndChapterTitle;
    @BindView(R.id.rcylVerseList)
    RecyclerView rcylVerseList;
    @BindView(R.id.rlSpinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.txtChapterTitle)
    TextView txtChapterTitle;
    @BindView(R.id.imgCloseNotDialog)
    ImageView imgCloseNotDialog;
    @BindView(R.id.rcylChapterist)
    RecyclerView rcylChapterist;
    @BindView(R.id.rlBookmarks)
    RelativeLayout rlBookmarks;
    @BindView(R.id.rlSettings)
    RelativeLayout rlSettings;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.llLastDate)
    LinearLayout llLastDate;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.txtAddBookmark)
    TextView txtAddBookmark;
    @BindView(R.id.txtRelatedNoteCount)
    TextView txtRelatedNoteCount;
    @BindView(R.id.txtRelatedSpiritual)
    TextView txtRelatedSpiritual;
    @BindView(R.id.txtRelatedSpiritualCount)
    TextView txtRelatedSpiritualCount;
    @BindView(R.id.txtRelatedSundayService)
    TextView txtRelatedSundayService;
    @BindView(R.id.txtRelatedSundayServiceCount)
    TextView txtRelatedSundayServiceCount;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.llAddBookMark)
    LinearLayout llAddBookMark;
    @BindView(R.id.llRelatedSunday)
    LinearLayout llRelatedSunday;
    @BindView(R.id.llRelatedSpiritual)
    LinearLayout llRelatedSpiritual;
    @BindView(R.id.llRelatedSpiritualMaterialDesign)
    LinearLayout llRelatedSpiritualMaterialDesign;
    @BindView(R.id.rcylRelatedSpiritualMaterial)
    RecyclerView rcylRelatedSpiritualMaterial;
    @BindView(R.id.rlColorInfo)
    RelativeLayout rlColorInfo;
    /**
     * Note and color panel opened by a verse tap. While it is visible, setVerseRecyclerView leaves
     * the arrows as they are instead of calling setArrowShow.
     */
    @BindView(R.id.rlAddNoteAndColor)
    RelativeLayout rlAddNoteAndColor;
    @BindView(R.id.rcylDialogColor)
    RecyclerView rcylDialogColor;
    @BindView(R.id.llRelatedSundayService)
    LinearLayout llRelatedSundayService;
    @BindView(R.id.rcylRelatedSundayService)
    RecyclerView rcylRelatedSundayService;
    @BindView(R.id.rcylFontColor)
    RecyclerView rcylFontColor;
    @BindView(R.id.imgBackSpiritual)
    ImageView imgBackSpiritual;
    @BindView(R.id.imgBackSundayService)
    ImageView imgBackSundayService;
    @BindView(R.id.llOtherRelatedNoteList)
    LinearLayout llOtherRelatedNoteList;
    @BindView(R.id.rcylOtherRelatedNoteList)
    RecyclerView rcylOtherRelatedNoteList;
    @BindView(R.id.imgBackOtherRelatedNoteList)
    ImageView imgBackOtherRelatedNoteList;
    /**
     * "Reading complete" button of reading-plan mode. It is shown only on the last unread plan
     * item.
     */
    @BindView(R.id.llReadingComplete)
    LinearLayout llReadingComplete;
    /**
     * Horizontal reading-plan strip. setVerseRecyclerView checks its visibility to choose the
     * plan-style heading, and a chapter-cell tap hides it.
     */
    @BindView(R.id.rcylGenesis)
    RecyclerView rcylGenesis;
    @BindView(R.id.txtDialogTitle)
    TextView txtDialogTitle;
    @BindView(R.id.llSettings)
    LinearLayout llSettings;
    @BindView(R.id.llSettingsBibleVersion)
    LinearLayout llSettingsBibleVersion;
    @BindView(R.id.imgBackSelectBibleVersion)
    ImageView imgBackSelectBibleVersion;
    @BindView(R.id.llSelectBibleVersionDesign)
    LinearLayout llSelectBibleVersionDesign;
    @BindView(R.id.llSettingsCompareVersion)
    LinearLayout llSettingsCompareVersion;
    @BindView(R.id.imgBackCompareBibleVersion)
    ImageView imgBackCompareBibleVersion;
    @BindView(R.id.llCompareBibleVersionDesign)
    LinearLayout llCompareBibleVersionDesign;
    @BindView(R.id.imgBackRelatedBible)
    ImageView imgBackRelatedBible;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.llCheckbox1)
    LinearLayout llCheckbox1;
    @BindView(R.id.txtCheckbox1)
    TextView txtCheckbox1;
    @BindView(R.id.imgCheck1)
    ImageView imgCheck1;
    @BindView(R.id.llCheckbox2)
    LinearLayout llCheckbox2;
    @BindView(R.id.txtCheckbox2)
    TextView txtCheckbox2;
    @BindView(R.id.imgCheck2)
    ImageView imgCheck2;
    @BindView(R.id.llCheckbox3)
    LinearLayout llCheckbox3;
    @BindView(R.id.txtCheckbox3)
    TextView txtCheckbox3;
    @BindView(R.id.imgCheck3)
    ImageView imgCheck3;
    @BindView(R.id.llRadioButton1)
    LinearLayout llRadioButton1;
    @BindView(R.id.txtRadioButton1)
    TextView txtRadioButton1;
    @BindView(R.id.imgRadioButton1)
    ImageView imgRadioButton1;
    @BindView(R.id.llRadioButton2)
    LinearLayout llRadioButton2;
    @BindView(R.id.txtRadioButton2)
    TextView txtRadioButton2;
    @BindView(R.id.imgRadioButton2)
    ImageView imgRadioButton2;
    @BindView(R.id.llRadioButton3)
    LinearLayout llRadioButton3;
    @BindView(R.id.txtRadioButton3)
    TextView txtRadioButton3;
    @BindView(R.id.imgRadioButton3)
    ImageView imgRadioButton3;
    @BindView(R.id.txtSettingsFontSize)
    TextView txtSettingsFontSize;
    @BindView(R.id.seekbarFontSize)
    SeekBar seekbarFontSize;
    @BindView(R.id.txtSettingsFontColor)
    TextView txtSettingsFontColor;
    @BindView(R.id.llSettingsFontSize)
    LinearLayout llSettingsFontSize;
    @BindView(R.id.llSettingsFontColor)
    LinearLayout llSettingsFontColor;
    @BindView(R.id.txtSettingsBibleVersion)
    TextView txtSettingsBibleVersion;
    @BindView(R.id.txtSettingsCompareVersion)
    TextView txtSettingsCompareVersion;
    @BindView(R.id.imgForwardVerseList)
    ImageView imgForwardVerseList;
    @BindView(R.id.imgRevrseVerseList)
    ImageView imgRevrseVerseList;
    @BindView(R.id.imgBookmark)
    ImageView imgBookmark;
    @BindView(R.id.imgSetting)
    ImageView imgSetting;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Used when the framework recreates the fragment. etSearch and rlChat then stay null, because
     * only the other constructor sets them.
     */
    public MyBibleMenuFragment() {
    }

    public MyBibleMenuFragment(EditText etSearch, RelativeLayout rlChat) {
        this.etSearch = etSearch;
        this.rlChat = rlChat;
    }

    /**
     * Packs the mode tag, title, book code and chapter into the arguments. chapter must not be
     * null, because onCreateView calls isEmpty on it; an empty string leaves chapter at 0.
     */
    public static Fragment newInstance(String tag, String title, EditText etSearch, RelativeLayout rlChat, String book, String chapter) {
        MyBibleMenuFragment f = new MyBibleMenuFragment(etSearch, rlChat);
        Bundle args = new Bundle();

        args.putString("tag", tag);
        args.putString("title", title);
        args.putString("book", book);
        args.putString("chapter", chapter);

        f.setArguments(args);
        return f;
    }

    /**
     * Same as the other overload, plus bookName, which onCreateView reads only in "Sunday" mode to
     * fill txtChapterTitle.
     */
    public static Fragment newInstance(String tag, String title, EditText etSearch, RelativeLayout rlChat, String book, String chapter, String bookName) {
        MyBibleMenuFragment f = new MyBibleMenuFragment(etSearch, rlChat);
        Bundle args = new Bundle();

        args.putString("tag", tag);
        args.putString("title", title);
        args.putString("book", book);
        args.putString("chapter", chapter);
        args.putString("bookName", bookName);

        f.setArguments(args);
        return f;
    }

    /**
     * Binds the views, picks the mode, configures every list and listener, and finally loads a
     * chapter. Listeners are attached before setLastBible so the loaded verses can react to taps.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_bible_menu, container, false);
        // Must run before any bound field is touched, including the visibility loops just below.
        unbinder = ButterKnife.bind(this, view);
        // This screen opens the book list and chapter grid themselves, so the full-page panels
        // that hold them stay open without their dimmed space, and the lists start closed.
        for (int id : new int[]{R.id.llBookListFullPage, R.id.llChapterListFullPage})
            view.findViewById(id).setVisibility(View.VISIBLE);
        for (int id : new int[]{R.id.rcylBookList, R.id.llChapterList, R.id.llBookListSpace, R.id.llListSpace})
            view.findViewById(id).setVisibility(View.GONE);

        // isCnivTablEx decides whether local Bible data is already there. If it is not, the user
        // gets a first-time update toast and checkDefaultTable is started.
        if(DBCenter.getInstance(getActivity()).isCnivTablEx())
            Utils.dismissProgress();
        else{
            Utils.toastMessage(getActivity(), getResources().getString(R.string.Bible_first_time_update),false);
            DBCenter.getInstance(getActivity()).checkDefaultTable();
        }
        // getArguments() is non-null only when the fragment was built through newInstance, and
        // value must be non-null because it is compared with equals below.
        value = getArguments().getString("tag");
        title = getArguments().getString("title");
        book = getArguments().getString("book");
        // A non-empty value must be numeric, or parseInt throws NumberFormatException. For
        // example, "3" gives chapter 3, and "" leaves chapter at 0.
        if (!getArguments().getString("chapter").isEmpty())
            chapter = Integer.parseInt(getArguments().getString("chapter"));

        // "Sunday" mode shows the news card, titles it from the arguments and loads the argument
        // chapter straight away through callApi(3).
        if (value.equals("Sunday")) {
            rlNewsFeed.setVisibility(View.VISIBLE);
            txtActivityTitle.setText("" + title);
            txtChapterTitle.setText(getArguments().getString("bookName"));
            callApi(3);

        } else if (value.equals("SpiritualMaterialArtical")) {
            rlNewsFeed.setVisibility(View.VISIBLE);
            txtActivityTitle.setText("" + title);
            callApi(3);
        } else if (value.equals("SpiritualMaterialArtical")) {
            rlNewsFeed.setVisibility(View.VISIBLE);
            txtActivityTitle.setText("" + title);
        } else if (value.equals("SpiritualityMenuFragment")) {
            // Reading-plan mode only reveals the strip here. The chapter comes from the selected
            // plan item further down.
            rcylGenesis.setVisibility(View.VISIBLE);
        } else if (value.equals("MyBibleBookmarkActivity")) {
            txtActivityTitle.setText("" + title);
            callApi(3);
        } else {
            rlNewsFeed.setVisibility(View.GONE);
            llReadingComplete.setVisibility(View.GONE);
        }

        rcylChapterist.setHasFixedSize(true);
        rcylChapterist.addItemDecoration(new SpacesItemDecoration(16, 0));
        // Chapter numbers are laid out four per row, with SpacesItemDecoration adding the gaps.
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcylChapterist.setLayoutManager(gridLayoutManager);

        rcylVerseList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylVerseList.setLayoutManager(layoutManager);

        rcylBookList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylBookList.setLayoutManager(layoutManager);

        rcylRelatedSpiritualMaterial.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylRelatedSpiritualMaterial.setLayoutManager(layoutManager);

        rcylRelatedSundayService.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylRelatedSundayService.setLayoutManager(layoutManager);

        rcylFontColor.setHasFixedSize(true);
        // A GridLayoutManager with span 1 and horizontal orientation lays the color swatches out
        // as a single scrolling row.
        linearLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rcylFontColor.setLayoutManager(linearLayoutManager);

        rcylDialogColor.setHasFixedSize(true);
        linearLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rcylDialogColor.setLayoutManager(linearLayoutManager);

        rcylOtherRelatedNoteList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylOtherRelatedNoteList.setLayoutManager(layoutManager);

        rcylGenesis.setHasFixedSize(true);
        llManagerHorizontal = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        rcylGenesis.setLayoutManager(llManagerHorizontal);
        rcylGenesis.addItemDecoration(new SpacesItemDecoration(10, 0));

        // setProgress runs before setOnSeekBarChangeListener is attached, so this initial 17
        // writes no preference and does not touch the verse adapter, which does not exist yet.
        txtSettingsFontSize.setText(getString(R.string.font_size) + "17");
        seekbarFontSize.setProgress(17);

        // The embedded modes leave back-key handling to their host. Every other mode takes key
        // events through the parent fragment's view, so getParentFragment() must be non-null
        // there.
        if (value.equals("Sunday") || value.equals("SpiritualMaterialArtical") || value.equals("SpiritualityMenuFragment") || (value.equals("MyBibleBookmarkActivity"))) {
        } else {
            // The parent view has to be focusable in touch mode and focused, or its OnKeyListener
            // never sees the back key.
            getParentFragment().getView().setFocusableInTouchMode(true);
            getParentFragment().getView().requestFocus();
            getParentFragment().getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // One back press closes one layer, book list first, then chapter list, and
                        // consumes the event. With neither open it returns false so the back press
                        // propagates.
                        if (rcylBookList.getVisibility() == View.VISIBLE || llChapterList.getVisibility() == View.VISIBLE) {
                            if (rcylBookList.getVisibility() == View.VISIBLE)
                                rcylBookList.setVisibility(View.GONE);

                            else if (llChapterList.getVisibility() == View.VISIBLE)
                                llChapterList.setVisibility(View.GONE);

                            return true;

                        } else
                            return false;

                    } else
                        return false;
                }
            });

        }

        // Restores the day list chosen on the previous screen and shows the reading-plan items of
        // the saved day and plan positions, which both default to 0.
        if (value.equals("SpiritualityMenuFragment")) {

            // An empty stored string makes Gson return null, so the whole block is skipped and no
            // strip adapter is created.
            String arrayListJson = Pref.getStringValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST, "");

            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<CalendarBean>>() {
            }.getType();
            arrayListSpiritualSelectedDate = gson.fromJson(arrayListJson, type);

            if (arrayListSpiritualSelectedDate != null && arrayListSpiritualSelectedDate.size() > 0) {
                spiritualGenesisAdapter = new SpiritualGenesisAdapter(getActivity());
                // Walks day -> reading plan -> book items using the two saved indices. Both must
                // lie inside the stored lists, or get throws IndexOutOfBoundsException.
                spiritualGenesisAdapter.addData(arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).arrayListCalenderBook, true);
                rcylGenesis.setAdapter(spiritualGenesisAdapter);

            // Every item with isSelected set loads its chapter. With items 1 and 3 both selected,
            // item 3 is loaded last, so book, chapter and genesisPosition end on item 3.
            for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                if (spiritualGenesisAdapter.getData().get(i).isSelected) {
                    genesisPosition = i;
                    book = spiritualGenesisAdapter.getData().get(i).book;
                    book_cn = spiritualGenesisAdapter.getData().get(i).book_name_cn;
                    book_en = spiritualGenesisAdapter.getData().get(i).book_name_en;
                    chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(i).chapter);
                    callApi(3);
                }
            }

            // The completion button is hidden when the selected item is read. It is shown only
            // when genesisPosition is the last index.
            if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {
                llReadingComplete.setVisibility(View.GONE);
            } else {
                if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                    llReadingComplete.setVisibility(View.VISIBLE);
                }
                // Remembers the id of the unread selected item for request 9. For a read item the
                // previous id stays.
                spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
            }
            }
        }

        // The detector's onSingleTapUp returns true only for a tap, so scrolling the list never
        // opens a material. Returning false leaves the gesture to the RecyclerView.
        rcylRelatedSpiritualMaterial.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                if (view != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(view);
                    SpiritualMaterialDetailFragment spiritualMaterialDetailFragment = (SpiritualMaterialDetailFragment) SpiritualMaterialDetailFragment.newInstance();
                    // The material id is handed over through preferences before the detail
                    // fragment is created, so the detail screen can read it.
                    Pref.setStringValue(getActivity(), Const.PREF_MATERIAL_ID, relatedSpiritualMaterialAdapter.getData().get(position).material_id);
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    spiritualMaterialDetailFragment = (SpiritualMaterialDetailFragment) SpiritualMaterialDetailFragment.newInstance();
                    spiritualMaterialDetailFragment.isfromChurch = false;
                    Utils.print("thisisfirstBMF");
                    // Replaces the Bible container and records the step under the back-stack name
                    // "BMF", so back returns to this chapter.
                    fragmentTransaction.replace(R.id.flContainerBible, spiritualMaterialDetailFragment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack("BMF");
                    fragmentTransaction.commit();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        rcylRelatedSundayService.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    // Hands the tapped service's ss_id to the detail screen through preferences,
                    // then swaps the Bible container and adds the step to the back stack.
                    Pref.setStringValue(getContext(), Const.PREF_SUNDAY_SERVICE_SS_ID, relatedSundayServiceAdapter.getData().get(position).ss_id);
                    Fragment frgment;
                    frgment = SundayServiceDetailFragment.newInstance(true);
                    SundayServiceDetailFragment sundayServiceDetailFragment = (SundayServiceDetailFragment) frgment;
                    sundayServiceDetailFragment.isFromChurch = false;
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.flContainerBible, frgment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.addToBackStack(null);
                    fragmentTransaction.commit();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Plan-strip taps may jump back but cannot pass the first unread item, and the newly
        // selected chapter is loaded.
        rcylGenesis.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    genesisPosition = rv.getChildAdapterPosition(child);

                    // readingplanPosition becomes the first unread item; count stays at the size when all are read
                    int count = 0;
                    for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                        if (spiritualGenesisAdapter.getData().get(i).is_read.equals("0")) {
                            readingplanPosition = i;
                            break;
                        }
                        count++;
                    }
                    // Example: is_read [1,1,0,0] and a tap on index 3 give readingplanPosition 2
                    // and count 2, which differs from size 4, so the tap lands on index 2. With
                    // all items read, count equals size and the tap is not clamped.
                    if (genesisPosition > readingplanPosition && count != spiritualGenesisAdapter.getData().size()) {
                        genesisPosition = readingplanPosition;
                    }

                    // A tap that resolves to index 0 takes effect only when item 0 is itself read.
                    // Later indices need the item before them to be read.
                    if (genesisPosition == 0) {

                        if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {

                            // Marks only the target as selected, clears every other item, and
                            // loads the target's chapter.
                            for (int j = 0; j < spiritualGenesisAdapter.getData().size(); j++) {
                                if (genesisPosition == j) {
                                    genesisPosition = j;
                                    spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                    spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                    book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                    book_cn = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_cn;
                                    book_en = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_en;
                                    chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                    callApi(3);
                                    if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {
                                        llReadingComplete.setVisibility(View.GONE);
                                    } else {
                                        if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                                            llReadingComplete.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    spiritualGenesisAdapter.getData().get(j).isSelected = false;
                                }
                            }
                            spiritualGenesisAdapter.notifyDataSetChanged();
                        }

                    } else {

                        // Example: a tap resolving to index 2 goes ahead only when item 1 is read
                        // ("1").
                        if (spiritualGenesisAdapter.getData().get(genesisPosition - 1).is_read.equals("1")) {

                            for (int s = 0; s < spiritualGenesisAdapter.getData().size(); s++) {
                                if (genesisPosition == s) {
                                    genesisPosition = s;
                                    spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                    spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                    book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                    book_cn = spiritualGenesisAdapter.getData().get(s).book_name_cn;
                                    book_en = spiritualGenesisAdapter.getData().get(s).book_name_en;
                                    chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                    callApi(3);
                                    if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {
                                        llReadingComplete.setVisibility(View.GONE);
                                    } else {
                                        if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                                            llReadingComplete.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    spiritualGenesisAdapter.getData().get(s).isSelected = false;
                                }
                            }
                            spiritualGenesisAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Returns false so the strip keeps scrolling normally.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Font size and color preferences are cleared each time the view is built, so the seek bar
        // at 17 and Black as the first color start a fresh session.
        Pref.removeValue(getActivity(), Const.PREF_BIBLE_TEXT_SIZE);
        Pref.removeValue(getActivity(), Const.PREF_BIBLE_TEXT_COLOR);

        // Resets the stored version to "1", matching the default radio button and the version list
        // created just below.
        Pref.setStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1");

        bibleVersionArrayList = new ArrayList<>();
        bibleVersionArrayList.add("1");

        txtSettingsBibleVersion.setText(getString(R.string.bible_version) + " : " + getActivity().getResources().getString(R.string.chinese_version));

        // A book tap shows its chapters from DBCenter when the book is stored locally. Otherwise
        // it asks the network for them with request 2.
        rcylBookList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    bookPos = rv.getChildAdapterPosition(child);
                    String bookCode = "";
                    // listLocalBibleTitle is non-empty when rlSpinner filled the list from the
                    // database, and the network list is used otherwise. bookPos indexes whichever
                    // list the adapter shows.
                    if (listLocalBibleTitle.size() > 0)
                        bookCode = listLocalBibleTitle.get(bookPos).code;
                    else
                        bookCode = bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).code;

                    // setChapterRecyclerView already sets book from the first chapter bean, and
                    // book is then set to the tapped code as well.
                    if (DBCenter.getInstance(getActivity()).isBibleBookExist(bookCode)) {
                        listLocalBibleChapter = DBCenter.getInstance(getActivity()).getBibleBookChapterInfo(bookCode);
                        setChapterRecyclerView(listLocalBibleChapter);
                        book = bookCode;
                    } else
                        callApi(2);
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // A verse tap toggles that verse's selection, opens the note and color panel with colors
        // fitted to the selection, and rebuilds the panel heading.
        rcylVerseList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // The verse list only reacts when no overlay panel is open. Otherwise the handler
                // returns true, so the list neither scrolls nor passes the gesture to its items.
                if (llBookmarks.getVisibility() != View.VISIBLE && rcylBookList.getVisibility() != View.VISIBLE && llChapterList.getVisibility() != View.VISIBLE && llRelatedSpiritualMaterialDesign.getVisibility() != View.VISIBLE && llRelatedSundayService.getVisibility() != View.VISIBLE && llCompareBibleVersionDesign.getVisibility() != View.VISIBLE
                        && llSelectBibleVersionDesign.getVisibility() != View.VISIBLE && llSettings.getVisibility() != View.VISIBLE) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        verseListPosition = rv.getChildAdapterPosition(child);

                        // An empty stored user id means nobody is logged in, so a login prompt
                        // replaces selection. The flag set before LoginActivity starts tells it
                        // the user came from another screen.
                        if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(R.string.you_must_login_first)
                                    .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(loginIntent);
                                            dialog.dismiss();
                                        }
                                    });

                            builder.create().show();
                        } else {


                            // Toggles the tapped verse, so tapping the same verse twice deselects
                            // it.
                            if (bibleVerseListAdapter.getData().get(verseListPosition).isSelected) {
                                bibleVerseListAdapter.getData().get(verseListPosition).isSelected = false;
                            } else {
                                bibleVerseListAdapter.getData().get(verseListPosition).isSelected = true;
                            }

                            ArrayList<ColorBean> colorBeanArrayList = new ArrayList<>();

                            // Collects each distinct non-empty color already on a selected verse.
                            // These entries get colorName "", which the color-list handler treats
                            // as a request to remove that color.
                            for (int j = 0; j < bibleVerseListAdapter.getData().size(); j++) {
                                if (bibleVerseListAdapter.getData().get(j).isSelected) {

                                    Boolean isColorAvailable = false;

                                    for (int k = 0; k < colorBeanArrayList.size(); k++) {
                                        if (colorBeanArrayList.get(k).colorCode.equals(bibleVerseListAdapter.getData().get(j).color)) {
                                            isColorAvailable = true;
                                        }
                                    }

                                    // Example: selected verses colored "#e6e868", "#e6e868" and ""
                                    // add one entry "#e6e868", followed by the seven named colors,
                                    // nine entries in all.
                                    if (!isColorAvailable && bibleVerseListAdapter.getData().get(j).color.length() > 0) {
                                        ColorBean colorBean = new ColorBean();
                                        colorBean.colorCode = bibleVerseListAdapter.getData().get(j).color;
                                        colorBean.colorName = "";
                                        colorBeanArrayList.add(colorBean);
                                    }
                                }
                            }

                            // Same seven named highlight colors that onCreateView and the
                            // SET_VERSE_COLOR response use.
                            String[] colorCode = {"#e6e868", "#f0ad76", "#87f68c", "#9baced", "#e78fdf", "#cfc5c3", "#67dad3"};
                            String[] colorName = {"Yellow", "Orange", "Green", "Perano", "Lavender", "Coffee", "Riptide"};

                            for (int k = 0; k < 7; k++) {
                                ColorBean colorBean = new ColorBean();
                                colorBean.colorCode = colorCode[k];
                                colorBean.colorName = colorName[k];
                                colorBeanArrayList.add(colorBean);
                            }

                            dialogNoteColorAdapter = new DialogNoteColorAdapter();
                            dialogNoteColorAdapter.addData(colorBeanArrayList, true);
                            rcylDialogColor.setAdapter(dialogNoteColorAdapter);

                            bibleVerseListAdapter.notifyDataSetChanged();

                            rlAddNoteAndColor.setVisibility(View.VISIBLE);

                            imgCloseNotDialog.setVisibility(View.VISIBLE);

                            // The chapter arrows are hidden while verses are selected and come
                            // back through setArrowShow when the panel closes.
                            imgForwardVerseList.setVisibility(View.GONE);
                            imgRevrseVerseList.setVisibility(View.GONE);
                        }

                        // Joins the verse numbers of all selected verses with commas. For example,
                        // selecting verses 3 and 5 gives "3,5".
                        StringBuilder commaseperated = new StringBuilder();
                        String seperator = "";

                        for (int j = 0; j < bibleVerseListAdapter.getData().size(); j++) {
                            if (bibleVerseListAdapter.getData().get(j).isSelected) {
                                Utils.print("VERSE ::::   " + bibleVerseListAdapter.getData().get(j).verse);
                                commaseperated.append(seperator).append(bibleVerseListAdapter.getData().get(j).verse);
                                seperator = ",";
                            }
                        }
                        // Without both the book and chapter adapters, the heading uses the stored
                        // Chinese book name and the chapter field. With both, it uses the adapter
                        // entries at bookPos and position.
                        if (bibleBookListAdpater == null) {
                            txtDialogTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + getResources().getString(R.string.ch) + "." + (chapter) + " : " + commaseperated);
                        } else if (bibleChapterListAdapter == null) {
                            txtDialogTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + getResources().getString(R.string.ch) + "." + (chapter) + " : " + commaseperated);
                        } else {
                            txtDialogTitle.setText(bibleBookListAdpater.getData().get(bookPos).chinese + getResources().getString(R.string.ch) + "." + (bibleChapterListAdapter.getData().get(position).chapter) + " : " + commaseperated);
                        }
                    }
                    // Returns false after handling a tap so normal scrolling still works.
                    return false;
                } else
                    return true;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Writes the chosen font size to PREF_BIBLE_TEXT_SIZE and redraws the verses.
        // bibleVerseListAdapter must already exist when the user moves the bar.
        seekbarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Sizes up to 10 are raised to 10. For example, progress 6 shows and stores 10,
                // and progress 14 stores 14.
                if (progress > 10) {
                    txtSettingsFontSize.setText(getString(R.string.font_size) + progress);
                    Pref.setIntValue(getActivity(), Const.PREF_BIBLE_TEXT_SIZE, progress);
                    bibleVerseListAdapter.notifyDataSetChanged();
                } else {
                    txtSettingsFontSize.setText(getString(R.string.font_size) + "10");
                    Pref.setIntValue(getActivity(), Const.PREF_BIBLE_TEXT_SIZE, 10);
                    bibleVerseListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Five text colors, with the first (Black) marked as selected.
        String[] colorCode = {"#000000", "#692220", "#1b235e", "#295a38", "#882a7b"};
        String[] colorName = {"Black", "Brown", "Blue", "Green", "Pink"};

        ArrayList<ColorBean> colorBeanArrayList = new ArrayList<>();

        for (int k = 0; k < 5; k++) {
            ColorBean colorBean = new ColorBean();
            colorBean.colorCode = colorCode[k];
            colorBean.colorName = colorName[k];

            if (k == 0)
                colorBean.isSelected = true;
            else
                colorBean.isSelected = false;

            colorBeanArrayList.add(colorBean);
        }

        settingFontColorAdapter = new SettingFontColorAdapter(getActivity());
        settingFontColorAdapter.addData(colorBeanArrayList, true);
        rcylFontColor.setAdapter(settingFontColorAdapter);

        // A font-color tap selects that swatch alone, stores its code in PREF_BIBLE_TEXT_COLOR and
        // redraws the verses.
        rcylFontColor.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    // The preference write and verse refresh sit inside the loop, so they repeat
                    // once per swatch with the same tapped code.
                    for (int i = 0; i < settingFontColorAdapter.getData().size(); i++) {
                        if (i == position) {
                            settingFontColorAdapter.getData().get(i).isSelected = true;
                        } else {
                            settingFontColorAdapter.getData().get(i).isSelected = false;
                        }
                        Pref.setStringValue(getActivity(), Const.PREF_BIBLE_TEXT_COLOR, settingFontColorAdapter.getData().get(position).colorCode);
                        bibleVerseListAdapter.notifyDataSetChanged();
                    }
                    settingFontColorAdapter.notifyDataSetChanged();
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Default highlight list shown before any verse is selected. It has no "remove" entries
        // because no selection exists yet.
        String[] dialogColorCode = {"#e6e868", "#f0ad76", "#87f68c", "#9baced", "#e78fdf", "#cfc5c3", "#67dad3"};
        String[] dialogColorName = {"Yellow", "Orange", "Green", "Perano", "Lavender", "Coffee", "Riptide"};

        ArrayList<ColorBean> dialogColorBeanArrayList = new ArrayList<>();

        for (int k = 0; k < 7; k++) {
            ColorBean colorBean = new ColorBean();
            colorBean.colorCode = dialogColorCode[k];
            colorBean.colorName = dialogColorName[k];
            dialogColorBeanArrayList.add(colorBean);
        }

        dialogNoteColorAdapter = new DialogNoteColorAdapter();
        dialogNoteColorAdapter.addData(dialogColorBeanArrayList, true);
        rcylDialogColor.setAdapter(dialogNoteColorAdapter);

        // A color tap applies or removes a highlight on the selected verses.
        rcylDialogColor.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);
                    Boolean isColorCode = false;

                    dialogSelectColorCode = dialogNoteColorAdapter.getData().get(position).colorCode;

                    // An empty colorName marks an entry built from a verse's existing color, which
                    // means remove (12). Named entries apply a color (4).
                    if (dialogNoteColorAdapter.getData().get(position).colorName.equals("")) {
                        isColorCode = false;
                    } else {
                        isColorCode = true;
                    }

                    Boolean isVerseSelected = false;

                    for (int j = 0; j < bibleVerseListAdapter.getData().size(); j++) {
                        if (bibleVerseListAdapter.getData().get(j).isSelected) {
                            isVerseSelected = true;
                        }
                    }
                    if (isVerseSelected) {
                        if (isColorCode) {
                            //color
                            callApi(4);
                        } else {
                            //remove color
                            callApi(12);
                        }
                    } else
                        Utils.alertMessage(getActivity(), getString(R.string.please_select_verse));
                }

                // While any overlay is open, returns true and claims the gesture, so the color
                // list neither scrolls nor passes it to its items. The tap above has already been
                // handled either way.
                return rcylBookList.getVisibility() == View.VISIBLE || llChapterList.getVisibility() == View.VISIBLE || llBookmarks.getVisibility() == View.VISIBLE || llSettings.getVisibility() == View.VISIBLE || llRelatedSpiritualMaterialDesign.getVisibility() == View.VISIBLE || llRelatedSundayService.getVisibility() == View.VISIBLE || llCompareBibleVersionDesign.getVisibility() == View.VISIBLE || llSelectBibleVersionDesign.getVisibility() == View.VISIBLE;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        // The keyboard action of the note field sends the typed note for the selected verses.
        etAddNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Accepts the search or done action, or a raw Enter key-down from hardware
                // keyboards that send no action id.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    Utils.hideKeyBoardFromView(getActivity());

                    // An empty note is ignored, but the event is still consumed and the keyboard
                    // hidden.
                    if (etAddNote.getText().toString().length() > 0) {
                        Boolean isVerseSelected = false;

                        for (int j = 0; j < bibleVerseListAdapter.getData().size(); j++) {
                            if (bibleVerseListAdapter.getData().get(j).isSelected) {
                                isVerseSelected = true;
                            }
                        }
                        if (isVerseSelected) {
                            callApi(5);
                        } else
                            Utils.alertMessage(getActivity(), getString(R.string.please_select_verse));
                    }
                    return true;
                }
                return false;
            }
        });

        // One detector serves every overlay panel. Its onFling decides whether the gesture closes
        // the panels.
        gdFlingUptoClose = new GestureDetector(getActivity(), setFlingUpToClose());

        // Returning true makes the panel take every touch, so nothing beneath it receives the
        // gesture while the detector watches for the fling.
        llBookmarks.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gdFlingUptoClose.onTouchEvent(event);
                return true;
            }
        });

        llSettings.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gdFlingUptoClose.onTouchEvent(event);
                return true;
            }
        });


        llRelatedSpiritualMaterialDesign.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gdFlingUptoClose.onTouchEvent(event);
                return true;
            }
        });
        llRelatedSundayService.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gdFlingUptoClose.onTouchEvent(event);
                return true;
            }
        });

        llSelectBibleVersionDesign.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gdFlingUptoClose.onTouchEvent(event);
                return true;
            }
        });

        llCompareBibleVersionDesign.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gdFlingUptoClose.onTouchEvent(event);
                return true;
            }
        });

        // Modes other than reading plan and "Sunday" take their book and chapter from the saved
        // last-read values. This also covers the modes above that already requested the argument
        // chapter.
        if (!value.equals("SpiritualityMenuFragment") && !value.equals("Sunday")) {
            setLastBible();
        }

        imgBackRelatedBible.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * Saves the current book, chapter and title, which setLastBible restores the next time the
     * view is built.
     */
    @Override
    public void onPause() {
        super.onPause();

        Pref.setStringValue(getActivity(), Const.PREF_LAST_BIBLE_BOOKCODE, book);
        Pref.setIntValue(getActivity(), Const.PREF_LAST_BIBLE_CHAPTTER, chapter);
        String title = txtChapterTitle.getText().toString();
        Pref.setStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, txtChapterTitle.getText().toString());
    }

    /**
     * Each time the fragment becomes visible to the user, it checks again whether local Bible data
     * exists and starts the default-table setup if not.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                Utils.showProgress(getActivity());
                if(DBCenter.getInstance(getActivity()).isCnivTablEx())
                    Utils.dismissProgress();
                else{

                    Utils.toastMessage(getActivity(), getResources().getString(R.string.Bible_first_time_update),false);
                    DBCenter.getInstance(getActivity()).checkDefaultTable();
                }
            }
        }
    }

    /**
     * Dispatches by request number. 1 is the book list, 2 chapters, 3 verses, 4 and 12 color, 5
     * add a note, 6 related services, 7 delete a note, 8 the note list, 9 mark read, 10 related
     * materials and 11 a bookmark. Offline, only request 3 does anything, and only for a locally
     * stored book.
     */
    private void callApi(int requestCount) {
        // The progress shown here is dismissed at the start of onResponse, or right away for a
        // local-only verse load.
        if (Utils.isOnline(getActivity())) {
            Utils.showProgress(getActivity());
            if (requestCount == 1) {
                bibleBookListApi = new BibleBookListApi(getActivity(), this);
                bibleBookListApi.execute();
            } else if (requestCount == 2) {
                bibleChapterListApi = new BibleChapterListApi(getActivity(), this);
                // Reads the book code from bibleBookListApi's list, so a book-list request must
                // already have finished.
                bibleChapterListApi.execute(bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).code);
            } else if (requestCount == 3) {
                // For a local book, the chapter is shown from DBCenter at once, and the network
                // request still runs to fetch notes, counts and the last reading time. Its
                // response rebuilds the verse list again.
                if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                    listLocalBibleVerse = DBCenter.getInstance(getActivity()).getBibleVerseInfo(book, chapter + "");
                    // Stores the current title as the Chinese book name that headings and the note
                    // dialog read later.
                    Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, txtChapterTitle.getText().toString());
                    String bookName = txtChapterTitle.getText().toString();
                    setVerseRecyclerView(listLocalBibleVerse);
                    Utils.dismissProgress();

                    // Without a book list adapter or a chapter adapter, the field values book and
                    // chapter name the chapter. Once a chapter list has been loaded, the chapter
                    // adapter entry at position decides instead.
                    if (bibleBookListAdpater == null || bibleChapterListAdapter == null) {
                        bibleBookVerseDataApi = new BibleBookVerseDataApi(getActivity(), this);
                        bibleBookVerseDataApi.execute(chapter, book, bibleVersionArrayList);
                    } else {
                        bibleBookVerseDataApi = new BibleBookVerseDataApi(getActivity(), this);
                        bibleBookVerseDataApi.execute(Integer.parseInt(bibleChapterListAdapter.getData().get(position).chapter), bibleChapterListAdapter.getData().get(position).book, bibleVersionArrayList);
                    }
                } else {
                    // Non-local book, so the verses appear only after the BIBLE_VERSE_DATA
                    // response.
                    if (bibleBookListAdpater == null || bibleChapterListAdapter == null) {
                        bibleBookVerseDataApi = new BibleBookVerseDataApi(getActivity(), this);
                        Utils.print("TEST chapter1 ::: " + chapter);
                        bibleBookVerseDataApi.execute(chapter, book, bibleVersionArrayList);
                    } else {
                        bibleBookVerseDataApi = new BibleBookVerseDataApi(getActivity(), this);
                        Utils.print("TEST chapter2  ::: " + bibleChapterListAdapter.getData().get(position).chapter);
                        bibleBookVerseDataApi.execute(Integer.parseInt(bibleChapterListAdapter.getData().get(position).chapter), bibleChapterListAdapter.getData().get(position).book, bibleVersionArrayList);

                    }
                }
            } else if (requestCount == 12) {  //Verce color code api
                // Remove-color request, sending type "1" with the color code of the tapped
                // "remove" entry.
                setVerseColorCodeApi = new SetVerseColorCodeApi(getActivity(), this);
                setVerseColorCodeApi.execute(bibleVerseListAdapter.getData(), dialogSelectColorCode, "1");
            } else if (requestCount == 4) {
                setVerseColorCodeApi = new SetVerseColorCodeApi(getActivity(), this);
                // Sends the whole verse list. The Api is given every bean, including their
                // isSelected flags.
                setVerseColorCodeApi.execute(bibleVerseListAdapter.getData(), dialogSelectColorCode, editColorType);
            } else if (requestCount == 5) { //add note api
                otherRelatedAddNoteApi = new OtherRelatedAddNoteApi(getActivity(), this);
                // The note is trimmed and Java-escaped before sending. For example, a typed line
                // break becomes the two characters backslash and n, and a quote becomes
                // backslash-quote.
                otherRelatedAddNoteApi.execute(bibleVerseListAdapter.getData(), StringEscapeUtils.escapeJava(etAddNote.getText().toString().trim()),"","");
            } else if (requestCount == 6) {  //getsundayservice api
                sundayServiceRelatedNoteListApi = new SundayServiceRelatedNoteListApi(getActivity(), this);
                sundayServiceRelatedNoteListApi.execute(bibleVerseListAdapter.getData());
            } else if (requestCount == 7) { // delete note
                RemoveUserNoteApi removeUserNoteApi = new RemoveUserNoteApi(getActivity(), this);
                // Deletes the note at OtherRelatedPosition in the current note adapter. A success
                // response reloads the chapter.
                removeUserNoteApi.execute(otherRelatedNoteListAdapter.getData().get(OtherRelatedPosition).note_id);
            } else if (requestCount == 8) { //other related note list api
                userNoteListApi = new UserNoteListApi(getActivity(), this);
                userNoteListApi.execute(bibleChapterListAdapter.getData().get(position).chapter, bibleChapterListAdapter.getData().get(position).book);
            } else if (requestCount == 9) {
                spiritualReadBookApi = new SpiritualReadBookApi(getActivity(), this);
                // Marks the reading-plan item spiritualRpdId as read. The READ_BOOK response then
                // updates genesisPosition's item.
                spiritualReadBookApi.execute(spiritualRpdId);
            } else if (requestCount == 10) {
                getRelatedSpiritualMaterialListApi = new GetRelatedSpiritualMaterialListApi(getActivity(), this);
                getRelatedSpiritualMaterialListApi.execute(bibleVerseListAdapter.getData());
            } else if (requestCount == 11) {
                // Without a book adapter, the bookmark names the book and chapter fields.
                // Otherwise it names the chapter adapter entry at position.
                if (bibleBookListAdpater == null) {
                    addBookmarkApi = new AddBookmarkApi(getActivity(), this);
                    addBookmarkApi.execute(chapter, book);
                } else {
                    addBookmarkApi = new AddBookmarkApi(getActivity(), this);
                    addBookmarkApi.execute(Integer.parseInt(bibleChapterListAdapter.getData().get(position).chapter), bibleChapterListAdapter.getData().get(position).book);
                }
            }
        }
        else{
            // Offline path: only a locally stored book can be shown, and the progress dialog is
            // not shown at all.
            if(requestCount == 3){
                if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                    listLocalBibleVerse = DBCenter.getInstance(getActivity()).getBibleVerseInfo(book, chapter + "");
                    setVerseRecyclerView(listLocalBibleVerse);
                    Utils.dismissProgress();
                }

            }
        }
    }

    /**
     * Releases the ButterKnife bindings, after which the bound view fields are cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles taps on the fragment's own controls. Most cases open or close one panel and set
     * which of the main controls may be used while it is open.
     */
    @OnClick({R.id.rlBookmarks, R.id.rlSettings, R.id.imgBack, R.id.llAddBookMark, R.id.llRelatedSpiritual, R.id.llRelatedSunday, R.id.rlSpinner, R.id.imgBackSpiritual, R.id.imgBackSundayService, R.id.llSettingsBibleVersion, R.id.llCheckbox1, R.id.llCheckbox2, R.id.llCheckbox3, R.id.llSettingsCompareVersion, R.id.imgBackCompareBibleVersion, R.id.imgBackSelectBibleVersion, R.id.llRadioButton1, R.id.llRadioButton2, R.id.llRadioButton3, R.id.imgRevrseVerseList, R.id.imgForwardVerseList, R.id.imgCloseNotDialog, R.id.imgShare, R.id.llOtherRelatedNote, R.id.imgBackOtherRelatedNoteList, R.id.llReadingComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlSpinner:
                llBookmarks.setVisibility(View.GONE);
                isBookmarkSelected = false;
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unfilled);
                isSettingSelected = false;
                imgSetting.setImageResource(R.drawable.ic_setting_unfilled);
                llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                llRelatedSundayService.setVisibility(View.GONE);
                llSettings.setVisibility(View.GONE);
                llCompareBibleVersionDesign.setVisibility(View.GONE);
                llSelectBibleVersionDesign.setVisibility(View.GONE);
                // Opening the book list closes every other panel first.
                if (rcylBookList.getVisibility() != View.VISIBLE) {
                    // With no network list yet, database titles are shown and the network list is
                    // also requested, and its response replaces the adapter. Offline, callApi(1)
                    // does nothing, so bibleBookListApi stays null and each open reloads from the
                    // database.
                    if (bibleBookListApi == null) {
                        listLocalBibleTitle = DBCenter.getInstance(getActivity()).getBibleTitleInfo();
                        if (listLocalBibleTitle.size() > 0) {
                            rcylBookList.setVisibility(View.VISIBLE);
                            bibleBookListAdpater = new BibleBookListAdpater(getActivity(), this);
                            bibleBookListAdpater.addData(listLocalBibleTitle, true);
                            rcylBookList.setAdapter(bibleBookListAdpater);
                        }
                        callApi(1);
                    } else {
                        imgRevrseVerseList.setClickable(false);
                        imgForwardVerseList.setClickable(false);
                        rcylBookList.setVisibility(View.VISIBLE);
                    }

                } else {
                    imgRevrseVerseList.setClickable(true);
                    imgForwardVerseList.setClickable(true);
                    rcylBookList.setVisibility(View.GONE);
                    llChapterList.setVisibility(View.GONE);
                }
                // While the book or chapter list is visible, the note field, close button,
                // related-notes row and share button are disabled, and closing re-enables them.
                if (rcylBookList.getVisibility() == View.VISIBLE || llChapterList.getVisibility() == View.VISIBLE) {
                    etAddNote.setEnabled(false);
                    imgCloseNotDialog.setClickable(false);
                    llOtherRelatedNote.setClickable(false);
                    imgShare.setClickable(false);
                } else {
                    imgCloseNotDialog.setClickable(true);
                    etAddNote.setEnabled(true);
                    llOtherRelatedNote.setClickable(true);
                    imgShare.setClickable(true);
                }
                break;

            // Back from the chapter grid returns to the book list.
            case R.id.imgBack:
                llChapterList.setVisibility(View.GONE);
                rcylBookList.setVisibility(View.VISIBLE);
                break;

            // Bookmark, related-service and related-material requests need a shown chapter, which
            // is marked by bibleVerseListAdapter existing.
            case R.id.llAddBookMark:
                if (bibleVerseListAdapter != null) {
                    callApi(11);
                } else
                    Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                break;

            case R.id.llRelatedSunday:
                if (bibleVerseListAdapter != null)
                    callApi(6);
                else
                    Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                break;

            case R.id.llRelatedSpiritual:
                if (bibleVerseListAdapter != null)
                    callApi(10);
                else
                    Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                break;

            case R.id.rlSettings:
                isBookmarkSelected = false;
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unfilled);
                llChapterList.setVisibility(View.GONE);
                rcylBookList.setVisibility(View.GONE);
                llBookmarks.setVisibility(View.GONE);
                llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                llRelatedSundayService.setVisibility(View.GONE);
                llCompareBibleVersionDesign.setVisibility(View.GONE);
                llSelectBibleVersionDesign.setVisibility(View.GONE);
                // Settings opens only once a chapter is shown. Opening disables the arrows, note
                // field and note buttons, and closing turns them back on.
                if (isSettingSelected == false) {
                    if (bibleVerseListAdapter != null) {
                        isSettingSelected = true;
                        llBookmarks.setVisibility(View.GONE);
                        imgSetting.setImageResource(R.drawable.ic_setting);
                        llSettings.setVisibility(View.VISIBLE);
                        imgRevrseVerseList.setClickable(false);
                        imgForwardVerseList.setClickable(false);
                        etAddNote.setEnabled(false);
                        imgCloseNotDialog.setClickable(false);
                        llOtherRelatedNote.setClickable(false);
                        imgShare.setClickable(false);

                    } else
                        Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                } else {
                    isSettingSelected = false;
                    llBookmarks.setVisibility(View.GONE);
                    imgSetting.setImageResource(R.drawable.ic_setting_unfilled);
                    llSettings.setVisibility(View.GONE);
                    imgRevrseVerseList.setClickable(true);
                    imgForwardVerseList.setClickable(true);
                    imgCloseNotDialog.setClickable(true);
                    etAddNote.setEnabled(true);
                    llOtherRelatedNote.setClickable(true);
                    imgShare.setClickable(true);
                }
                break;

            case R.id.rlBookmarks:
                isSettingSelected = false;
                imgSetting.setImageResource(R.drawable.ic_setting_unfilled);
                llChapterList.setVisibility(View.GONE);
                rcylBookList.setVisibility(View.GONE);
                llSettings.setVisibility(View.GONE);
                llCompareBibleVersionDesign.setVisibility(View.GONE);
                llSelectBibleVersionDesign.setVisibility(View.GONE);
                // Same toggle rule as settings, but for the bookmark panel. Closing it also closes
                // the related-material and related-service panels opened from it.
                if (isBookmarkSelected == false) {
                    if (bibleVerseListAdapter != null) {
                        isBookmarkSelected = true;
                        llBookmarks.setVisibility(View.VISIBLE);
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_filled);
                        imgRevrseVerseList.setClickable(false);
                        imgForwardVerseList.setClickable(false);
                        etAddNote.setEnabled(false);
                        imgCloseNotDialog.setClickable(false);
                        llOtherRelatedNote.setClickable(false);
                        imgShare.setClickable(false);
                    } else
                        Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                } else {
                    isBookmarkSelected = false;
                    llBookmarks.setVisibility(View.GONE);
                    imgBookmark.setImageResource(R.drawable.ic_bookmark_unfilled);
                    llBookmarks.setVisibility(View.GONE);
                    llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                    llRelatedSundayService.setVisibility(View.GONE);
                    imgRevrseVerseList.setClickable(true);
                    imgForwardVerseList.setClickable(true);
                    imgCloseNotDialog.setClickable(true);
                    etAddNote.setEnabled(true);
                    llOtherRelatedNote.setClickable(true);
                    imgShare.setClickable(true);
                }
                break;


            case R.id.imgCloseNotDialog:
                // Clears the verse selection and closes the note and color panel, but only while
                // no overlay is open.
                if (rcylBookList.getVisibility() != View.VISIBLE && llChapterList.getVisibility() != View.VISIBLE && llBookmarks.getVisibility() != View.VISIBLE && llSettings.getVisibility() != View.VISIBLE &&
                        llRelatedSpiritualMaterialDesign.getVisibility() != View.VISIBLE && llRelatedSundayService.getVisibility() != View.VISIBLE && llCompareBibleVersionDesign.getVisibility() != View.VISIBLE && llSelectBibleVersionDesign.getVisibility() != View.VISIBLE) {
                    rlAddNoteAndColor.setVisibility(View.GONE);
                    imgCloseNotDialog.setVisibility(View.GONE);
                    setArrowShow();

                    for (int i = 0; i < bibleVerseListAdapter.getData().size(); i++) {
                        bibleVerseListAdapter.getData().get(i).isSelected = false;
                    }
                    bibleVerseListAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.llOtherRelatedNote:
                if (rcylBookList.getVisibility() != View.VISIBLE && llChapterList.getVisibility() != View.VISIBLE && llBookmarks.getVisibility() != View.VISIBLE && llSettings.getVisibility() != View.VISIBLE && llRelatedSpiritualMaterialDesign.getVisibility() != View.VISIBLE && llRelatedSundayService.getVisibility() != View.VISIBLE && llCompareBibleVersionDesign.getVisibility() != View.VISIBLE && llSelectBibleVersionDesign.getVisibility() != View.VISIBLE) {

                    // total_notes comes from the last BIBLE_VERSE_DATA result and is parsed as an
                    // integer; without such a result the not-available alert is shown.
                    if (bibleBookVerseDataApi != null && bibleBookVerseDataApi.notesBean != null && Integer.parseInt(bibleBookVerseDataApi.notesBean.total_notes) > 0) {
                        llOtherRelatedNoteList.setVisibility(View.VISIBLE);
                        rlAddNoteAndColor.setVisibility(View.GONE);
                        imgCloseNotDialog.setVisibility(View.GONE);
                        // The note list takes the place of the verse list until
                        // imgBackOtherRelatedNoteList brings the verses back.
                        rcylVerseList.setVisibility(View.GONE);
                    } else {
                        Utils.alertMessage(getActivity(), getString(R.string.other_related_note_not_available));
                    }
                }
                break;

            // Back from a related-material or related-service list returns to the bookmark panel
            // it was opened from.
            case R.id.imgBackSpiritual:
                llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                llBookmarks.setVisibility(View.VISIBLE);
                break;

            case R.id.imgBackSundayService:
                llRelatedSundayService.setVisibility(View.GONE);
                llBookmarks.setVisibility(View.VISIBLE);
                break;

            case R.id.imgBackOtherRelatedNoteList:
                llOtherRelatedNoteList.setVisibility(View.GONE);
                rlAddNoteAndColor.setVisibility(View.VISIBLE);
                imgCloseNotDialog.setVisibility(View.VISIBLE);
                rcylVerseList.setVisibility(View.VISIBLE);
                break;

            case R.id.imgBackCompareBibleVersion:
                llCompareBibleVersionDesign.setVisibility(View.GONE);
                llSettings.setVisibility(View.VISIBLE);
                break;

            case R.id.imgBackSelectBibleVersion:
                llSelectBibleVersionDesign.setVisibility(View.GONE);
                llSettings.setVisibility(View.VISIBLE);
                break;

            case R.id.llReadingComplete:
                // Takes the id of the selected plan item. If several were selected, the last one
                // wins.
                for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                    if (spiritualGenesisAdapter.getData().get(i).isSelected) {
                        spiritualRpdId = spiritualGenesisAdapter.getData().get(i).rpd_id;
                    }
                }

                callApi(9);
                break;

            case R.id.llSettingsBibleVersion:
                llSettings.setVisibility(View.GONE);
                llSelectBibleVersionDesign.setVisibility(View.VISIBLE);
                break;

            case R.id.llSettingsCompareVersion:
                llCompareBibleVersionDesign.setVisibility(View.VISIBLE);
                llSettings.setVisibility(View.GONE);
                break;

            case R.id.llCheckbox1:
                // Compare option 1 can be turned on but not off here, so version "1" stays in
                // bibleVersionArrayList.
                if (isCheckBox1 == false) {
                    isCheckBox1 = true;
                    imgCheck1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_red));
                }
                break;

            case R.id.llCheckbox3:
                if (isCheckBox3 == false) {
                    isCheckBox3 = true;
                    imgCheck3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_red));
                    // Adds or removes version "3" and reloads the chapter so the verse request
                    // carries the new version list.
                    bibleVersionArrayList.add("3");
                    callApi(3);
                } else {
                    isCheckBox3 = false;
                    imgCheck3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_uncheck));
                    // ArrayList.remove(Object) matches by equals, so this new String removes the
                    // stored "3" entry.
                    bibleVersionArrayList.remove(new String("3"));
                    callApi(3);
                }
                break;

            case R.id.llRadioButton1:
                // Selecting a version clears the other two flags and icons, stores the version id
                // and reloads the chapter.
                if (isRadioButtonSelected1 == false) {
                    isRadioButtonSelected1 = true;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = false;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_check));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    Pref.setStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1");
                    txtSettingsBibleVersion.setText(getString(R.string.bible_version) + " : " + getActivity().getResources().getString(R.string.chinese_version));
                    callApi(3);
                } else if (isRadioButtonSelected1 == false && isRadioButtonSelected2 == false && isRadioButtonSelected3 == false) {
                    isRadioButtonSelected1 = false;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = false;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                }
                break;

            case R.id.llRadioButton3:
                // Same as option 1, but stores version "3" with its own label.
                if (isRadioButtonSelected3 == false) {
                    isRadioButtonSelected1 = false;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = true;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_check));
                    Pref.setStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "3");
                    txtSettingsBibleVersion.setText(getString(R.string.bible_version) + " : " + getActivity().getResources().getString(R.string.king_james_version));
                    callApi(3);
                } else if (isRadioButtonSelected1 == false && isRadioButtonSelected2 == false && isRadioButtonSelected3 == false) {
                    isRadioButtonSelected1 = false;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = false;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                }
                break;

            case R.id.imgForwardVerseList:
                // In reading-plan mode the forward arrow moves to the next plan item, and the
                // current item is marked read first if it was unread.
                if (value.equals("SpiritualityMenuFragment")) {

                    if (genesisPosition + 1 < spiritualGenesisAdapter.getData().size()) {

                        // The id of the item being left is sent before spiritualRpdId is
                        // overwritten for the next item.
                        if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("0")) {
                            spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                            callApi(9);
                        }

                        // Moves to the next item and loads its chapter. The completion button
                        // shows only if that item is the last and still unread.
                        genesisPosition++;

                        for (int j = 0; j < spiritualGenesisAdapter.getData().size(); j++) {
                            if (genesisPosition == j) {
                                genesisPosition = j;
                                spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                book_cn = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_cn;
                                book_en = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_en;
                                chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                callApi(3);
                                if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {
                                    llReadingComplete.setVisibility(View.GONE);
                                } else {
                                    if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                                        llReadingComplete.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                spiritualGenesisAdapter.getData().get(j).isSelected = false;
                            }
                        }

                        spiritualGenesisAdapter.notifyDataSetChanged();

                        // READ_BOOK marks genesisPosition and then increments it, so stepping back
                        // one here makes the response mark the item just left. Example: leaving
                        // unread item 2 for item 3 sets this to 2, and the response marks 2 and
                        // restores 3. Offline, no request was sent, so nothing is stepped back.
                        if (Utils.isOnline(getActivity()) && spiritualGenesisAdapter.getData().get(genesisPosition - 1).is_read.equals("0")) {
                            genesisPosition--;
                        }
                    }
                } else {
                    // With no book list adapter and no local chapter list, the chapter bound comes
                    // from the database maximum for the current book code. position is compared
                    // against max-1 because it is 0-based.
                    if (bibleBookListAdpater == null && listLocalBibleChapter == null) {

                        DBCenter.getInstance(getActivity()).getBookMaxChapterNum(book);

                        if (position < DBCenter.getInstance(getActivity()).getBookMaxChapterNum(book) - 1) {
                            chapter += 1;
                            position += 1;
                            callApi(3);
                        } else {
                            Utils.alertMessage(getActivity(), getString(R.string.you_are_on_last_chapter));
                        }

                    } else if ((position < bibleChapterListAdapter.getData().size() - 1) || (listLocalBibleChapter != null && position < listLocalBibleChapter.size() - 1)) {
                        chapter += 1;
                        position += 1;
                        callApi(3);
                    } else {
                        Utils.alertMessage(getActivity(), getString(R.string.you_are_on_last_chapter));
                    }
                }
                break;

            case R.id.imgRevrseVerseList:
                if (value.equals("SpiritualityMenuFragment")) {
                    // The step back is applied to genesisPosition first. Selection and chapter
                    // change only when that earlier item is already read.
                    if (genesisPosition - 1 >= 0) {
                        genesisPosition -= 1;

                        if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {
                            for (int j = 0; j < spiritualGenesisAdapter.getData().size(); j++) {
                                if (genesisPosition == j) {
                                    genesisPosition = j;
                                    spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                    spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                    book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                    book_cn = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_cn;
                                    book_en = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_en;
                                    chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                    callApi(3);
                                    llReadingComplete.setVisibility(View.GONE);
                                } else {
                                    spiritualGenesisAdapter.getData().get(j).isSelected = false;
                                }
                            }
                            spiritualGenesisAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // With a book adapter but no local chapter list, only position moves back, and
                    // request 3 reads the chapter from the chapter adapter at that position.
                    if (bibleBookListAdpater != null && listLocalBibleChapter == null) {

                        if (position > 0) {

                            position -= 1;
                            callApi(3);

                        } else {
                            Utils.alertMessage(getActivity(), getString(R.string.you_are_on_first_chapter));
                        }
                    } else {
                        // Otherwise chapter and position move back together, stopping at chapter
                        // 1.
                        if (chapter > 1) {

                            chapter -= 1;
                            position -= 1;
                            callApi(3);

                        } else {
                            Utils.alertMessage(getActivity(), getString(R.string.you_are_on_first_chapter));

                        }
                    }
                }
                break;
        }
    }

    /**
     * Receives every Api result. The ids compared are the Const constants that each Api reports.
     */
    @Override
    public void onResponse(String responseId, Const.API_RESULT apiResultType, Object data) {
        Utils.dismissProgress();

        // Each branch acts only on SUCCESS with data 1. Any other data or result is ignored, apart
        // from the progress dialog already closed above.
        if (responseId == Const.BIBLE_BOOK_LIST && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {

            // The network book list replaces any database list shown earlier.
            rcylBookList.setVisibility(View.VISIBLE);
            bibleBookListAdpater = new BibleBookListAdpater(getActivity(), this);
            bibleBookListAdpater.addData(bibleBookListApi.bibleBookListBeanArrayList, true);
            rcylBookList.setAdapter(bibleBookListAdpater);

        } else if (responseId == Const.BIBLE_CHAPTER_LIST && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {

            // Shows the chapter grid returned by the network for the tapped book.
            setChapterRecyclerView(bibleChapterListApi.bibleChapterBeanArrayList);
            // Stores the tapped book's Chinese name for headings and the note dialog.
            if (bibleBookListAdpater != null)
                Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, bibleBookListAdpater.getData().get(bookPos).chinese);

        } else if (responseId == Const.BIBLE_VERSE_DATA && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {

            // The verse list is rebuilt from the network result, together with the related-note
            // adapter.
            setVerseRecyclerView(bibleBookVerseDataApi.bibleVerseBeanArrayList);

            otherRelatedNoteListAdapter = new OtherRelatedNoteListAdapter(getActivity(), this);
            otherRelatedNoteListAdapter.addData(bibleBookVerseDataApi.notesListBeanArrayList, true);
            rcylOtherRelatedNoteList.setAdapter(otherRelatedNoteListAdapter);

            String bookNamecn = Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "");

            // Same heading rule as the verse tap, but without verse numbers.
            if (bibleBookListAdpater == null || bibleChapterListAdapter == null)
                txtDialogTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + getResources().getString(R.string.ch) + "." + chapter);
            else
                txtDialogTitle.setText(bibleBookListAdpater.getData().get(bookPos).chinese + getResources().getString(R.string.ch) + "." + (bibleChapterListAdapter.getData().get(position).chapter));

            // The three counts are shown as the strings the Api returned.
            txtRelatedNoteCount.setText(bibleBookVerseDataApi.notesBean.total_notes);
            txtRelatedSundayServiceCount.setText(bibleBookVerseDataApi.total_related_sunday_service);
            txtRelatedSpiritualCount.setText(bibleBookVerseDataApi.related_material_count);

            // An empty last reading time shows the never-read text. Otherwise the date row is
            // revealed with the parsed time.
            if (bibleBookVerseDataApi.last_reading_datetime.isEmpty())
                txtDate.setText(R.string.bible_never_read);

            else {
                llLastDate.setVisibility(View.VISIBLE);
                txtDate.setText(Utils.parseDate(bibleBookVerseDataApi.last_reading_datetime));
            }

        } else if (responseId == Const.SET_VERSE_COLOR && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {

            // After a color change, the color list goes back to the seven named colors, and the
            // "remove" entries built for the old selection are dropped.
            ArrayList<ColorBean> colorBeanArrayList = new ArrayList<>();

            String[] colorCode = {"#e6e868", "#f0ad76", "#87f68c", "#9baced", "#e78fdf", "#cfc5c3", "#67dad3"};
            String[] colorName = {"Yellow", "Orange", "Green", "Perano", "Lavender", "Coffee", "Riptide"};

            for (int k = 0; k < 7; k++) {
                ColorBean colorBean = new ColorBean();
                colorBean.colorCode = colorCode[k];
                colorBean.colorName = colorName[k];
                colorBeanArrayList.add(colorBean);
            }

            dialogNoteColorAdapter = new DialogNoteColorAdapter();
            dialogNoteColorAdapter.addData(colorBeanArrayList, true);
            rcylDialogColor.setAdapter(dialogNoteColorAdapter);

            // Reloads the chapter so the new highlight appears.
            callApi(3);

        } else if (responseId == Const.SAVE_USER_NOTE && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {
            // The note field is cleared and the chapter reloaded, which refreshes the note count
            // and note list.
            etAddNote.setText("");
            callApi(3);

        } else if (responseId == Const.GET_RELATED_SUNDAY_SERVICE_LIST && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {
            llBookmarks.setVisibility(View.GONE);
            llRelatedSundayService.setVisibility(View.VISIBLE);
            relatedSundayServiceAdapter = new RelatedSundayServiceAdapter(getActivity(), this);
            relatedSundayServiceAdapter.addData(sundayServiceRelatedNoteListApi.sundayServiceBeanArrayList, true);
            rcylRelatedSundayService.setAdapter(relatedSundayServiceAdapter);

        } else if (responseId == Const.REMOVE_USER_NOTE && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {
            callApi(3);

        } else if (responseId == Const.READ_BOOK && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {
            // Marks the item at genesisPosition as read. The forward arrow may have stepped that
            // index back one for this.
            spiritualGenesisAdapter.getData().get(genesisPosition).is_read = "1";
            spiritualGenesisAdapter.notifyDataSetChanged();

            // The stored JSON is rebuilt from arrayListSpiritualSelectedDate, so the previous
            // screen sees the saved day list.
            Gson gson = new Gson();
            String arrayListJson = gson.toJson(arrayListSpiritualSelectedDate);
            Pref.setStringValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST, arrayListJson);

            // Reading the last item opens the completion dialog.
            if (genesisPosition == spiritualGenesisAdapter.getData().size() - 1)
                showFinishDialog();

            // Advances past the item just marked.
            genesisPosition++;

        } else if (responseId == Const.GET_RELATED_SPIRITUAL_MATERIAL_LIST && apiResultType == Const.API_RESULT.SUCCESS && ((int) data == 1)) {
            llBookmarks.setVisibility(View.GONE);
            llRelatedSpiritualMaterialDesign.setVisibility(View.VISIBLE);
            relatedSpiritualMaterialAdapter = new RelatedSpiritualMaterialAdapter();
            relatedSpiritualMaterialAdapter.addData(getRelatedSpiritualMaterialListApi.spiritualMaterialArticleBeanArrayList, true);
            rcylRelatedSpiritualMaterial.setAdapter(relatedSpiritualMaterialAdapter);

        } else if (responseId == Const.ADD_BOOKMARK && apiResultType == Const.API_RESULT.SUCCESS) { //add bookmark api
            ((Integer) data).intValue();
        }
    }

    /**
     * Clicks from adapter items: the note menu button and chapter cells.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMore:
                // The note's index travels in the view tag as text, for example "2", and is kept
                // for the edit and delete actions.
                OtherRelatedPosition = Integer.parseInt(view.getTag().toString());
                final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
                dialog.setContentView(R.layout.fragment_bottom_sheet_dialog);
                LinearLayout llEdit = (LinearLayout) dialog.findViewById(R.id.llEdit);
                LinearLayout llDelete = (LinearLayout) dialog.findViewById(R.id.llDelete);
                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit screen gets the note index and both full lists, and request
                        // code 500 makes onActivityResult reload the chapter on RESULT_OK.
                        Intent intent = new Intent(getActivity(), EditOtherRelatedNoteCommentActivity.class);
                        intent.putExtra("position", String.valueOf(OtherRelatedPosition));
                        intent.putExtra("notesListBeanArrayList", otherRelatedNoteListAdapter.getData());
                        intent.putExtra("bibleVerseList", bibleVerseListAdapter.getData());
                        startActivityForResult(intent, 500);
                        dialog.dismiss();
                    }
                });

                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion runs only after the confirm button. Cancel does nothing.
                        new AlertDialog.Builder(getActivity()).setMessage(getActivity().getResources().getString(R.string.alert_remove_note))
                                .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        callApi(7);
                                    }
                                }).setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                            }
                        }).show();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            // A chapter-cell tap hides the plan strip and completion button, so headings switch to
            // the normal book format.
            case R.id.txtBibleBook:
                rcylGenesis.setVisibility(View.GONE);
                llReadingComplete.setVisibility(View.GONE);
                position = Integer.parseInt(view.getTag().toString());
                // When the local chapter list belongs to the current book, the chapter number is
                // taken from its entry. Example: tag "4" gives the chapter string of entry 4, such
                // as "5".
                if (listLocalBibleChapter != null) {
                    if (book.equals(listLocalBibleChapter.get(0).book)) {
                        chapter = Integer.parseInt(listLocalBibleChapter.get(position).chapter);
                    }
                }
                callApi(3);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen finished with RESULT_OK.
        if (requestCode == 500 && resultCode == Activity.RESULT_OK) {
            callApi(3);
        }
    }

    /**
     * Restores the last book and chapter saved by onPause and loads it.
     */
    void setLastBible() {
        String lastBookTitle = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, getString(R.string.genesis));
        txtChapterTitle.setText(lastBookTitle);
        book = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_BOOKCODE, "GEN");
        chapter = Pref.getIntValue(getActivity(), Const.PREF_LAST_BIBLE_CHAPTTER, 1);
        // A saved 0 is read as chapter 1. This happens when onPause ran while chapter was still 0.
        chapter = (chapter == 0) ? 1 : chapter;
        // Keeps position in step with chapter. Example: chapter 5 gives position 4.
        position = chapter - 1;
        isOnCreate = true;
        callApi(3);
    }

    /**
     * Shows the chapter grid for a book. The list must be non-empty, because the book code comes
     * from entry 0.
     */
    void setChapterRecyclerView(ArrayList<BibleChapterBean> bibleChapterBeanArrayList) {
        book = bibleChapterBeanArrayList.get(0).book;
        String bookTitle;

        // listLocalBibleTitle must already be set by opening the book list. bookPos indexes it, or
        // the network list when it is empty.
        if (listLocalBibleTitle.size() > 0) {
            bookTitle = listLocalBibleTitle.get(bookPos).chinese;
        } else {
            bookTitle = bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).chinese;
        }
        txtChapterTitle.setText(bookTitle);
        llChapterList.setVisibility(View.VISIBLE);
        rcylBookList.setVisibility(View.GONE);
        bibleChapterListAdapter = new BibleChapterListAdapter(getActivity(), this);
        bibleChapterListAdapter.addData(bibleChapterBeanArrayList, true);
        rcylChapterist.setAdapter(bibleChapterListAdapter);
    }

    /**
     * Builds the chapter heading and the verse adapter, and resets the arrows and note controls.
     */
    void setVerseRecyclerView(ArrayList<BibleVerseBean> bibleVerseBeanArrayList) {

        // A visible plan strip means reading-plan mode. The heading uses the plan title or book_cn
        // with the selected item's chapter.
        if (rcylGenesis.getVisibility() == View.VISIBLE) {
            // The "1" format is name + ch + "." + number. The other format is name + " " + num +
            // number + ch.
            if (getString(R.string.langauage_type).equals("1")) {
                txtBookAndChapterTitle.setText(arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).rp_title + getResources().getString(R.string.ch) + "." + spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
            } else {
                txtBookAndChapterTitle.setText(book_cn + " " + getString(R.string.num) + spiritualGenesisAdapter.getData().get(genesisPosition).chapter + getResources().getString(R.string.ch));
            }

        } else {
            // The first chapter after setLastBible takes its heading from the saved title.
            if (isOnCreate) {
                if (getString(R.string.langauage_type).equals("1")) {
                    txtBookAndChapterTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, getString(R.string.genesis)) + getResources().getString(R.string.ch) + "." + chapter);
                } else {
                    txtBookAndChapterTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, getString(R.string.genesis)) + " " + getString(R.string.num) + chapter + getResources().getString(R.string.ch));
                }

            } else {
                // Without both adapters, the stored Chinese book name and the chapter field form
                // the heading.
                if (bibleBookListAdpater == null || bibleChapterListAdapter == null) {
                    if (getString(R.string.langauage_type).equals("1")) {
                        txtBookAndChapterTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + getResources().getString(R.string.ch) + "." + chapter);
                    } else {
                        txtBookAndChapterTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + " " + getString(R.string.num) + chapter + getResources().getString(R.string.ch));
                    }

                } else {
                    if (getString(R.string.langauage_type).equals("1")) {
                        txtBookAndChapterTitle.setText(bibleBookListAdpater.getData().get(bookPos).english + getResources().getString(R.string.ch) + "." + (bibleChapterListAdapter.getData().get(position).chapter));
                        // With both adapters, chapter is reset to the entry at position, so the
                        // arrows and bookmark use the same chapter the heading shows.
                        chapter = Integer.parseInt(bibleChapterListAdapter.getData().get(position).chapter);

                    } else {
                        txtBookAndChapterTitle.setText(bibleBookListAdpater.getData().get(bookPos).chinese + " " + getString(R.string.num) + (bibleChapterListAdapter.getData().get(position).chapter) + getResources().getString(R.string.ch));
                        chapter = Integer.parseInt(bibleChapterListAdapter.getData().get(position).chapter);
                    }
                }
            }
        }
        // Clearing the flag here limits the saved-title heading to one call.
        isOnCreate = false;
        llChapterList.setVisibility(View.GONE);
        // While the note and color panel is open, the arrows stay hidden.
        if (rlAddNoteAndColor.getVisibility() != View.VISIBLE) {
            setArrowShow();
        }
        if (isBookmarkSelected) {
            imgRevrseVerseList.setClickable(false);
            imgForwardVerseList.setClickable(false);
        } else {
            imgRevrseVerseList.setClickable(true);
            imgForwardVerseList.setClickable(true);
        }

        // The settings check runs after the bookmark check, so it alone decides the final
        // clickable state of the arrows.
        if (isSettingSelected) {
            imgRevrseVerseList.setClickable(false);
            imgForwardVerseList.setClickable(false);
        } else {
            imgRevrseVerseList.setClickable(true);
            imgForwardVerseList.setClickable(true);
        }
        imgCloseNotDialog.setClickable(true);
        etAddNote.setEnabled(true);
        llOtherRelatedNote.setClickable(true);
        imgShare.setClickable(true);
        // A new adapter is built for every chapter shown, replacing the previous adapter.
        bibleVerseListAdapter = new BibleVerseListAdapter(getActivity());
        bibleVerseListAdapter.addData(bibleVerseBeanArrayList, true);
        rcylVerseList.setAdapter(bibleVerseListAdapter);
        RecyclerView.ViewHolder viewHolder = rcylVerseList.findViewHolderForAdapterPosition(verseListPosition);
    }

    /**
     * Builds the listener behind gdFlingUptoClose.
     */
    public GestureDetector.SimpleOnGestureListener setFlingUpToClose() {
        return new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // Requires an upward move of more than 100 px with less than 300 px of sideways
                // drift. Example: from (400,800) to (500,600) is 200 up and -100 sideways, so the
                // panels close.
                if (e1.getY() - e2.getY() > 100 && e1.getX() - e2.getX() < 300 && e1.getX() - e2.getX() > -300) {
                    if (isBookmarkSelected) {
                        isBookmarkSelected = false;
                        llBookmarks.setVisibility(View.GONE);
                        imgBookmark.setImageResource(R.drawable.ic_bookmark_unfilled);
                        llBookmarks.setVisibility(View.GONE);
                        llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                        llRelatedSundayService.setVisibility(View.GONE);
                        imgRevrseVerseList.setClickable(true);
                        imgForwardVerseList.setClickable(true);
                        imgCloseNotDialog.setClickable(true);
                        etAddNote.setEnabled(true);
                        llOtherRelatedNote.setClickable(true);
                        imgShare.setClickable(true);
                    }
                    if (isSettingSelected) {
                        isSettingSelected = false;
                        llBookmarks.setVisibility(View.GONE);
                        imgSetting.setImageResource(R.drawable.ic_setting_unfilled);
                        llSettings.setVisibility(View.GONE);
                        llCompareBibleVersionDesign.setVisibility(View.GONE);
                        llSelectBibleVersionDesign.setVisibility(View.GONE);
                        imgRevrseVerseList.setClickable(true);
                        imgForwardVerseList.setClickable(true);
                        imgCloseNotDialog.setClickable(true);
                        etAddNote.setEnabled(true);
                        llOtherRelatedNote.setClickable(true);
                        imgShare.setClickable(true);
                    }
                }
                // Returns true whether or not the fling matched.
                return true;
            }
        };
    }

    /**
     * Completion dialog for the last reading-plan item. Its day text returns to a new
     * SpiritualityMenuFragment.
     */
    public void showFinishDialog() {
        finishdialog = new Dialog(getActivity());
        finishdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finishdialog.setContentView(R.layout.dialog_spiritual_readind_completed);

        // The dialog cannot be closed by touching outside it.
        finishdialog.setCanceledOnTouchOutside(false);

        TextView txtSuccessMessage;
        TextView txtReadingPlanName;
        TextView txtDay;

        txtSuccessMessage = finishdialog.findViewById(R.id.txtSuccessMessage);
        txtReadingPlanName = finishdialog.findViewById(R.id.txtReadingPlanName);
        txtDay = finishdialog.findViewById(R.id.txtDay);

        // Reads the plan title and day count at the saved day and plan positions, the same ones
        // used when the strip was filled.
        txtReadingPlanName.setText(arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).rp_title.toString());
        if (getString(R.string.langauage_type).equals("1"))
            txtDay.setText(getActivity().getString(R.string.day) + " " + arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).number_of_day);
        else
            txtDay.setText(getString(R.string.num) + " " + arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).number_of_day + " " + getActivity().getString(R.string.day));


        // The day text is the control that dismisses the dialog and navigates.
        txtDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishdialog.dismiss();

                EditText etSearch = (EditText) getActivity().findViewById(R.id.etSearch);
                RelativeLayout rlChat = (RelativeLayout) getActivity().findViewById(R.id.rlChat);

                SpiritualityMenuFragment.newInstance(etSearch, rlChat);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment spiritualityMenuFragment = SpiritualityMenuFragment.newInstance(etSearch, rlChat);
                // The host views are looked up again from the activity instead of using this
                // fragment's fields.
                fragmentTransaction.replace(R.id.flContainerSpirituality, spiritualityMenuFragment, getResources().getString(R.string.spirituality));
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        finishdialog.show();
    }

    /**
     * In reading-plan mode, the arrows match the plan position. One item hides both, the first
     * hides back, and the last hides forward. Other modes show both arrows.
     */
    public void setArrowShow() {
        if (value.equals("SpiritualityMenuFragment")) {
            if (spiritualGenesisAdapter.getData().size() == 1) {
                imgForwardVerseList.setVisibility(View.INVISIBLE);
                imgRevrseVerseList.setVisibility(View.INVISIBLE);
            } else if (genesisPosition == 0) {
                imgForwardVerseList.setVisibility(View.VISIBLE);
                imgRevrseVerseList.setVisibility(View.INVISIBLE);
            } else if (genesisPosition == (spiritualGenesisAdapter.getData().size() - 1)) {
                imgForwardVerseList.setVisibility(View.INVISIBLE);
                imgRevrseVerseList.setVisibility(View.VISIBLE);
            } else {
                imgForwardVerseList.setVisibility(View.VISIBLE);
                imgRevrseVerseList.setVisibility(View.VISIBLE);
            }
        } else {
            imgForwardVerseList.setVisibility(View.VISIBLE);
            imgRevrseVerseList.setVisibility(View.VISIBLE);
        }
    }

}
