/*
 * Runs a Bible reader screen inside a host fragment or activity. Book lists, chapter lists and
 * verse text come from the local DBCenter store when a book is saved there, or otherwise from the
 * API classes, and each is shown in its own RecyclerView. A logged-in user can select verses and
 * then highlight, annotate, copy or bookmark them, or list related Sunday services and spiritual
 * material. Control goes through callApi(int), which picks one request by a numeric code, and
 * onResponse, which matches the returned tag, refreshes the adapters and often calls callApi(3)
 * again to reload the current chapter. The shared fields book, chapter, position, bookPos and the
 * adapter references are read and written by the navigation handlers, the touch listeners and the
 * response handlers, so the order of updates matters. The "tag" argument picks an entry mode that
 * decides which header shows and whether the reading-plan strip drives the chapter choice.
 */
package com.telnorio.churchplus.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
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
import com.telnorio.churchplus.broadcast.LocalBroadcastReceiver;
import com.telnorio.churchplus.listener.ResponseListener;
import com.telnorio.churchplus.uc.SpacesItemDecoration;
import com.telnorio.churchplus.ui.BaseActivity;
import com.telnorio.churchplus.ui.EditOtherRelatedNoteCommentActivity;
import com.telnorio.churchplus.ui.LoginActivity;
import com.telnorio.churchplus.util.DBCenter;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import org.apache.commons.lang3.StringEscapeUtils;

public class BibleMenuFragment extends Fragment implements ResponseListener, View.OnClickListener {

    /**
     * Action of the local broadcast that asks this fragment to jump to a book and chapter. The
     * receiver only stores the extras, and onResume acts on them the next time the fragment
     * resumes.
     */
    public static final String ACTION_BIBLE = "ACTION_BIBLE";

    /**
     * Not bound by ButterKnife. newInstance sets it directly from the caller's view, because a
     * View cannot be put into the argument Bundle.
     */
    EditText etSearch;
    @BindView(R.id.txtRelatedNoteCount)
    TextView txtRelatedNoteCount;
    @BindView(R.id.rlBookmarks)
    RelativeLayout rlBookmarks;
    @BindView(R.id.txtChapterTitle)
    TextView txtChapterTitle;
    @BindView(R.id.txtDialogTitle)
    TextView txtDialogTitle;
    @BindView(R.id.rcylDialogColor)
    RecyclerView rcylDialogColor;
    @BindView(R.id.llCheckbox1)
    LinearLayout llCheckbox1;
    @BindView(R.id.llCheckbox2)
    LinearLayout llCheckbox2;
    @BindView(R.id.llCheckbox3)
    LinearLayout llCheckbox3;
    @BindView(R.id.imgCheck1)
    ImageView imgCheck1;
    @BindView(R.id.imgCheck2)
    ImageView imgCheck2;
    @BindView(R.id.imgCheck3)
    ImageView imgCheck3;
    @BindView(R.id.txtCheckbox1)
    TextView txtCheckbox1;
    @BindView(R.id.txtCheckbox2)
    TextView txtCheckbox2;
    @BindView(R.id.txtCheckbox3)
    TextView txtCheckbox3;
    @BindView(R.id.rcylFontColor)
    RecyclerView rcylFontColor;
    @BindView(R.id.seekbarFontSize)
    SeekBar seekbarFontSize;
    @BindView(R.id.llOtherRelatedNoteList)
    LinearLayout llOtherRelatedNoteList;
    @BindView(R.id.rcylOtherRelatedNoteList)
    RecyclerView rcylOtherRelatedNoteList;
    @BindView(R.id.llRelatedSpiritual)
    LinearLayout llRelatedSpiritual;
    @BindView(R.id.txtRelatedSpiritualCount)
    TextView txtRelatedSpiritualCount;
    @BindView(R.id.llRelatedSpiritualMaterialDesign)
    LinearLayout llRelatedSpiritualMaterialDesign;
    @BindView(R.id.rcylRelatedSpiritualMaterial)
    RecyclerView rcylRelatedSpiritualMaterial;
    @BindView(R.id.llRelatedSunday)
    LinearLayout llRelatedSunday;
    @BindView(R.id.txtRelatedSundayServiceCount)
    TextView txtRelatedSundayServiceCount;
    @BindView(R.id.llRelatedSundayService)
    LinearLayout llRelatedSundayService;
    @BindView(R.id.rcylRelatedSundayService)
    RecyclerView rcylRelatedSundayService;

    @BindView(R.id.llSelectBibleVersionDesign)
    LinearLayout llSelectBibleVersionDesign;
    @BindView(R.id.llRadioButton1)
    LinearLayout llRadioButton1;
    @BindView(R.id.llRadioButton2)
    LinearLayout llRadioButton2;
    @BindView(R.id.llRadioButton3)
    LinearLayout llRadioButton3;
    @BindView(R.id.imgRadioButton1)
    ImageView imgRadioButton1;
    @BindView(R.id.imgRadioButton2)
    ImageView imgRadioButton2;
    @BindView(R.id.imgRadioButton3)
    ImageView imgRadioButton3;
    @BindView(R.id.txtRadioButton1)
    TextView txtRadioButton1;
    @BindView(R.id.txtRadioButton2)
    TextView txtRadioButton2;
    @BindView(R.id.txtRadioButton3)
    TextView txtRadioButton3;
    @BindView(R.id.llBookListFullPage)
    LinearLayout llBookListFullPage;
    @BindView(R.id.rcylBookList)
    RecyclerView rcylBookList;
    @BindView(R.id.llBookListSpace)
    LinearLayout llBookListSpace;
    @BindView(R.id.llChapterList)
    LinearLayout llChapterList;
    @BindView(R.id.llChapterListFullPage)
    LinearLayout llChapterListFullPage;
    @BindView(R.id.llListSpace)
    LinearLayout llListSpace;
    @BindView(R.id.imgCloseNotDialog)
    ImageView imgCloseNotDialog;
    @BindView(R.id.rlMain)
    RelativeLayout rlMain;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.rcylChapterist)
    RecyclerView rcylChapterist;
    @BindView(R.id.rcylVerseList)
    RecyclerView rcylVerseList;
    @BindView(R.id.rcylGenesis)
    RecyclerView rcylGenesis;
    @BindView(R.id.rlVerse)
    RelativeLayout rlVerse;
    @BindView(R.id.llLastDate)
    LinearLayout llLastDate;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.llError)
    LinearLayout llError;
    @BindView(R.id.rlColorInfo)
    RelativeLayout rlColorInfo;
    @BindView(R.id.txtActivityTitle)
    TextView txtActivityTitle;
    @BindView(R.id.imgBack2)
    ImageView imgBack2;
    @BindView(R.id.rlNewsFeed)
    CardView rlNewsFeed;
    @BindView(R.id.rlSpinner)
    RelativeLayout rlSpinner;
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.txtBookAndChapterTitle)
    TextView txtBookAndChapterTitle;

    @BindView(R.id.txtRelatedArticle)
    TextView txtRelatedArticle;
    @BindView(R.id.imgBackRelatedBible)
    ImageView imgBackRelatedBible;
    @BindView(R.id.imgBackSpiritual)
    ImageView imgBackSpiritual;
    @BindView(R.id.imgBackSundayService)
    ImageView imgBackSundayService;
    @BindView(R.id.imgBackOtherRelatedNoteList)
    ImageView imgBackOtherRelatedNoteList;
    @BindView(R.id.imgBackCompareBibleVersion)
    ImageView imgBackCompareBibleVersion;
    @BindView(R.id.imgBackSelectBibleVersion)
    ImageView imgBackSelectBibleVersion;
    @BindView(R.id.rlAddNoteAndColor)
    RelativeLayout rlAddNoteAndColor;
    @BindView(R.id.btn_copy_verse)
    Button btn_copy_verse;
    @BindView(R.id.llSettings)
    LinearLayout llSettings;
    @BindView(R.id.rlSettings)
    RelativeLayout rlSettings;
    @BindView(R.id.llReadingComplete)
    LinearLayout llReadingComplete;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.etAddNote)
    EditText etAddNote;
    @BindView(R.id.llOtherRelatedNote)
    LinearLayout llOtherRelatedNote;



    @BindView(R.id.llAddBookMark)
    LinearLayout llAddBookMark;
    @BindView(R.id.txtAddBookmark)
    TextView txtAddBookmark;
    @BindView(R.id.llSettingsFontColor)
    LinearLayout llSettingsFontColor;
    @BindView(R.id.llCompareBibleVersionDesign)
    LinearLayout llCompareBibleVersionDesign;
    @BindView(R.id.imgForwardVerseList)
    ImageView imgForwardVerseList;
    @BindView(R.id.imgRevrseVerseList)
    ImageView imgRevrseVerseList;
    @BindView(R.id.imgSetting)
    ImageView imgSetting;
    @BindView(R.id.imgBookmark)
    ImageView imgBookmark;
    @BindView(R.id.txtSettingsFontSize)
    TextView txtSettingsFontSize;
    @BindView(R.id.txtSettingsFontColor)
    TextView txtSettingsFontColor;
    @BindView(R.id.txtSettingsCompareVersion)
    TextView txtSettingsCompareVersion;
    @BindView(R.id.txtSettingsBibleVersion)
    TextView txtSettingsBibleVersion;
    @BindView(R.id.txtRelatedSundayService)
    TextView txtRelatedSundayService;
    @BindView(R.id.llSettingsCompareVersion)
    LinearLayout llSettingsCompareVersion;
    @BindView(R.id.llSettingsFontSize)
    LinearLayout llSettingsFontSize;
    @BindView(R.id.llSettingsBibleVersion)
    LinearLayout llSettingsBibleVersion;
    @BindView(R.id.txtRelatedSpiritual)
    TextView txtRelatedSpiritual;
    /**
     * Like etSearch, this is a view passed in by newInstance rather than bound from this
     * fragment's layout.
     */
    RelativeLayout rlChat;
    @BindView(R.id.llBookmarks)
    LinearLayout llBookmarks;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;


    GridLayoutManager gridLayoutManager;
    /**
     * Reused as a temporary while configuring several lists. Each RecyclerView gets its own new
     * instance, and the field ends up holding the last one assigned.
     */
    RecyclerView.LayoutManager layoutManager;
    LinearLayoutManager linearLayoutManager;
    LinearLayoutManager llManagerHorizontal;

    /**
     * Track which toolbar panel is open. The rlBookmarks handler clears the settings flag and the
     * rlSettings handler clears the bookmark flag, so after either click at most one is true. Both
     * also decide whether the chapter arrows stay clickable.
     */
    boolean isBookmarkSelected = false;
    boolean isSettingSelected = false;
    /**
     * Mirror the compare-version check boxes. Box 1 starts checked and can never be unchecked, and
     * box 3 is true exactly when "3" is in bibleVersionArrayList.
     */
    boolean isCheckBox1 = true;
    boolean isCheckBox2 = false;
    boolean isCheckBox3 = false;

    /**
     * Mirror the version radio buttons. The selected one matches PREF_BIBLE_CURRENT_VERSION: "1"
     * selects the first button and any other value selects the third.
     */
    boolean isRadioButtonSelected1 = true;
    boolean isRadioButtonSelected2 = false;
    boolean isRadioButtonSelected3 = false;
    BibleChapterListAdapter bibleChapterListAdapter;
    BibleVerseListAdapter bibleVerseListAdapter;
    RelatedSpiritualMaterialAdapter relatedSpiritualMaterialAdapter;
    DialogNoteColorAdapter dialogNoteColorAdapter;
    OtherRelatedNoteListAdapter otherRelatedNoteListAdapter;
    RelatedSundayServiceAdapter relatedSundayServiceAdapter;
    SpiritualGenesisAdapter spiritualGenesisAdapter;
    SettingFontColorAdapter settingFontColorAdapter;
    BibleBookVerseDataApi bibleBookVerseDataApi;
    BibleBookListApi bibleBookListApi;
    BibleChapterListApi bibleChapterListApi;
    BibleBookListAdpater bibleBookListAdpater;

    /**
     * chapter is the 1-based chapter number, position is the 0-based index into the chapter
     * adapter (normally chapter - 1), and bookPos is the index of the chosen book in the book
     * lists.
     */
    int chapter;
    int position;
    int bookPos;

    ArrayList<BibleVerseBean> listLocalBibleVerse;
    /**
     * Chapters of the current book read from DBCenter. Whether it is null decides which branch the
     * previous and next arrow handlers take.
     */
    ArrayList<BibleChapterBean> listLocalBibleChapter;
    /**
     * All book titles from the local store, filled by callApi(3) when the book is saved locally.
     * The arrow handlers walk it by book code to find the neighbouring book at a book boundary.
     */
    ArrayList<BibleBookListBean> listLocalBibleTitle;
    OtherRelatedAddNoteApi otherRelatedAddNoteApi;
    SetVerseColorCodeApi setVerseColorCodeApi;
    UserNoteListApi userNoteListApi;
    SundayServiceRelatedNoteListApi sundayServiceRelatedNoteListApi;
    Dialog finishdialog;
    GetRelatedSpiritualMaterialListApi getRelatedSpiritualMaterialListApi;
    AddBookmarkApi addBookmarkApi;

    /**
     * Holds the "tag" argument, which is the entry mode checked throughout. The int parameter of
     * callApi has the same name and hides this field inside that method.
     */
    String value = null;
    String title = null;
    String book = null;
    /**
     * Code of the book whose chapter grid was last built by the picker. Reopening the picker
     * rebuilds the grid only when book differs from it. It starts as "GEN".
     */
    String bookCache = "GEN";
    /**
     * One detector shared by all overlay panels, so an upward fling on any of them closes the open
     * toolbar panel.
     */
    GestureDetector gdFlingUptoClose;
    boolean isfromChurch = true;
    String sortVerse;
    /**
     * Set when the entry mode or a broadcast supplies the book. It makes the book-list response go
     * on to load verses and makes setVerseRecyclerView take its title from the stored book names.
     * setVerseRecyclerView clears it after one use.
     */
    protected boolean isFromIntent;
    /**
     * Set by setLastBible so that the first book-list response loads the restored chapter.
     * onResponse clears it right after it triggers that load.
     */
    protected boolean isLastBible;
    /**
     * Reading-plan days decoded from PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST in spirituality mode.
     * The READ_BOOK response writes it back to that preference after marking an item read.
     */
    ArrayList<CalendarBean> arrayListSpiritualSelectedDate = null;
    public ArrayList<SpiritualGenesisBean> spiritualGenesisBeanArrayList;
    /**
     * Index of the selected item in the reading-plan strip. The READ_BOOK response marks the item
     * at this index read and then increments it, which the forward arrow relies on.
     */
    int genesisPosition = 0;
    int readingplanPosition = 0;
    SpiritualReadBookApi spiritualReadBookApi;
    /**
     * Reading-plan item id sent by callApi(9). It is refreshed from the selected strip item before
     * each mark-read request.
     */
    String spiritualRpdId;
    /**
     * Adapter position of the verse tapped last, set by the verse list touch listener.
     */
    int verseListPosition;

    LocalBroadcastReceiver localBroadcastReceiver;
    LocalBroadcastManager localBroadcastManager;
    /**
     * Version codes sent with every verse load. It always starts with "1" and holds "3" while
     * comparison is on. onPause joins it into PREF_BIBLE_COMPARE_SELECTION: for example ["1", "3"]
     * is saved as "13", which onCreateView later tests with contains("3").
     */
    ArrayList<String> bibleVersionArrayList;
    /**
     * Color code picked in the note dialog, sent by callApi(4) and callApi(12).
     */
    String dialogSelectColorCode;
    String book_cn = null, book_en = null;

    /**
     * Set by the ACTION_BIBLE receiver and read in onResume. callApi(3) clears the flag when it
     * loads through the chapter adapter, so that load uses the broadcast chapter instead of the
     * adapter position.
     */
    boolean from_action_bible;
    Bundle bundle_borcast;

    //edit menu
    int OtherRelatedPosition;

    /**
     * Set by setLastBible so that the first verse title is built from the saved title.
     * setVerseRecyclerView resets it after every load.
     */
    boolean isOnCreate = false;

    /**
     * Third argument of the color request in callApi(4). callApi(12) always sends "1" instead. The
     * shown code never changes this value.
     */
    String editColorType = "0";
    /**
     * Rebuilt by onPause from bibleVersionArrayList before it is saved.
     */
    String compare_select = "";

    /**
     * Stores the entry mode, title, book code and chapter text in the arguments that onCreateView
     * reads. The chapter must be a numeric string or empty. An empty chapter leaves the chapter
     * field at 0.
     */
    public static BibleMenuFragment newInstance(String tag, String title, EditText etSearch, RelativeLayout rlChat, String book, String chapter) {
        BibleMenuFragment fragment = new BibleMenuFragment();
        fragment.etSearch = etSearch;
        fragment.rlChat = rlChat;
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("title", title);
        args.putString("book", book);
        args.putString("chapter", chapter);


        // When opened from the bookmark list while BaseActivity.book_name is non-empty, the mode
        // is rewritten to "Sunday" and bookName is added. onCreateView then takes the Sunday
        // branch, titles the chapter with that name, and hides rlNewsFeed because book_name is
        // non-empty.
        if (tag.equals("MyBibleBookmarkActivity")) {
            if (!BaseActivity.book_name.equals("")) {
                args.putString("bookName", BaseActivity.book_name);
                args.putString("tag", "Sunday");

            }
        }
        fragment.setArguments(args);
        return fragment;

    }

    /**
     * Same as the other overload, except that the caller supplies bookName directly and the tag is
     * kept as given.
     */
    public static BibleMenuFragment newInstance(String tag, String title, EditText etSearch, RelativeLayout rlChat, String book, String chapter, String bookName) {
        BibleMenuFragment fragment = new BibleMenuFragment();
        fragment.etSearch = etSearch;
        fragment.rlChat = rlChat;
        Bundle args = new Bundle();
        args.putString("tag", tag);
        args.putString("title", title);
        args.putString("book", book);
        args.putString("chapter", chapter);
        args.putString("bookName", bookName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Applies a jump requested by an ACTION_BIBLE broadcast. Setting bibleBookListAdpater to null
     * makes any verse load before the book list returns use the raw book and chapter fields.
     * callApi(1) then fetches the book list, and because isFromIntent is set, its response goes on
     * to load the verses.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (from_action_bible) {
            // The extras must hold bookName, chapter and book. A missing key throws on toString,
            // and a non-numeric chapter throws in parseInt.
            txtChapterTitle.setText(bundle_borcast.get("bookName").toString());
            chapter = Integer.parseInt(bundle_borcast.get("chapter").toString());
            book = bundle_borcast.get("book").toString();
            bibleBookListAdpater = null;
            isFromIntent = true;
            callApi(1);
        }
    }

    /**
     * Binds the views, makes sure the default Bible table exists, registers the jump receiver and
     * reads the arguments. It then configures the header for the entry mode, sets up every list
     * and its tap handling, restores font size, font color and version settings, and for most
     * modes restores the last position read.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_bible_menu, container, false);
        unbinder = ButterKnife.bind(this, rootview);
        // The progress indicator is dismissed right away when the table exists. Otherwise a toast
        // explains the first-time setup and checkDefaultTable runs.
        Utils.showProgress(getActivity());
        if (DBCenter.getInstance(getActivity()).isCnivTablEx()) {
            Utils.dismissProgress();
        } else {
            Utils.toastMessage(getActivity(), getResources().getString(R.string.Bible_first_time_update), false);
            DBCenter.getInstance(getActivity()).checkDefaultTable();
        }


        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_BIBLE);

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The receiver only stores the extras. The jump happens in onResume, where the views and
        // adapters can be updated together.
        localBroadcastReceiver = new LocalBroadcastReceiver(new LocalBroadcastReceiver.Listener() {
            @Override
            public void onReceived(Context context, Intent intent) {
                if (intent.getAction().equals(ACTION_BIBLE)) {
                    from_action_bible = true;
                    bundle_borcast = intent.getExtras();
                }
            }
        });

        // Registered here and unregistered in onDestroyView, so the registration lasts as long as
        // this view does.
        localBroadcastManager.registerReceiver(localBroadcastReceiver, intentFilter);


        value = getArguments().getString("tag");
        title = getArguments().getString("title");
        book = getArguments().getString("book");
        // getString("chapter") must not be null. An empty string leaves chapter at 0, and a
        // non-numeric one throws.
        if (!getArguments().getString("chapter").isEmpty()) {
            chapter = Integer.parseInt(getArguments().getString("chapter"));
        }

        // Sunday, SpiritualMaterialArtical and MyBibleBookmarkActivity show the header with the
        // title and start a book-list load whose response loads verses. Spirituality mode shows
        // the plan strip instead and loads verses further down. Any other mode hides the header.
        if (value.equals("Sunday")) {
            rlNewsFeed.setVisibility(View.VISIBLE);
            txtActivityTitle.setText(title + "");
            txtChapterTitle.setText(getArguments().getString("bookName"));

            if (!BaseActivity.book_name.equals("")) {
                rlNewsFeed.setVisibility(View.GONE);
            }

            isFromIntent = true;
            // Converts the 1-based chapter to the 0-based adapter index: chapter 3 gives position
            // 2, and an empty chapter argument gives -1.
            position = chapter - 1;

            callApi(1);
        } else if (value.equals("SpiritualMaterialArtical")) {
            rlNewsFeed.setVisibility(View.VISIBLE);
            txtActivityTitle.setText(title + "");
            isFromIntent = true;
            callApi(1);

        } else if (value.equals("SpiritualityMenuFragment")) {
            rcylGenesis.setVisibility(View.VISIBLE);
            txtChapterTitle.setText(getArguments().getString("book"));
            imgBack2.setVisibility(View.VISIBLE);
        } else if (value.equals("MyBibleBookmarkActivity")) {
            txtActivityTitle.setText(title + "");
            isFromIntent = true;
            callApi(1);

        } else {
            // With the strip hidden, rlVerse is laid out above the note panel, with the completion
            // bar hidden.
            rlNewsFeed.setVisibility(View.GONE);
            resetRLVerseAboveProperty(false);
        }
        // Chapter numbers appear as a grid of four columns with spacing between cells.
        rcylChapterist.setHasFixedSize(true);
        rcylChapterist.addItemDecoration(new SpacesItemDecoration(16, 0));
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcylChapterist.setLayoutManager(gridLayoutManager);


        rcylVerseList.setHasFixedSize(true);
        // A LayoutManager may be attached to only one RecyclerView, so each list gets a new
        // instance.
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
        // A GridLayoutManager with one span and horizontal orientation acts as a single horizontal
        // row. It fits the LinearLayoutManager field because it extends that class.
        linearLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        rcylFontColor.setLayoutManager(linearLayoutManager);

        rcylDialogColor.setHasFixedSize(true);
        linearLayoutManager = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        rcylDialogColor.setLayoutManager(linearLayoutManager);

        rcylOtherRelatedNoteList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        rcylOtherRelatedNoteList.setLayoutManager(layoutManager);

        rcylGenesis.setHasFixedSize(true);
        llManagerHorizontal = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
        rcylGenesis.setLayoutManager(llManagerHorizontal);
        rcylGenesis.addItemDecoration(new SpacesItemDecoration(10, 0));

        // A stored 0 means the size was never set, so 17 is saved and shown. The seek bar listener
        // below never stores less than 10.
        if (Pref.getIntValue(getActivity(), Const.PREF_BIBLE_TEXT_SIZE, 0) == 0) {
            Pref.setIntValue(getActivity(), Const.PREF_BIBLE_TEXT_SIZE, 17);
            txtSettingsFontSize.setText(getString(R.string.font_size) + 17);
            seekbarFontSize.setProgress(17);
        } else {
            txtSettingsFontSize.setText(getString(R.string.font_size) + Pref.getIntValue(getActivity(), Const.PREF_BIBLE_TEXT_SIZE, 0));
            seekbarFontSize.setProgress(Pref.getIntValue(getActivity(), Const.PREF_BIBLE_TEXT_SIZE, 0));
        }

        // The embedded modes leave back-key handling to their host. Only the default mode takes it
        // over.
        if (value.equals("Sunday") || value.equals("SpiritualMaterialArtical") || value.equals("SpiritualityMenuFragment") || value.equals("MyBibleBookmarkActivity")) {

        } else {
            // Requires a parent fragment with a view. Key listeners receive events only while
            // their view has focus, which is why focus is requested first.
            getParentFragment().getView().setFocusableInTouchMode(true);
            getParentFragment().getView().requestFocus();
            getParentFragment().getView().setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    // Back first closes the full-page book picker, or else the chapter picker, and
                    // consumes the key. When neither is open it returns false, so the host handles
                    // back.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (llBookListFullPage.getVisibility() == View.VISIBLE || llChapterListFullPage.getVisibility() == View.VISIBLE) {

                            if (llBookListFullPage.getVisibility() == View.VISIBLE) {
                                llBookListFullPage.setVisibility(View.GONE);
                            } else if (llChapterListFullPage.getVisibility() == View.VISIBLE) {
                                llChapterListFullPage.setVisibility(View.GONE);
                            }

                            return true;
                        } else {
                            return false;
                        }
                    }

                    return false;
                }
            });
        }

        // Gson returns null for an empty string, so the null check covers the case where no plan
        // has been saved. The stored day and plan positions pick which book list fills the strip.
        if (value.equals("SpiritualityMenuFragment")) {
            String arrayListSpiritualSelectedDateRead = Pref.getStringValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST, "");
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<CalendarBean>>() {
            }.getType();
            arrayListSpiritualSelectedDate = gson.fromJson(arrayListSpiritualSelectedDateRead, type);

            if (arrayListSpiritualSelectedDate != null && arrayListSpiritualSelectedDate.size() > 0) {
                spiritualGenesisAdapter = new SpiritualGenesisAdapter(getActivity());
                spiritualGenesisAdapter.addData(arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).arrayListCalenderBook, true);
                rcylGenesis.setAdapter(spiritualGenesisAdapter);

            // For each item flagged as selected, the book code, both book names and the chapter
            // come from that item, and its verses are requested.
            for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                if (spiritualGenesisAdapter.getData().get(i).isSelected) {
                    book = spiritualGenesisAdapter.getData().get(i).book;
                    book_cn = spiritualGenesisAdapter.getData().get(i).book_name_cn;
                    book_en = spiritualGenesisAdapter.getData().get(i).book_name_en;
                    chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(i).chapter);
                    callApi(3);
                }
            }

            // If the first item is already read, the completion bar stays hidden. Otherwise the
            // bar is shown only when genesisPosition, which is 0 here, is the last index, as in a
            // one-item plan. spiritualRpdId then comes from the item at genesisPosition.
            if (spiritualGenesisAdapter.getData().get(0).is_read.equals("1")) {
                resetRLVerseAboveProperty(false);
            } else {
                if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                    resetRLVerseAboveProperty(true);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    params.addRule(RelativeLayout.ABOVE, R.id.llReadingComplete);
                    rlVerse.setLayoutParams(params);
                }
                spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
            }
            }


        }


        // A single tap on a related-material row opens the article in flContainerBible, with the
        // back stack entry "BMF". onSingleTapUp returns true, so the detector reports true only on
        // the finger-up of a tap and scrolling does not open anything. Returning false leaves
        // normal scrolling to the RecyclerView.
        rcylRelatedSpiritualMaterial.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);

                    SpiritualMaterialArticalFragment.newInstance();

                    // The article id is passed through PREF_ARTICLE_ID rather than through
                    // fragment arguments. The material name and the isfromChurch flag are set
                    // directly on the new fragment.
                    Pref.setStringValue(getActivity(), Const.PREF_ARTICLE_ID, relatedSpiritualMaterialAdapter.getData().get(position).article_id);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SpiritualMaterialArticalFragment spiritualMaterialArticalFragment = (SpiritualMaterialArticalFragment) SpiritualMaterialArticalFragment.newInstance();
                    spiritualMaterialArticalFragment.categoryTitle = relatedSpiritualMaterialAdapter.getData().get(position).material_name;
                    spiritualMaterialArticalFragment.isfromChurch = false;
                    Utils.print("thisisfirstBMF");
                    ft.replace(R.id.flContainerBible, spiritualMaterialArticalFragment);
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack("BMF");
                    ft.commit();


                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        // Same single-tap pattern for related Sunday services. The tapped item's ss_id goes into
        // PREF_SUNDAY_SERVICE_SS_ID before the detail fragment replaces flContainerBible.
        rcylRelatedSundayService.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);

                    Pref.setStringValue(getContext(), Const.PREF_SUNDAY_SERVICE_SS_ID, relatedSundayServiceAdapter.getData().get(position).ss_id);

                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    SundayServiceDetailFragment sundayServiceDetailFragment = (SundayServiceDetailFragment) SundayServiceDetailFragment.newInstance(true);
                    sundayServiceDetailFragment.isFromChurch = false;
                    ft.replace(R.id.flContainerBible, sundayServiceDetailFragment);
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.addToBackStack(null);
                    ft.commit();

                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // A tap on a strip item selects it, clears the others, copies its rpd_id, book fields and
        // chapter, and loads that chapter. The completion bar shows only for the last item: in a
        // three-item plan, tapping index 2 gives 2 + 1 == 3, so rlVerse is placed above the bar.
        rcylGenesis.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null && gestureDetector.onTouchEvent(e)) {
                    genesisPosition = rv.getChildAdapterPosition(child);
                    if (genesisPosition == 0) {
                        for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                            if (genesisPosition == i) {
                                genesisPosition = i;
                                spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                book_cn = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_cn;
                                book_en = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_en;
                                chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                callApi(3);
                                if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                                    resetRLVerseAboveProperty(true);
                                } else {
                                    resetRLVerseAboveProperty(false);
                                }
                            } else {
                                spiritualGenesisAdapter.getData().get(i).isSelected = false;
                            }
                            spiritualGenesisAdapter.notifyDataSetChanged();

                        }
                    } else {
                        for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                            if (genesisPosition == i) {
                                genesisPosition = i;
                                spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                book_cn = spiritualGenesisAdapter.getData().get(i).book_name_cn;
                                book_en = spiritualGenesisAdapter.getData().get(i).book_name_en;
                                chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                callApi(3);
                                if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                                    resetRLVerseAboveProperty(true);
                                } else {
                                    resetRLVerseAboveProperty(false);
                                }
                            } else {
                                spiritualGenesisAdapter.getData().get(i).isSelected = false;
                            }

                        }
                        spiritualGenesisAdapter.notifyDataSetChanged();
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // "1" is always compared, and "3" is added when the saved selection contains it. For
        // example, a saved "13" checks box 3.
        bibleVersionArrayList = new ArrayList<>();
        bibleVersionArrayList.add("1");
        if (Pref.getStringValue(getActivity(), Const.PREF_BIBLE_COMPARE_SELECTION, "1").contains("3")) {
            bibleVersionArrayList.add("3");
            isCheckBox3 = true;
            imgCheck3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_red));
        }

        // A stored "1" selects the first radio button with the Chinese label. Any other value
        // selects the third button with the King James label, and the second button is never
        // chosen here.
        if (Pref.getStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1").equals("1")) {
            txtSettingsBibleVersion.setText(getString(R.string.bible_version) + " : " + getActivity().getResources().getString(R.string.chinese_version));
            isRadioButtonSelected1 = true;
            isRadioButtonSelected2 = false;
            isRadioButtonSelected3 = false;
            imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_check));
            imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
            imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
        } else {
            txtSettingsBibleVersion.setText(getString(R.string.bible_version) + " : " + getActivity().getResources().getString(R.string.king_james_version));
            isRadioButtonSelected1 = false;
            isRadioButtonSelected2 = false;
            isRadioButtonSelected3 = true;
            imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
            imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
            imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_check));
        }

        //BOOK LIST
        rcylBookList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null && gestureDetector.onTouchEvent(e)) {
                    bookPos = rv.getChildAdapterPosition(child);

                    String book = "";
                    if (listLocalBibleTitle != null && listLocalBibleTitle.size() > 0) {
                        book = listLocalBibleTitle.get(bookPos).code;
                    } else {
                        book = bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).code;
                    }

                    // A locally stored book shows its chapter grid at once. A book not stored
                    // locally goes through callApi(2), which fetches chapters for the API list
                    // entry at bookPos. setChapterRecyclerView reads the title from
                    // bibleBookListApi, so the API book list must already be loaded.
                    if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                        listLocalBibleChapter = DBCenter.getInstance(getActivity()).getBibleBookChapterInfo(book);
                        setChapterRecyclerView(listLocalBibleChapter);
                        BibleMenuFragment.this.book = book;
                    } else {
                        callApi(2);
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });


        //Verse LIST
        rcylVerseList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            // Taps on verses are handled only while no overlay panel is open.
            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                boolean isDisable = true;

                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (llBookmarks.getVisibility() == View.VISIBLE || llBookListFullPage.getVisibility() == View.VISIBLE || llChapterListFullPage.getVisibility() == View.VISIBLE || llRelatedSpiritualMaterialDesign.getVisibility() == View.VISIBLE || llRelatedSundayService.getVisibility() == View.VISIBLE || llCompareBibleVersionDesign.getVisibility() == View.VISIBLE || llSelectBibleVersionDesign.getVisibility() == View.VISIBLE || llSettings.getVisibility() == View.VISIBLE) {
                    isDisable = false;
                } else {
                    isDisable = true;
                }

                if (isDisable) {
                    if (child != null && gestureDetector.onTouchEvent(e)) {
                        verseListPosition = rv.getChildAdapterPosition(child);


                        // A user who is not logged in gets a login prompt instead of a selection.
                        // PREF_USER_ID_FROM_ANOTHER_SCREEN is set before LoginActivity starts.
                        if (Pref.getStringValue(getActivity(), Const.PREF_USER_ID, "").isEmpty()) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(R.string.you_must_login_first)
                                    .setPositiveButton(getActivity().getResources().getString(R.string.login), new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int id) {
                                            Pref.setBooleanValue(getActivity(), Const.PREF_USER_ID_FROM_ANOTHER_SCREEN, true);
                                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                                            startActivity(intent);
                                            dialog.dismiss();

                                        }
                                    });
                            builder.create().show();
                        } else {

                            // Toggles the verse and keeps copyVerse in step, keyed by the verse
                            // number parsed from the verse string, so that string must be numeric.
                            if (bibleVerseListAdapter.getData().get(verseListPosition).isSelected) {
                                bibleVerseListAdapter.getData().get(verseListPosition).isSelected = false;
                                copyVerse.remove(Integer.parseInt(bibleVerseListAdapter.getData().get(verseListPosition).verse));
                            } else {
                                bibleVerseListAdapter.getData().get(verseListPosition).isSelected = true;
                                copyVerse.put(Integer.parseInt(bibleVerseListAdapter.getData().get(verseListPosition).verse), bibleVerseListAdapter.getData().get(verseListPosition).data);
                            }

                            // The color choices are the distinct non-empty colors already on the
                            // selected verses, each with an empty colorName, followed by the seven
                            // fixed highlight colors. For example, two selected verses sharing one
                            // color plus an uncolored verse give 1 + 7 = 8 choices. An empty name
                            // later sends the dialog to callApi(12) instead of callApi(4).
                            ArrayList<ColorBean> colorBeanArrayList = new ArrayList<>();
                            for (int i = 0; i < bibleVerseListAdapter.getData().size(); i++) {

                                if (bibleVerseListAdapter.getData().get(i).isSelected) {
                                    // isFirst becomes true when this verse's color is already in
                                    // the list, which prevents duplicates.
                                    Boolean isFirst = false;
                                    for (int j = 0; j < colorBeanArrayList.size(); j++) {


                                        if (colorBeanArrayList.get(j).colorCode.equals(bibleVerseListAdapter.getData().get(i).color)) {
                                            isFirst = true;
                                        }
                                    }
                                    if (!isFirst) {
                                        if (bibleVerseListAdapter.getData().get(i).color.length() > 0) {
                                            ColorBean colorBean = new ColorBean();
                                            colorBean.colorCode = bibleVerseListAdapter.getData().get(i).color;
                                            colorBean.colorName = "";
                                            colorBeanArrayList.add(colorBean);
                                        }
                                    }
                                }
                            }

                            // Codes and names are paired by index, so both arrays must keep the
                            // same length and order.
                            String[] colorCodeArray = {
                                    "#e6e868",
                                    "#f0ad76",
                                    "#87f68c",
                                    "#9baced",

                                    "#e78fdf",
                                    "#cfc5c3",
                                    "#67dad3"};

                            String[] colorNameArray = {
                                    "Yellow",
                                    "Orange",
                                    "Green",
                                    "Perano",

                                    "Lavender",
                                    "Coffee",
                                    "Riptide"};


                            for (int i = 0; i < colorCodeArray.length; i++) {
                                ColorBean colorBean = new ColorBean();
                                colorBean.colorCode = colorCodeArray[i];
                                colorBean.colorName = colorNameArray[i];
                                colorBeanArrayList.add(colorBean);
                            }

                            dialogNoteColorAdapter = new DialogNoteColorAdapter();
                            dialogNoteColorAdapter.addData(colorBeanArrayList, true);
                            rcylDialogColor.setAdapter(dialogNoteColorAdapter);


                            // Opening the note and color panel also shows the close and copy
                            // controls and hides both chapter arrows until the panel is closed.
                            bibleVerseListAdapter.notifyDataSetChanged();

                            rlAddNoteAndColor.setVisibility(View.VISIBLE);
                            imgCloseNotDialog.setVisibility(View.VISIBLE);
                            btn_copy_verse.setVisibility(View.VISIBLE);
                            imgForwardVerseList.setVisibility(View.GONE);
                            imgRevrseVerseList.setVisibility(View.GONE);
                        }

                        // Joins the selected verse numbers in list order, for example "3,5,7", for
                        // the dialog title.
                        StringBuilder selectedVerse = new StringBuilder();
                        String separator = "";

                        for (int i = 0; i < bibleVerseListAdapter.getData().size(); i++) {
                            if (bibleVerseListAdapter.getData().get(i).isSelected) {
                                Utils.print("VERSE ::::   " + bibleVerseListAdapter.getData().get(i).verse);
                                selectedVerse.append(separator).append(bibleVerseListAdapter.getData().get(i).verse);
                                separator = ",";
                            }
                        }

                        // With no book adapter, the title uses the stored Chinese book name and
                        // the chapter field. With a book adapter but no chapter adapter, it adds
                        // the chapter label. With both adapters, the names come from the adapters
                        // at bookPos and position.
                        if (bibleBookListAdpater == null) {
                            txtDialogTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + " " + chapter + " : " + selectedVerse);
                        } else if (bibleChapterListAdapter == null) {
                            txtDialogTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + getResources().getString(R.string.ch) + "." + chapter + " : " + selectedVerse);
                        } else {
                            txtDialogTitle.setText(bibleBookListAdpater.getData().get(bookPos).chinese + getResources().getString(R.string.ch) + "." + bibleChapterListAdapter.getData().get(position).chapter + " : " + selectedVerse);
                        }

                    }
                }
                // Swallow touches while an overlay panel is open
                return !isDisable;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Registered after the initial setProgress above, so restoring the saved size does not
        // trigger it while bibleVerseListAdapter may still be null. Each change refreshes the
        // verse list, which reads the size from preferences.
        seekbarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Sizes are clamped to at least 10: progress 6 stores and shows 10, and progress
                // 17 stores 17.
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

        // Font colors are paired by index with their names. The first entry, black, is the default
        // selection.
        String[] colorCodeArray = {
                "#000000",
                "#692220",
                "#1b235e",
                "#295a38",
                "#882a7b"
        };
        String[] colorNameArray = {
                "Black",
                "Brown",
                "Blue",
                "Green",
                "Pink"
        };

        ArrayList<ColorBean> colorBeanArrayList = new ArrayList<>();
        for (int i = 0; i < colorCodeArray.length; i++) {
            ColorBean colorBean = new ColorBean();
            colorBean.colorCode = colorCodeArray[i];
            colorBean.colorName = colorNameArray[i];
            if (i == 0) {
                colorBean.isSelected = true;
            } else {
                colorBean.isSelected = false;
            }
            colorBeanArrayList.add(colorBean);
        }
        settingFontColorAdapter = new SettingFontColorAdapter(getActivity());
        settingFontColorAdapter.addData(colorBeanArrayList, true);
        // Marks the entry matching the saved PREF_BIBLE_TEXT_COLOR, defaulting to the first code.
        // A saved code that is not in the list leaves nothing selected.
        for (int i = 0; i < settingFontColorAdapter.getData().size(); i++) {
            if (settingFontColorAdapter.getData().get(i).colorCode.equals(Pref.getStringValue(getActivity(), Const.PREF_BIBLE_TEXT_COLOR, settingFontColorAdapter.getData().get(0).colorCode))) {
                settingFontColorAdapter.getData().get(i).isSelected = true;
            } else {
                settingFontColorAdapter.getData().get(i).isSelected = false;
            }
        }

        rcylFontColor.setAdapter(settingFontColorAdapter);


        // A tap moves the selection to the tapped color, saves it as PREF_BIBLE_TEXT_COLOR and
        // refreshes the verse list. The save and refresh run on every pass of the loop, always
        // with the same value.
        rcylFontColor.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position = rv.getChildAdapterPosition(child);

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
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // The starting highlight palette has no current-color entries. The verse tap handler and
        // the color-save response both replace this adapter.
        String[] colorCodeArray1 = {
                "#e6e868",
                "#f0ad76",
                "#87f68c",
                "#9baced",

                "#e78fdf",
                "#cfc5c3",
                "#67dad3"};


        String[] colorNameArray1 = {
                "Yellow",
                "Orange",
                "Green",
                "Perano",

                "Lavender",
                "Coffee",
                "Riptide"};

        ArrayList<ColorBean> colorBeanArrayList1 = new ArrayList<>();
        for (int i = 0; i < colorCodeArray1.length; i++) {
            ColorBean colorBean = new ColorBean();
            colorBean.colorCode = colorCodeArray1[i];
            colorBean.colorName = colorNameArray1[i];
            colorBeanArrayList1.add(colorBean);
        }

        dialogNoteColorAdapter = new DialogNoteColorAdapter();
        dialogNoteColorAdapter.addData(colorBeanArrayList1, true);
        rcylDialogColor.setAdapter(dialogNoteColorAdapter);


        // A tap on a named color calls callApi(4), and a tap on an unnamed current-color entry
        // calls callApi(12). Both require at least one selected verse. The return value is true
        // while an overlay panel is open, which keeps the RecyclerView from scrolling then.
        rcylDialogColor.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                Boolean isColor = false;

                View child = rv.findChildViewUnder(e.getX(), e.getY());

                if (child != null && gestureDetector.onTouchEvent(e)) {
                    int position1 = rv.getChildAdapterPosition(child);
                    dialogSelectColorCode = dialogNoteColorAdapter.getData().get(position1).colorCode;
                    isColor = dialogNoteColorAdapter.getData().get(position1).colorName.equals("") ? false : true;
                    Boolean verseCheck = false;
                    for (int i = 0; i < bibleVerseListAdapter.getData().size(); i++) {
                        if (bibleVerseListAdapter.getData().get(i).isSelected) {
                            verseCheck = true;
                        }
                    }
                    if (verseCheck) {
                        if (isColor) {
                            callApi(4);
                        } else {
                            callApi(12);
                        }
                    } else {
                        Utils.alertMessage(getActivity(), getString(R.string.please_select_verse));
                    }


                }
                if (llBookListFullPage.getVisibility() == View.VISIBLE || llChapterListFullPage.getVisibility() == View.VISIBLE || llBookmarks.getVisibility() == View.VISIBLE
                        || llSettings.getVisibility() == View.VISIBLE || llRelatedSpiritualMaterialDesign.getVisibility() == View.VISIBLE || llRelatedSundayService.getVisibility() == View.VISIBLE || llCompareBibleVersionDesign.getVisibility() == View.VISIBLE || llSelectBibleVersionDesign.getVisibility() == View.VISIBLE) {
                    isColor = true;
                } else {
                    isColor = false;
                }
                return isColor;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Search, done or Enter hides the keyboard. Non-empty text then closes the panel and saves
        // the note through callApi(5) if any verse is selected.
        etAddNote.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    Utils.hideKeyBoardFromView(getActivity());
                    if (etAddNote.getText().toString().length() > 0) {
                        Boolean verseCheck = false;
                        for (int i = 0; i < bibleVerseListAdapter.getData().size(); i++) {
                            if (bibleVerseListAdapter.getData().get(i).isSelected) {
                                verseCheck = true;
                            }
                        }
                        rlAddNoteAndColor.setVisibility(View.GONE);
                        if (verseCheck) {
                            callApi(5);
                        } else {
                            Utils.alertMessage(getActivity(), getString(R.string.please_select_verse));
                        }
                    }


                    return true;
                }

                return false;
            }
        });

        // Built from setFlingUpToClose and shared by the six panel touch listeners below.
        gdFlingUptoClose = new GestureDetector(getActivity(), setFlingUpToClose());

        // Each panel consumes every touch it gets, so touches never reach the verse list
        // underneath. They only feed the fling detector.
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

        // Spirituality and Sunday modes choose their own chapter and skip the saved one. For
        // SpiritualMaterialArtical and MyBibleBookmarkActivity, this runs in addition to the
        // callApi(1) made above.
        if (!value.equals("SpiritualityMenuFragment") && !value.equals("Sunday")) {
            setLastBible();
        }
        return rootview;
    }

    /**
     * Saves the position for setLastBible: book code, chapter, the first word of the header title,
     * and the joined comparison versions.
     */
    @Override
    public void onPause() {
        super.onPause();
        Pref.setStringValue(getActivity(), Const.PREF_LAST_BIBLE_BOOKCODE, book);
        Pref.setIntValue(getActivity(), Const.PREF_LAST_BIBLE_CHAPTTER, chapter);
        String txbVal = txtChapterTitle.getText().toString();
        String buttonVal = txtBookAndChapterTitle.getText().toString();

        // Only the first space-separated word is kept. A header of "John 3" saves "John", and a
        // header with no spaces is saved whole.
        String[] s = buttonVal.split(" ");
        String title = s[0];

        Pref.setStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, title);

        compare_select = "";
        for(String selectVal : bibleVersionArrayList){
            compare_select = compare_select + selectVal;
        }
        Pref.setStringValue(getActivity(), Const.PREF_BIBLE_COMPARE_SELECTION, compare_select);

    }

    /**
     * On becoming visible, the reader checks that the default Bible table exists and creates it on
     * first run, the same as onCreateView. A pager opened on this tab makes it visible before it
     * is added; onCreateView checks then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isAdded guards getResources, which throws while the fragment is not attached to an
        // activity.
        if (isVisibleToUser && isAdded()) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser) {
                Utils.showProgress(getActivity());
                if (DBCenter.getInstance(getActivity()).isCnivTablEx()) {
                    Utils.dismissProgress();
                } else {
                    Utils.toastMessage(getActivity(), getResources().getString(R.string.Bible_first_time_update), false);
                    DBCenter.getInstance(getActivity()).checkDefaultTable();
                }
            }
        }
    }

    /**
     * Maps each selected verse number to its text for copying. A HashMap has no order, so
     * verseSort sorts the keys. It is cleared when a new chapter is shown or the note panel is
     * closed.
     */
    HashMap<Integer, String> copyVerse = new HashMap<>();

    /**
     * Puts the text on the clipboard as plain text with no label and shows a centered confirmation
     * snackbar. getActivity must not be null, or requireNonNull throws.
     */
    public void copyToclipboard(StringBuilder sortedVerse) {
        ClipboardManager clipboard = (ClipboardManager) Objects.requireNonNull(getActivity()).getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, sortedVerse);
        clipboard.setPrimaryClip(clip);
        Snackbar snackbar = Snackbar.make(rlMain, getString(R.string.copy_to_clipboard), Snackbar.LENGTH_SHORT);
        snackbar.show();
        View snackbarView = snackbar.getView();
        // snackbar_text is the Material library's id for the snackbar message view. Its gravity
        // and alignment are changed here to center the text.
        TextView errorText = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        errorText.setGravity(Gravity.CENTER_HORIZONTAL); // Align horizontally
        errorText.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
    }

    /**
     * The keys are Integers, so they sort numerically: verses 10 and 2 are copied as "2.text" and
     * then "10.text", under a first line holding the header title.
     */
    public void verseSort() {
        Object[] key = copyVerse.keySet().toArray();
        Arrays.sort(key);
        StringBuilder sortedVerse = new StringBuilder();
        sortedVerse.append(txtBookAndChapterTitle.getText().toString());
        sortedVerse.append("\n");
        for (Object object : key) {
            sortedVerse.append(object).append(".").append(copyVerse.get(object));
            sortedVerse.append("\n");
        }
        copyToclipboard(sortedVerse);

    }

    /**
     * Runs one request by code: 1 book list, 2 chapters of the book at bookPos, 3 current
     * chapter's verses, 4 and 12 verse color, 5 note, 6 related Sunday services, 7 remove note, 8
     * user notes, 9 mark a plan item read, 10 related material, 11 bookmark. Offline, only code 3
     * does anything, and only for a book stored locally.
     */
    private void callApi(int value) {


        if (Utils.isOnline(getActivity())) {

            // Every online request shows the progress indicator first, and onResponse dismisses it
            // for every tag and result.
            Utils.showProgress(getActivity());

            if (value == 1) {
                bibleBookListApi = new BibleBookListApi(getActivity(), this);
                bibleBookListApi.execute();

            } else if (value == 2) {
                bibleChapterListApi = new BibleChapterListApi(getActivity(), this);
                // Requires the API book list to be loaded, because the code is read from its entry
                // at bookPos.
                bibleChapterListApi.execute(bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).code);
            } else if (value == 3) {
                String book = "";
                if (bibleBookListAdpater == null) {
                    book = BibleMenuFragment.this.book;
                } else {
                    book = BibleMenuFragment.this.book;

                }
                // For a locally stored book, listLocalBibleTitle is refreshed here for the arrow
                // handlers, but the verses are still fetched through BibleBookVerseDataApi.
                if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                    DBCenter.getInstance(getActivity()).getBibleVerseInfo(book, chapter + "");
                    listLocalBibleTitle = DBCenter.getInstance(getActivity()).getBibleTitleInfo();
                    String bookName = txtChapterTitle.getText().toString();
                    Utils.dismissProgress();
                    // Without a book adapter, the raw chapter and book fields are sent. With one,
                    // the chapter grid is rebuilt from the local store and scrolled to chapter -
                    // 1, and the request uses the grid entry at position.
                    if (bibleBookListAdpater == null) {
                        bibleBookVerseDataApi = new BibleBookVerseDataApi(getActivity(), this);
                        bibleBookVerseDataApi.execute(chapter, book, bibleVersionArrayList);
                    } else {

                        bibleBookVerseDataApi = new BibleBookVerseDataApi(getActivity(), this);
                        listLocalBibleChapter = DBCenter.getInstance(getActivity()).getBibleBookChapterInfo(book);
                        bibleChapterListAdapter = new BibleChapterListAdapter(getActivity(), this);
                        bibleChapterListAdapter.addData(listLocalBibleChapter, true);
                        rcylChapterist.setAdapter(bibleChapterListAdapter);
                        rcylChapterist.scrollToPosition(chapter - 1);

                        int currentChapterNum = chapter;

                        // A broadcast jump sends the chapter field and clears the jump flag.
                        // Otherwise the chapter comes from the rebuilt list at position: position
                        // 4 normally sends chapter 5.
                        if (from_action_bible){
                            currentChapterNum = chapter;
                            from_action_bible = false;
                        }else {
                            currentChapterNum = Integer.parseInt(bibleChapterListAdapter.getData().get(position).chapter);
                        }

                        bibleBookVerseDataApi.execute(currentChapterNum, bibleChapterListAdapter.getData().get(position).book, bibleVersionArrayList);
                    }

                } else {
                    // For a book not stored locally, the raw fields are used unless both adapters
                    // exist. In that case both the chapter and the book come from the chapter
                    // adapter at position.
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

            } else if (value == 4) {

                setVerseColorCodeApi = new SetVerseColorCodeApi(getActivity(), this);
                // Sends the whole verse list with the chosen color and editColorType.
                setVerseColorCodeApi.execute(bibleVerseListAdapter.getData(), dialogSelectColorCode, editColorType);
            } else if (value == 12) {
                setVerseColorCodeApi = new SetVerseColorCodeApi(getActivity(), this);
                setVerseColorCodeApi.execute(bibleVerseListAdapter.getData(), dialogSelectColorCode, "1");
            } else if (value == 5) {
                otherRelatedAddNoteApi = new OtherRelatedAddNoteApi(getActivity(), this);
                // The note is trimmed and then Java-escaped, so a newline is sent as backslash-n
                // and a double quote as a backslash followed by the quote.
                otherRelatedAddNoteApi.execute(bibleVerseListAdapter.getData(), StringEscapeUtils.escapeJava(etAddNote.getText().toString().trim()),"", "");
            } else if (value == 6) {
                sundayServiceRelatedNoteListApi = new SundayServiceRelatedNoteListApi(getActivity(), this);
                sundayServiceRelatedNoteListApi.execute(bibleVerseListAdapter.getData());
            } else if (value == 7) {
                // Removes the note at OtherRelatedPosition, which the imgMore click sets from the
                // view tag.
                new RemoveUserNoteApi(getActivity(), this).execute(otherRelatedNoteListAdapter.getData().get(OtherRelatedPosition).note_id);
            } else if (value == 8) {
                userNoteListApi = new UserNoteListApi(getActivity(), this);
                userNoteListApi.execute(bibleChapterListAdapter.getData().get(position).chapter, bibleChapterListAdapter.getData().get(position).book);
            } else if (value == 9) {
                spiritualReadBookApi = new SpiritualReadBookApi(getActivity(), this);
                spiritualReadBookApi.execute(spiritualRpdId);
            } else if (value == 10) {
                getRelatedSpiritualMaterialListApi = new GetRelatedSpiritualMaterialListApi(getActivity(), this);
                getRelatedSpiritualMaterialListApi.execute(bibleVerseListAdapter.getData());

            } else if (value == 11) {
                // Without a book adapter, the raw chapter and book are bookmarked. Otherwise both
                // come from the chapter adapter at position, so that adapter must exist.
                if (bibleBookListAdpater == null) {
                    addBookmarkApi = new AddBookmarkApi(getActivity(), this);
                    addBookmarkApi.execute(chapter,book);
                } else {
                    addBookmarkApi = new AddBookmarkApi(getActivity(), this);
                    addBookmarkApi.execute(Integer.parseInt(bibleChapterListAdapter.getData().get(position).chapter),bibleChapterListAdapter.getData().get(position).book);
                }
            }

        } else {

            // Offline, a locally stored chapter is shown straight from the store. Nothing else is
            // requested.
            if (value == 3){
                if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                    setVerseRecyclerView(DBCenter.getInstance(getActivity()).getBibleVerseInfo(book, chapter+""));
                    Utils.dismissProgress();
                }
            }


        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registration made in onCreateView, so a later jump broadcast does not reach
        // a destroyed view.
        localBroadcastManager.unregisterReceiver(localBroadcastReceiver);
        unbinder.unbind();
    }

    /**
     * One click handler for every bound control. Most cases open one panel and close the others,
     * and toggle whether the arrows and note controls respond while a panel is up.
     */
    @OnClick({R.id.txtActivityTitle, R.id.rlBookmarks, R.id.rlSpinner, R.id.rlSettings, R.id.llOtherRelatedNote, R.id.imgShareVerseDialog, R.id.imgRevrseVerseList, R.id.llAddBookMark, R.id.llRelatedSpiritual, R.id.llRelatedSunday, R.id.imgBackSpiritual, R.id.imgBackSundayService, R.id.imgBackOtherRelatedNoteList, R.id.imgBackRelatedBible, R.id.imgBack, R.id.imgForwardVerseList, R.id.imgCloseNotDialog, R.id.llCheckbox3, R.id.llCheckbox2, R.id.llCheckbox1, R.id.llSettingsBibleVersion, R.id.llSettingsCompareVersion, R.id.imgBackCompareBibleVersion, R.id.imgBackSelectBibleVersion, R.id.llRadioButton1, R.id.llRadioButton2, R.id.llRadioButton3, R.id.llBookListSpace, R.id.llListSpace, R.id.llReadingComplete, R.id.imgBack2, R.id.txtRelatedArticle, R.id.btn_copy_verse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy_verse:
                verseSort();
                break;
            case R.id.txtActivityTitle:
                getFragmentManager().popBackStack();
                break;
            case R.id.llRelatedSpiritual:
                // Related material needs a loaded chapter. Its response replaces the bookmark
                // panel with the material list, and the back and title controls return to the
                // bookmark panel.
                if (bibleVerseListAdapter != null) {
                    callApi(10);
                } else {
                    Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                }
                break;
            case R.id.imgBackSpiritual:
                llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                llBookmarks.setVisibility(View.VISIBLE);
                break;
            case R.id.txtRelatedArticle:
                llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                llBookmarks.setVisibility(View.VISIBLE);
                break;
            case R.id.imgBack2:
                getFragmentManager().popBackStack();
                break;
            case R.id.imgBack:
                llChapterListFullPage.setVisibility(View.GONE);
                llBookListFullPage.setVisibility(View.VISIBLE);
                break;
            case R.id.imgBackSundayService:
                llRelatedSundayService.setVisibility(View.GONE);
                llBookmarks.setVisibility(View.VISIBLE);
                break;
            case R.id.llRelatedSunday:
                if (bibleVerseListAdapter != null) {
                    callApi(6);
                } else {
                    Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                }
                break;
            // Closes every other panel and toggles the picker. If the book list is loaded and a
            // chapter grid exists, it switches straight to the chapter grid for the current book,
            // rebuilding it only when book differs from bookCache. If the book list is not loaded
            // yet, it is requested, and the book-list response makes the same switch.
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

                if (llBookListFullPage.getVisibility() == View.VISIBLE) {
                    imgRevrseVerseList.setClickable(true);
                    imgForwardVerseList.setClickable(true);
                    llBookListFullPage.setVisibility(View.GONE);
                    llChapterListFullPage.setVisibility(View.GONE);
                } else {
                    llBookListFullPage.setVisibility(View.VISIBLE);
                    if (bibleBookListApi != null && bibleBookListApi.bibleBookListBeanArrayList != null && bibleBookListApi.bibleBookListBeanArrayList.size() > 0) {
                        if (bibleChapterListAdapter != null) {
                            if (llBookListFullPage.getVisibility() == View.VISIBLE && llChapterListFullPage.getVisibility() == View.GONE) {
                                llBookListFullPage.setVisibility(View.GONE);
                                llChapterListFullPage.setVisibility(View.VISIBLE);
                                if (!bookCache.equals(book)) {
                                    ArrayList<BibleChapterBean> listLocalBibleChapter = DBCenter.getInstance(getActivity()).getBibleBookChapterInfo(book);
                                    setChapterRecyclerView(listLocalBibleChapter);
                                }
                                bookCache = book;
                            } else {
                                llChapterListFullPage.setVisibility(View.GONE);
                                llBookListFullPage.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        callApi(1);
                    }
                }
                // Note input, close, related notes and share are disabled while either picker is
                // open and enabled again once both are closed.
                if (llBookListFullPage.getVisibility() == View.VISIBLE || llChapterListFullPage.getVisibility() == View.VISIBLE) {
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
            case R.id.llCheckbox1:
                // Box 1 can be turned on but never off, so version "1" stays in every load.
                if (!isCheckBox1) {
                    isCheckBox1 = true;
                    imgCheck1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_red));
                }

                break;
            case R.id.llCheckbox3:
                // Toggling box 3 adds or removes "3" from the compared versions and reloads the
                // chapter. remove matches by equals, so the new String instance still removes the
                // entry.
                if (!isCheckBox3) {
                    isCheckBox3 = true;
                    imgCheck3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_check_red));
                    bibleVersionArrayList.add("3");
                    callApi(3);
                } else {
                    isCheckBox3 = false;
                    imgCheck3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_uncheck));
                    bibleVersionArrayList.remove(new String("3"));
                    callApi(3);
                }
                break;
            case R.id.imgBackSelectBibleVersion:
                llSelectBibleVersionDesign.setVisibility(View.GONE);
                llSettings.setVisibility(View.VISIBLE);
                break;
            case R.id.imgBackCompareBibleVersion:
                llCompareBibleVersionDesign.setVisibility(View.GONE);
                llSettings.setVisibility(View.VISIBLE);

                break;
            case R.id.llRadioButton3:

                // Selecting the third option saves "3" as the current version, updates the label
                // and reloads. Tapping it while it is already selected returns early, because a
                // flag is still set.
                if (!isRadioButtonSelected3) {
                    isRadioButtonSelected1 = false;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = true;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_check));
                    Pref.setStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "3");
                    txtSettingsBibleVersion.setText(getString(R.string.bible_version) + " : " + getActivity().getResources().getString(R.string.king_james_version));
                    callApi(3);
                } else {

                    if (!(isRadioButtonSelected1 == false && isRadioButtonSelected2 == false && isRadioButtonSelected3 == false)) {
                        return;
                    }

                    isRadioButtonSelected1 = false;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = false;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                }
                break;
            case R.id.llRadioButton1:
                // Selecting the first option saves "1" as the current version and reloads the
                // chapter. Tapping it again returns early, like the third option.
                if (!isRadioButtonSelected1) {
                    isRadioButtonSelected1 = true;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = false;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_check));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    Pref.setStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1");
                    txtSettingsBibleVersion.setText(getString(R.string.bible_version) + " : " + getActivity().getResources().getString(R.string.chinese_version));
                    callApi(3);
                } else {

                    if (!(isRadioButtonSelected1 == false && isRadioButtonSelected2 == false && isRadioButtonSelected3 == false)) {
                        return;
                    }

                    isRadioButtonSelected1 = false;
                    isRadioButtonSelected2 = false;
                    isRadioButtonSelected3 = false;
                    imgRadioButton1.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton2.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                    imgRadioButton3.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_radio_uncheck));
                }
                break;
            // The version and compare sub-panels replace the settings panel, and their back
            // buttons bring it back.
            case R.id.llSettingsBibleVersion:
                llSettings.setVisibility(View.GONE);
                llSelectBibleVersionDesign.setVisibility(View.VISIBLE);
                break;
            case R.id.llSettingsCompareVersion:
                llCompareBibleVersionDesign.setVisibility(View.VISIBLE);
                llSettings.setVisibility(View.GONE);
                break;
            case R.id.llListSpace:
                // Tapping the blank area beside a picker closes that picker.
                llChapterListFullPage.setVisibility(View.GONE);
                break;
            case R.id.llBookListSpace:
                llBookListFullPage.setVisibility(View.GONE);
                break;
            case R.id.rlBookmarks:

                isSettingSelected = false;
                imgSetting.setImageResource(R.drawable.ic_setting_unfilled);

                llChapterListFullPage.setVisibility(View.GONE);
                llBookListFullPage.setVisibility(View.GONE);
                llSettings.setVisibility(View.GONE);
                llCompareBibleVersionDesign.setVisibility(View.GONE);
                llSelectBibleVersionDesign.setVisibility(View.GONE);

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
                } else {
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
                    } else {
                        Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                    }
                }


                break;
            case R.id.rlSettings:
                // Toggles the settings panel with the same rules as the bookmark panel, and hides
                // every other panel first.
                isBookmarkSelected = false;
                imgBookmark.setImageResource(R.drawable.ic_bookmark_unfilled);

                llChapterListFullPage.setVisibility(View.GONE);
                llBookListFullPage.setVisibility(View.GONE);
                llBookmarks.setVisibility(View.GONE);
                llRelatedSpiritualMaterialDesign.setVisibility(View.GONE);
                llRelatedSundayService.setVisibility(View.GONE);
                llCompareBibleVersionDesign.setVisibility(View.GONE);
                llSelectBibleVersionDesign.setVisibility(View.GONE);

                if (isSettingSelected) {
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
                } else {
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
                    } else {
                        Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                    }
                }
                break;
            case R.id.imgBackOtherRelatedNoteList:
                // Returns from the related-notes list to the note panel and the verse list that it
                // hid.
                llOtherRelatedNoteList.setVisibility(View.GONE);
                rlAddNoteAndColor.setVisibility(View.VISIBLE);
                imgCloseNotDialog.setVisibility(View.VISIBLE);
                rcylVerseList.setVisibility(View.VISIBLE);
                break;
            case R.id.llOtherRelatedNote:

                // Ignored while any overlay is open. total_notes comes from the last verse load,
                // so bibleBookVerseDataApi must exist and hold a numeric count. The list opens
                // only when that count is above zero.
                if ((llBookListFullPage.getVisibility() == View.VISIBLE || llChapterListFullPage.getVisibility() == View.VISIBLE || llBookmarks.getVisibility() == View.VISIBLE || llSettings.getVisibility() == View.VISIBLE || llRelatedSpiritualMaterialDesign.getVisibility() == View.VISIBLE || llRelatedSundayService.getVisibility() == View.VISIBLE || llCompareBibleVersionDesign.getVisibility() == View.VISIBLE || llSelectBibleVersionDesign.getVisibility() == View.VISIBLE)) {
                } else {
                    if (Integer.parseInt(bibleBookVerseDataApi.notesBean.total_notes) > 0) {
                        llOtherRelatedNoteList.setVisibility(View.VISIBLE);
                        rlAddNoteAndColor.setVisibility(View.GONE);
                        imgCloseNotDialog.setVisibility(View.GONE);
                        rcylVerseList.setVisibility(View.GONE);
                    } else {
                        Utils.alertMessage(getActivity(), getString(R.string.other_related_note_not_available));
                    }

                }
                break;
            case R.id.llAddBookMark:
                if (bibleVerseListAdapter != null) {
                    callApi(11);
                }else{
                    Utils.alertMessage(getActivity(), String.format(getString(R.string.Please_select), getString(R.string.bible).toLowerCase()));
                }
                break;
            case R.id.llReadingComplete:

                // Takes the rpd_id of the selected strip item. The READ_BOOK response then marks
                // that item read and may show the finish dialog.
                for(int i=0;i<spiritualGenesisAdapter.getData().size();i++){
                    if(spiritualGenesisAdapter.getData().get(i).isSelected){
                        spiritualRpdId=spiritualGenesisAdapter.getData().get(i).rpd_id;
                    }
                }

                callApi(9);
                break;
            case R.id.imgForwardVerseList:
                // Forward runs one of three branches: the plan strip in spirituality mode, the
                // raw-field path when neither the book adapter nor the local chapter list exists,
                // and otherwise the adapter path.
                if (value.equals("SpiritualityMenuFragment")) {
                    if (genesisPosition + 1 < spiritualGenesisAdapter.getData().size()) {
                        // Leaving an unread item marks it read first, then the next item is
                        // selected and loaded.
                        if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("0")) {
                            spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                            callApi(9);
                        }

                        genesisPosition++;
                        for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                            if (genesisPosition == i) {
                                genesisPosition = i;
                                spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                book_cn = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_cn;
                                book_en = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_en;
                                chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                callApi(3);
                                if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {
                                    resetRLVerseAboveProperty(false);

                                } else {
                                    if (genesisPosition + 1 == spiritualGenesisAdapter.getData().size()) {
                                        resetRLVerseAboveProperty(true);
                                    }
                                }
                            } else {
                                spiritualGenesisAdapter.getData().get(i).isSelected = false;
                            }
                        }
                        spiritualGenesisAdapter.notifyDataSetChanged();
                        // If the previous item is still "0", a mark-read was sent for it, so
                        // genesisPosition steps back one. The READ_BOOK handler then marks that
                        // previous item and increments, ending on the new one: from unread item 1,
                        // forward moves to 2, steps back to 1, and the response marks 1 read and
                        // sets 2.
                        if (Utils.isOnline(getActivity()) && spiritualGenesisAdapter.getData().get(genesisPosition - 1).is_read.equals("0")) {
                            genesisPosition--;
                        }
                    }


                } else if (bibleBookListAdpater == null && listLocalBibleChapter == null) {
                    // Chapter bounds come from the current book code, since no adapter exists on
                    // this path.
                    int maxChapterNumberCurrent = DBCenter.getInstance(getActivity()).getBookMaxChapterNum(book);

                    // Moves forward inside the book while position is below the last index: with
                    // 50 chapters, position 48 moves to 49 (chapter 50), and position 49 moves on
                    // to the next book.
                    if (position < DBCenter.getInstance(getActivity()).getBookMaxChapterNum(book) - 1) {
                        chapter = chapter + 1;
                        position = position + 1;
                        callApi(3);
                    } else {
                        // Finds the current book by code in listLocalBibleTitle, which callApi(3)
                        // must already have filled. The last book only shows an alert. Otherwise
                        // the next book opens at chapter 1, and setting i to the size ends the
                        // loop.
                        for (int i = 0; i < listLocalBibleTitle.size(); i++) {
                            String book = "";

                            if (this.book.equals(listLocalBibleTitle.get(i).code)) {
                                if (i == listLocalBibleTitle.size() - 1) {
                                    Utils.alertMessage(getActivity(), getString(R.string.you_are_on_last_chapter));
                                } else {
                                    book = listLocalBibleTitle.get(i + 1).code;
                                    bookPos = i + 1;
                                    if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                                        this.book = book;
                                    } else {
                                        callApi(2);
                                    }
                                    this.book = listLocalBibleTitle.get(i + 1).code;
                                    book_cn = listLocalBibleTitle.get(i + 1).chinese;
                                    book_en = listLocalBibleTitle.get(i + 1).english;
                                    txtChapterTitle.setText(book_cn);
                                    chapter = 1;
                                    position = 0;
                                    i = listLocalBibleTitle.size();
                                    callApi(3);
                                }
                            }
                        }
                    }

                } else {
                    // At the end of the chapter list, the next book opens the same way. The check
                    // reads both the chapter adapter and listLocalBibleChapter, so both must be
                    // non-null on this branch.
                    if (position >= bibleChapterListAdapter.getData().size() - 1 && position >= listLocalBibleChapter.size() - 1) {
                        for (int i = 0; i < listLocalBibleTitle.size(); i++) {

                            String book = "";

                            if (this.book.equals(listLocalBibleTitle.get(i).code)) {
                                if (i == listLocalBibleTitle.size() - 1) {
                                    Utils.alertMessage(getActivity(), getString(R.string.you_are_on_last_chapter));
                                } else {
                                    book = listLocalBibleTitle.get(i + 1).code;
                                    bookPos = i + 1;
                                    if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                                        this.book = book;
                                    } else {
                                        callApi(2);
                                    }
                                    this.book = listLocalBibleTitle.get(i + 1).code;
                                    book_cn = listLocalBibleTitle.get(i + 1).chinese;
                                    book_en = listLocalBibleTitle.get(i + 1).english;
                                    txtChapterTitle.setText(book_cn);
                                    chapter = 1;
                                    position = 0;
                                    i = listLocalBibleTitle.size();
                                    callApi(3);
                                }
                            }
                        }


                    } else {
                        // Otherwise it advances one chapter. callApi(3) reads the chapter at the
                        // new position from the adapter.
                        chapter = chapter + 1;
                        position = position + 1;
                        callApi(3);
                    }

                }


                break;
            case R.id.imgRevrseVerseList:
                if (value.equals("SpiritualityMenuFragment")) {
                    // Steps back one item. The earlier item is loaded, with the completion bar
                    // hidden, only when it is marked read.
                    if (genesisPosition - 1 >= 0) {
                        genesisPosition--;
                        if (spiritualGenesisAdapter.getData().get(genesisPosition).is_read.equals("1")) {
                            for (int i = 0; i < spiritualGenesisAdapter.getData().size(); i++) {
                                if (genesisPosition == i) {
                                    genesisPosition = i;
                                    spiritualGenesisAdapter.getData().get(genesisPosition).isSelected = true;
                                    spiritualRpdId = spiritualGenesisAdapter.getData().get(genesisPosition).rpd_id;
                                    book = spiritualGenesisAdapter.getData().get(genesisPosition).book;
                                    book_cn = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_cn;
                                    book_en = spiritualGenesisAdapter.getData().get(genesisPosition).book_name_en;
                                    chapter = Integer.parseInt(spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                                    callApi(3);
                                    resetRLVerseAboveProperty(false);
                                } else {
                                    spiritualGenesisAdapter.getData().get(i).isSelected = false;
                                }
                            }
                            spiritualGenesisAdapter.notifyDataSetChanged();
                        }
                    }


                } else if (bibleBookListAdpater == null || listLocalBibleChapter != null) {
                    // On the raw-field path, a chapter above 1 steps back one. At chapter 1 the
                    // previous book opens at its last chapter: a maxchapter of "50" gives chapter
                    // 50 and position 49. The first book only shows an alert.
                    if (chapter > 1) {
                        chapter = chapter - 1;
                        position = position - 1;
                        callApi(3);
                    } else {
                        for (int i = 0; i < listLocalBibleTitle.size(); i++) {
                            String book = "";

                            if (this.book.equals(listLocalBibleTitle.get(i).code)) {
                                if (i == 0) {
                                    Utils.alertMessage(getActivity(), getString(R.string.you_are_on_first_chapter));
                                } else {
                                    book = listLocalBibleTitle.get(i - 1).code;
                                    bookPos = i - 1;
                                    if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                                        this.book = book;
                                    } else {
                                        callApi(2);
                                    }
                                    this.book = listLocalBibleTitle.get(i - 1).code;
                                    book_cn = listLocalBibleTitle.get(i - 1).chinese;
                                    book_en = listLocalBibleTitle.get(i - 1).english;
                                    txtChapterTitle.setText(book_cn);
                                    chapter = Integer.parseInt(listLocalBibleTitle.get(i - 1).maxchapter);
                                    position = chapter - 1;
                                    i = listLocalBibleTitle.size();
                                    callApi(3);
                                }
                            }
                        }
                    }

                } else {
                    // On the adapter path only position moves. The chapter sent and shown is read
                    // back from the adapter, and setVerseRecyclerView copies it into the chapter
                    // field.
                    if (position > 0) {
                        position = position - 1;
                        callApi(3);
                    } else {
                        for (int i = 0; i < listLocalBibleTitle.size(); i++) {
                            String book = "";

                            if (this.book.equals(listLocalBibleTitle.get(i).code)) {
                                if (i == 0) {
                                    Utils.alertMessage(getActivity(), getString(R.string.you_are_on_first_chapter));
                                } else {
                                    book = listLocalBibleTitle.get(i - 1).code;
                                    bookPos = i - 1;
                                    if (DBCenter.getInstance(getActivity()).isBibleBookExist(book)) {
                                        this.book = book;
                                    } else {
                                        callApi(2);
                                    }
                                    this.book = listLocalBibleTitle.get(i - 1).code;
                                    book_cn = listLocalBibleTitle.get(i - 1).chinese;
                                    book_en = listLocalBibleTitle.get(i - 1).english;
                                    txtChapterTitle.setText(book_cn);
                                    // Moving into the previous book starts at its last chapter,
                                    // taken from maxchapter, with position one less.
                                    position = Integer.parseInt(listLocalBibleTitle.get(i - 1).maxchapter) - 1;
                                    chapter = Integer.parseInt(listLocalBibleTitle.get(i - 1).maxchapter);
                                    i = listLocalBibleTitle.size();
                                    callApi(3);
                                }
                            }
                        }


                    }
                }
                break;

            case R.id.imgCloseNotDialog:
                // Ignored while any overlay is open. Otherwise it closes the note panel, clears
                // every verse selection and the copy map, and restores the arrows.
                if ((llBookListFullPage.getVisibility() == View.VISIBLE || llChapterListFullPage.getVisibility() == View.VISIBLE || llBookmarks.getVisibility() == View.VISIBLE || llSettings.getVisibility() == View.VISIBLE || llRelatedSpiritualMaterialDesign.getVisibility() == View.VISIBLE || llRelatedSundayService.getVisibility() == View.VISIBLE || llCompareBibleVersionDesign.getVisibility() == View.VISIBLE || llSelectBibleVersionDesign.getVisibility() == View.VISIBLE)) {
                } else {
                    rlAddNoteAndColor.setVisibility(View.GONE);
                    imgCloseNotDialog.setVisibility(View.GONE);
                    btn_copy_verse.setVisibility(View.GONE);

                    copyVerse.clear();
                    setArrowShow();

                    for (int i = 0; i < bibleVerseListAdapter.getData().size(); i++) {
                        bibleVerseListAdapter.getData().get(i).isSelected = false;
                    }
                    bibleVerseListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    /**
     * Tags are compared with ==, so the API classes must pass the Const constants themselves. An
     * equal but separate String would match nothing. A success result must be an Integer, because
     * it is cast to int.
     */
    @Override
    public void onResponse(String tag, Const.API_RESULT apiResult, Object result) {
        Utils.dismissProgress();
        if (tag == Const.BIBLE_BOOK_LIST && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {

            // Makes the same switch from the book picker to the chapter grid as the rlSpinner
            // click, for a book list requested by that click.
            if (bibleChapterListAdapter != null) {
                if (llBookListFullPage.getVisibility() == View.VISIBLE && llChapterListFullPage.getVisibility() == View.GONE) {
                    llBookListFullPage.setVisibility(View.GONE);
                    llChapterListFullPage.setVisibility(View.VISIBLE);
                    if (!bookCache.equals(book)) {
                        ArrayList<BibleChapterBean> listLocalBibleChapter = DBCenter.getInstance(getActivity()).getBibleBookChapterInfo(book);
                        setChapterRecyclerView(listLocalBibleChapter);
                    }
                    bookCache = book;
                } else {
                    llChapterListFullPage.setVisibility(View.GONE);
                    llBookListFullPage.setVisibility(View.GONE);
                }
            }
            // Once this adapter exists, callApi(3) and the arrow handlers use their adapter-based
            // branches.
            bibleBookListAdpater = new BibleBookListAdpater(getActivity(), this);
            bibleBookListAdpater.addData(bibleBookListApi.bibleBookListBeanArrayList, true);
            rcylBookList.setAdapter(bibleBookListAdpater);

            // Verses load here only for a jump or a restored position. isLastBible is cleared so
            // that later book-list loads do not reload verses.
            if (isFromIntent || isLastBible) {
                callApi(3);
                isLastBible = false;
            }


        } else if (tag == Const.BIBLE_CHAPTER_LIST && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {
            // Shows the fetched chapters, and stores the Chinese and English names of the book at
            // bookPos for titles built from preferences.
            setChapterRecyclerView(bibleChapterListApi.bibleChapterBeanArrayList);


            if (bibleBookListAdpater != null) {

                Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, bibleBookListAdpater.getData().get(bookPos).chinese);
                Pref.setStringValue(getActivity(), Const.PREF_BOOK_NAME_ENGLISH, bibleBookListAdpater.getData().get(bookPos).english);
            }


        } else if (tag == Const.BIBLE_VERSE_DATA && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {

            // Replaces the verse list and the related-notes list, then sets the dialog title, the
            // three counts and the last-read date. The date row is made visible only when a date
            // is present.
            setVerseRecyclerView(bibleBookVerseDataApi.bibleVerseBeanArrayList);

            otherRelatedNoteListAdapter = new OtherRelatedNoteListAdapter(getActivity(), this);
            otherRelatedNoteListAdapter.addData(bibleBookVerseDataApi.notesListBeanArrayList, true);
            rcylOtherRelatedNoteList.setAdapter(otherRelatedNoteListAdapter);
            String bookNamecn = Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "");
            if (bibleBookListAdpater == null) {
                txtDialogTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + getResources().getString(R.string.ch) + "." + chapter);
            } else {
                txtDialogTitle.setText(bibleBookListAdpater.getData().get(bookPos).chinese + getResources().getString(R.string.ch) + "." + bibleChapterListAdapter.getData().get(position).chapter);
            }

            txtRelatedNoteCount.setText(bibleBookVerseDataApi.notesBean.total_notes);
            txtRelatedSundayServiceCount.setText(bibleBookVerseDataApi.total_related_sunday_service);
            txtRelatedSpiritualCount.setText(bibleBookVerseDataApi.related_material_count);

            if (bibleBookVerseDataApi.last_reading_datetime.isEmpty()) {
                txtDate.setText(R.string.bible_never_read);
            } else {
                llLastDate.setVisibility(View.VISIBLE);
                txtDate.setText(Utils.parseDate(bibleBookVerseDataApi.last_reading_datetime));
            }

        } else if (tag == Const.SET_VERSE_COLOR && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {

            // After a color is saved, the palette goes back to the seven fixed colors without
            // current-color entries, and the chapter is reloaded so the new highlight shows.
            ArrayList<ColorBean> colorBeanArrayList1 = new ArrayList<>();
            String[] colorCodeArray1 = {
                    "#e6e868",
                    "#f0ad76",
                    "#87f68c",
                    "#9baced",

                    "#e78fdf",
                    "#cfc5c3",
                    "#67dad3"};


            String[] colorNameArray1 = {
                    "Yellow",
                    "Orange",
                    "Green",
                    "Perano",

                    "Lavender",
                    "Coffee",
                    "Riptide"};


            for (int i = 0; i < colorCodeArray1.length; i++) {
                ColorBean colorBean = new ColorBean();
                colorBean.colorCode = colorCodeArray1[i];
                colorBean.colorName = colorNameArray1[i];
                colorBeanArrayList1.add(colorBean);
            }

            dialogNoteColorAdapter = new DialogNoteColorAdapter();
            dialogNoteColorAdapter.addData(colorBeanArrayList1, true);
            rcylDialogColor.setAdapter(dialogNoteColorAdapter);

            callApi(3);


        } else if (tag == Const.SAVE_USER_NOTE && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {
            // Clears the note input and reloads the chapter so the note count and list include the
            // new note.
            etAddNote.setText("");

            callApi(3);

        } else if (tag == Const.GET_RELATED_SUNDAY_SERVICE_LIST && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {

            // The Sunday-service list takes the bookmark panel's place, and its back button brings
            // the bookmark panel back.
            llBookmarks.setVisibility(View.GONE);
            llRelatedSundayService.setVisibility(View.VISIBLE);
            relatedSundayServiceAdapter = new RelatedSundayServiceAdapter(getActivity(), this);
            relatedSundayServiceAdapter.addData(sundayServiceRelatedNoteListApi.sundayServiceBeanArrayList, true);
            rcylRelatedSundayService.setAdapter(relatedSundayServiceAdapter);


        } else if (tag == Const.REMOVE_USER_NOTE && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {
            callApi(3);

        } else if (tag == Const.READ_BOOK && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {
            // Marks the current plan item read and saves the plan list back to its preference. On
            // the last item the finish dialog opens. genesisPosition then moves to the next item.
            spiritualGenesisAdapter.getData().get(genesisPosition).is_read = "1";
            spiritualGenesisAdapter.notifyDataSetChanged();

            Gson gson = new Gson();
            String json = gson.toJson(arrayListSpiritualSelectedDate);
            Pref.setStringValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_DAY_LIST, json);

            if (genesisPosition == spiritualGenesisAdapter.getData().size() - 1) {
                showFinishDialog();
            }

            genesisPosition++;

        } else if (tag == Const.GET_RELATED_SPIRITUAL_MATERIAL_LIST && apiResult == Const.API_RESULT.SUCCESS && (int) result == 1) {
            llBookmarks.setVisibility(View.GONE);
            llRelatedSpiritualMaterialDesign.setVisibility(View.VISIBLE);

            relatedSpiritualMaterialAdapter = new RelatedSpiritualMaterialAdapter();
            relatedSpiritualMaterialAdapter.addData(getRelatedSpiritualMaterialListApi.spiritualMaterialArticleBeanArrayList, true);
            rcylRelatedSpiritualMaterial.setAdapter(relatedSpiritualMaterialAdapter);

        } else if (tag == Const.ADD_BOOKMARK && apiResult == Const.API_RESULT.SUCCESS) {
            // The bookmark status is read but changes nothing on screen.
            int status = (int) result;
        }
    }

    /**
     * Clicks forwarded by the adapters that were given this fragment as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgMore:
                // The view tag holds the index of the note in the related-notes adapter. The edit
                // and delete actions both use it.
                OtherRelatedPosition = Integer.parseInt(v.getTag().toString());


                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
                bottomSheetDialog.setContentView(R.layout.fragment_bottom_sheet_dialog);


                LinearLayout llEdit = bottomSheetDialog.findViewById(R.id.llEdit);
                LinearLayout llDelete = bottomSheetDialog.findViewById(R.id.llDelete);


                llEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), EditOtherRelatedNoteCommentActivity.class);
                        // The position goes as a String, and the note and verse lists go as
                        // Serializable extras, so their bean types must be serializable. Request
                        // code 500 makes onActivityResult reload the chapter after a successful
                        // edit.
                        intent.putExtra("position", String.valueOf(OtherRelatedPosition));
                        intent.putExtra("notesListBeanArrayList", otherRelatedNoteListAdapter.getData());
                        intent.putExtra("bibleVerseList", bibleVerseListAdapter.getData());
                        startActivityForResult(intent, 500);
                        bottomSheetDialog.dismiss();
                    }
                });
                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removal runs only after the user confirms. Cancel does nothing, and the
                        // bottom sheet closes either way.
                        new android.app.AlertDialog.Builder(getActivity())
                                .setMessage(getActivity().getResources().getString(R.string.alert_remove_note))
                                .setPositiveButton(getActivity().getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        callApi(7);
                                    }
                                })
                                .setNegativeButton(getActivity().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                }).show();
                        bottomSheetDialog.dismiss();

                    }
                });


                bottomSheetDialog.show();
                break;
            case R.id.txtBibleBook:
                // A tap on a chapter cell hides the plan strip, takes the cell index from its tag,
                // and reads the chapter number from the local list only when that list belongs to
                // the current book.
                rcylGenesis.setVisibility(View.GONE);
                resetRLVerseAboveProperty(false);
                position = Integer.parseInt(v.getTag().toString());
                if (listLocalBibleChapter != null && book.equals(listLocalBibleChapter.get(0).book)) {
                    chapter = Integer.parseInt(listLocalBibleChapter.get(position).chapter);
                }

                callApi(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful edit from request 500 reloads the chapter, which refreshes the notes.
        if (requestCode == 500) {
            if (resultCode == Activity.RESULT_OK) {

                callApi(3);


            }
        }
    }

    /**
     * Restores the last book, chapter and title, defaulting to GEN chapter 1. A stored chapter of
     * 0 becomes 1 and position is chapter - 1. isOnCreate makes the first title use the saved
     * title, and isLastBible makes the book-list response load the verses.
     */
    void setLastBible() {
        String title = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, getString(R.string.genesis));
        txtChapterTitle.setText(title);
        book = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_BOOKCODE, "GEN");
        chapter = Pref.getIntValue(getActivity(), Const.PREF_LAST_BIBLE_CHAPTTER, 1);

        Log.e("devlog", "title : " + title + " book : " + book + " chapter : " + chapter);
        if (chapter == 0) {
            chapter = 1;
        }
        position = chapter - 1;

        isOnCreate = true;
        isLastBible = true;
        callApi(1);
    }

    /**
     * The list must be non-empty, because book is taken from its first entry. The title is read
     * from the API book list at bookPos: Chinese for version "1", with chinese_cn when the app
     * language is Chinese, and English otherwise.
     */
    void setChapterRecyclerView(ArrayList<BibleChapterBean> listLocalBibleChapter) {
        book = listLocalBibleChapter.get(0).book;
        String title = "";
        if (Pref.getStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1").equals("1")) {
            if (Utils.getCurrentLangIndex() == Utils.LangType.CN.getIndex())//chinese version
            {
                title = bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).chinese_cn;

            } else {
                title = bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).chinese;

            }
        } else {
            title = bibleBookListApi.bibleBookListBeanArrayList.get(bookPos).english;
        }

        txtChapterTitle.setText(title);


        llChapterListFullPage.setVisibility(View.VISIBLE);
        llBookListFullPage.setVisibility(View.GONE);
        bibleChapterListAdapter = new BibleChapterListAdapter(getActivity(), this);
        bibleChapterListAdapter.addData(listLocalBibleChapter, true);
        rcylChapterist.setAdapter(bibleChapterListAdapter);

    }

    /**
     * Builds the header title in one of several ways, then closes the pickers, sets the arrows and
     * clickable controls, clears the copy map and installs a new verse adapter.
     */
    void setVerseRecyclerView(ArrayList<BibleVerseBean> listLocalBibleVerse) {

        String title = "";
        // In spirituality mode, the title uses the plan title when langauage_type is "1".
        // Otherwise it uses the item's Chinese or English book name with its chapter, depending on
        // the current version.
        if (rcylGenesis.getVisibility() == View.VISIBLE) {
            if (getString(R.string.langauage_type).equals("1")) {
                txtBookAndChapterTitle.setText(arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).rp_title + getResources().getString(R.string.ch) + "." + spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
            } else {
                if (Pref.getStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1").equals("1")) {
                    txtBookAndChapterTitle.setText(book_cn + " " + getString(R.string.num) + spiritualGenesisAdapter.getData().get(genesisPosition).chapter + getResources().getString(R.string.ch));
                    Toast.makeText(getActivity(),book_cn + " " + getString(R.string.num) + spiritualGenesisAdapter.getData().get(genesisPosition).chapter + getResources().getString(R.string.ch),Toast.LENGTH_SHORT).show();
                } else {
                    txtBookAndChapterTitle.setText(book_en + " " + spiritualGenesisAdapter.getData().get(genesisPosition).chapter);
                }

            }
        }
        else {
            // The first load after setLastBible uses the saved title with the chapter field, in a
            // format chosen by language and version.
            if (isOnCreate) {
                if (getString(R.string.langauage_type).equals("1")) {
                    title = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, getString(R.string.genesis)) + getResources().getString(R.string.ch) + "." + chapter;
                    txtBookAndChapterTitle.setText(title);

                } else {
                    String lastBook = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, "Genesis");
                    String version = Pref.getStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "");
                    if (Pref.getStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1").equals("1")) {
                        title = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, getString(R.string.genesis)) + " " + getString(R.string.num) + chapter + getResources().getString(R.string.ch);
                    } else {
                        title = Pref.getStringValue(getActivity(), Const.PREF_LAST_BIBLE_TITLE, "Genesis") + " " + chapter;
                    }
                    txtBookAndChapterTitle.setText(title);
                }

            } else {
                // After a normal pick, the book name is looked up by the first verse's book code,
                // and the chapter field is set from the first verse. This keeps the field in step
                // after a reverse step that changed only position.
                if (bibleBookListAdpater != null && !isFromIntent) {
                    if (getString(R.string.langauage_type).equals("1")) {
                        String book = "";
                        for (int i = 0; i < bibleBookListAdpater.getData().size(); i++) {
                            if (bibleBookListAdpater.getData().get(i).code.equals(listLocalBibleVerse.get(0).book)) {
                                book = bibleBookListAdpater.getData().get(i).english;
                            }
                        }
                        txtBookAndChapterTitle.setText(book + getResources().getString(R.string.ch) + "." + listLocalBibleVerse.get(0).chapter);
                        chapter = Integer.parseInt(listLocalBibleVerse.get(0).chapter);
                    } else {
                        if (Pref.getStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1").equals("1")) {
                            String book = "";
                            for (int i = 0; i < bibleBookListAdpater.getData().size(); i++) {
                                if (bibleBookListAdpater.getData().get(i).code.equals(listLocalBibleVerse.get(0).book)) {
                                    // Language index 3 picks chinese_cn over chinese.
                                    if (Utils.getCurrentLangIndex() == 3)//chinese version
                                        book = bibleBookListAdpater.getData().get(i).chinese_cn;
                                    else
                                        book = bibleBookListAdpater.getData().get(i).chinese;
                                }
                            }
                            txtBookAndChapterTitle.setText(book + " " + getString(R.string.num) + listLocalBibleVerse.get(0).chapter + getResources().getString(R.string.ch));
                            chapter = Integer.parseInt(listLocalBibleVerse.get(0).chapter);
                        } else {
                            String book = "";
                            for (int i = 0; i < bibleBookListAdpater.getData().size(); i++) {
                                if (bibleBookListAdpater.getData().get(i).code.equals(listLocalBibleVerse.get(0).book)) {
                                    book = bibleBookListAdpater.getData().get(i).english;
                                }
                            }
                            txtBookAndChapterTitle.setText(book + getResources().getString(R.string.ch) + "." + listLocalBibleVerse.get(0).chapter);
                            chapter = Integer.parseInt(listLocalBibleVerse.get(0).chapter);
                        }

                    }
                } else {
                    // A jump or bookmark load uses the stored book names and clears isFromIntent,
                    // so later loads use the adapter names.
                    isFromIntent = false;

                    if (getString(R.string.langauage_type).equals("1")) {
                        txtBookAndChapterTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + getResources().getString(R.string.ch) + "." + chapter);
                    } else {
                        if (Pref.getStringValue(getActivity(), Const.PREF_BIBLE_CURRENT_VERSION, "1").equals("1")) {
                            txtBookAndChapterTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_CHINESE, "") + " " + getString(R.string.num) + chapter + getResources().getString(R.string.ch));
                        } else {
                            txtBookAndChapterTitle.setText(Pref.getStringValue(getActivity(), Const.PREF_BOOK_NAME_ENGLISH, "") + " " + chapter);
                        }

                    }

                }
            }
        }

        // Cleared on every load, so only the first load after setLastBible uses the saved title.
        isOnCreate = false;
        llChapterListFullPage.setVisibility(View.GONE);
        llBookListFullPage.setVisibility(View.GONE);

        // Arrows are restored only when the note panel is closed, because opening that panel hides
        // them.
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

        // The settings check runs last, so its result decides the final clickable state of both
        // arrows.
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

        // A new adapter shows the freshly loaded list, so the copy map starts empty with it.
        copyVerse.clear();
        bibleVerseListAdapter = new BibleVerseListAdapter(getActivity());
        bibleVerseListAdapter.addData(listLocalBibleVerse, true);
        rcylVerseList.setAdapter(bibleVerseListAdapter);


        rcylVerseList.findViewHolderForAdapterPosition(verseListPosition);
    }


    /**
     * Closes whichever toolbar panel is open, including its sub-panels, on an upward fling. The
     * gesture must move up more than 100 pixels and less than 300 pixels sideways. Moving from y
     * 500 to y 350 with an x change of 40 passes, because the rise is 150. It always reports the
     * fling as handled.
     */
    public GestureDetector.SimpleOnGestureListener setFlingUpToClose() {
        return new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                float dynamicposUP = e1.getY() - e2.getY();
                float dynamicposLeft = e1.getX() - e2.getX();
                // Left and right use the same difference, so together they require -300 < dx <
                // 300.
                float dynamicposRight = e1.getX() - e2.getX();

                if (dynamicposUP > 100 && dynamicposLeft < 300 && dynamicposRight > -300) {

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
                return true;
            }
        };
    }

    /**
     * Shows a completion dialog with the plan title and day number, in a format chosen by
     * langauage_type. A touch outside does not close it. Tapping the day text closes it and
     * replaces flContainerSpirituality with a new SpiritualityMenuFragment, built from the
     * activity's own search and chat views.
     */
    public void showFinishDialog() {
        finishdialog = new Dialog(getActivity());
        finishdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        finishdialog.setContentView(R.layout.dialog_spiritual_readind_completed);
        finishdialog.setCanceledOnTouchOutside(false);
        TextView txtSuccessMessage = (TextView) finishdialog.findViewById(R.id.txtSuccessMessage);
        TextView txtReadingPlanName = (TextView) finishdialog.findViewById(R.id.txtReadingPlanName);
        TextView txtDay = (TextView) finishdialog.findViewById(R.id.txtDay);
        txtReadingPlanName.setText(arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).rp_title.toString());

        if (getString(R.string.langauage_type).equals("1")) {
            txtDay.setText(getActivity().getString(R.string.day) + " " + arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).number_of_day);
        } else {
            txtDay.setText(getString(R.string.num) + " " + arrayListSpiritualSelectedDate.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_POSITION, 0)).arrayListReadingPlan.get(Pref.getIntValue(getActivity(), Const.PREF_SPIRITUAL_SELECTED_DAY_READING_PLAN_POSITION, 0)).number_of_day + " " + getActivity().getString(R.string.day));
        }

        txtDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishdialog.dismiss();
                EditText etSearch = (EditText) getActivity().findViewById(R.id.etSearch);
                RelativeLayout rlChat = (RelativeLayout) getActivity().findViewById(R.id.rlChat);
                SpiritualityMenuFragment.newInstance(etSearch, rlChat);

                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.flContainerSpirituality, SpiritualityMenuFragment.newInstance(etSearch, rlChat), getResources().getString(R.string.spirituality));
                ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                ft.addToBackStack(null);
                ft.commit();
            }
        });

        finishdialog.show();
    }

    /**
     * In spirituality mode a one-item plan hides both arrows, the first item hides back, and the
     * last item hides forward. Every other mode shows both arrows. INVISIBLE keeps their space in
     * the layout.
     */
    public void setArrowShow() {
        if (value.equals("SpiritualityMenuFragment")) {
            if (spiritualGenesisAdapter.getData().size() == 1) {
                imgForwardVerseList.setVisibility(View.INVISIBLE);
                imgRevrseVerseList.setVisibility(View.INVISIBLE);
            } else {
                if (genesisPosition == 0) {
                    imgForwardVerseList.setVisibility(View.VISIBLE);
                    imgRevrseVerseList.setVisibility(View.INVISIBLE);
                } else if (genesisPosition == spiritualGenesisAdapter.getData().size() - 1) {
                    imgForwardVerseList.setVisibility(View.INVISIBLE);
                    imgRevrseVerseList.setVisibility(View.VISIBLE);
                } else {
                    imgForwardVerseList.setVisibility(View.VISIBLE);
                    imgRevrseVerseList.setVisibility(View.VISIBLE);
                }
            }
        } else {
            imgForwardVerseList.setVisibility(View.VISIBLE);
            imgRevrseVerseList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * New LayoutParams replace all earlier rules. With true, rlVerse sits between the plan strip
     * and the visible completion bar. With false, the bar is hidden and rlVerse sits between the
     * strip and the note panel.
     */
    private void resetRLVerseAboveProperty(boolean isCompleted) {
        if (isCompleted) {
            llReadingComplete.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.llReadingComplete);
            params.addRule(RelativeLayout.BELOW, R.id.rcylGenesis);
            rlVerse.setLayoutParams(params);
        } else {
            llReadingComplete.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.ABOVE, R.id.rlAddNoteAndColor);
            params.addRule(RelativeLayout.BELOW, R.id.rcylGenesis);
            rlVerse.setLayoutParams(params);
        }
    }


}
