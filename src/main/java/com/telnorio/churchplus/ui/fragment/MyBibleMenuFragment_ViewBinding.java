/*
 * Connects a MyBibleMenuFragment to the widgets of an already inflated layout and routes their
 * taps to the fragment. The constructor looks up each view by resource ID inside the source view,
 * casts it to the widget type of the matching fragment field, and stores it there. For each
 * tappable view it also installs a debouncing click listener that passes the tapped view to the
 * fragment's single onViewClicked method, and it keeps its own reference to that view. unbind
 * undoes this by clearing the fragment's fields, detaching each listener and dropping the kept
 * references, and it may be called once per instance. The fragment can rely on its view fields
 * only between the constructor returning and unbind running.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Holds the link between one fragment and one view tree, in effect for as long as the fragment's
 * views live; the Unbinder interface lets the owner release it without knowing the fields
 * involved.
 */
public class MyBibleMenuFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set in the constructor and set back to null by unbind, which uses null
   * as its "already cleared" marker.
   */
  private MyBibleMenuFragment target;

  /**
   * Each of these twenty-six fields holds the same View object that was given a click listener in
   * the constructor, so unbind can find it again and remove that listener even after the
   * fragment's own fields have been nulled.
   */
  private View rlSpinnerClickable;
  private View rlBookmarksClickable;
  private View rlSettingsClickable;
  private View imgBackClickable;
  private View llAddBookMarkClickable;
  private View llRelatedSpiritualClickable;
  private View llRelatedSundayClickable;
  private View imgBackSpiritualClickable;
  private View imgBackSundayServiceClickable;
  private View llSettingsBibleVersionClickable;
  private View llSettingsCompareVersionClickable;
  private View llCheckbox1Clickable;
  private View llCheckbox2Clickable;
  private View llCheckbox3Clickable;
  private View imgBackCompareBibleVersionClickable;
  private View imgBackSelectBibleVersionClickable;
  private View llRadioButton1Clickable;
  private View llRadioButton2Clickable;
  private View llRadioButton3Clickable;
  private View imgRevrseVerseListClickable;
  private View imgForwardVerseListClickable;
  private View imgCloseNotDialogClickable;
  private View imgShareClickable;
  private View llOtherRelatedNoteClickable;
  private View imgBackOtherRelatedNoteListClickable;
  private View llReadingCompleteClickable;

  /**
   * Runs the lookups in a fixed sequence, and each required lookup fails if its ID is absent from
   * source or the view has another type; an exception here leaves the earlier fields and listeners
   * in place, but no binding object is returned, so there is nothing to call unbind on.
   */
  public MyBibleMenuFragment_ViewBinding(MyBibleMenuFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each tappable view, so the same found instance can be cast into
    // the fragment field, remembered in a Clickable field and given a listener without looking it
    // up twice.
    View view;
    // The quoted text is only used to describe the field and method in the failure message when
    // rlSpinner is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rlSpinner, "field 'rlSpinner' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout before the assignment, so a layout
    // that declares rlSpinner as another widget type fails here rather than later inside the
    // fragment.
    target.rlSpinner = Utils.castView(view, R.id.rlSpinner, "field 'rlSpinner'", RelativeLayout.class);
    // Keeps the untyped view so unbind can still detach its listener after target.rlSpinner has
    // been cleared.
    rlSpinnerClickable = view;
    // The debouncing listener suppresses rapid repeated taps, so one tap produces a single
    // onViewClicked call instead of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every tappable view in this binding ends up in this one method, so the fragment has to
        // tell them apart by the ID of the view it receives; for example, a tap on the bookmarks
        // row arrives with getId() equal to R.id.rlBookmarks.
        target.onViewClicked(clicked);
      }
    });
    // Views that only need to be read or updated, such as this icon, are found and cast in one
    // call and get no listener, so they have no Clickable field and unbind only nulls them.
    target.imgBookmark = Utils.findRequiredViewAsType(source, R.id.imgBookmark, "field 'imgBookmark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlBookmarks, "field 'rlBookmarks' and method 'onViewClicked'");
    target.rlBookmarks = Utils.castView(view, R.id.rlBookmarks, "field 'rlBookmarks'", RelativeLayout.class);
    rlBookmarksClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Like imgBookmark, the settings icon is only stored; taps are handled by its surrounding
    // rlSettings container bound on the next lines.
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.imgSetting, "field 'imgSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlSettings, "field 'rlSettings' and method 'onViewClicked'");
    target.rlSettings = Utils.castView(view, R.id.rlSettings, "field 'rlSettings'", RelativeLayout.class);
    rlSettingsClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The header container and the book list below are plain lookups; what they show and when they
    // are visible is decided by the fragment, not here.
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    target.rcylBookList = Utils.findRequiredViewAsType(source, R.id.rcylBookList, "field 'rcylBookList'", RecyclerView.class);
    // imgBackRelatedBible is only looked up and stored, with no listener attached, so taps on it
    // reach no handler set up in this binding.
    target.imgBackRelatedBible = Utils.findRequiredViewAsType(source, R.id.imgBackRelatedBible, "field 'imgBackRelatedBible'", ImageView.class);
    target.rcylVerseList = Utils.findRequiredViewAsType(source, R.id.rcylVerseList, "field 'rcylVerseList'", RecyclerView.class);
    // Same pattern as rlSpinner, but the cast is to ImageView, so the layout must declare imgBack
    // as an ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A run of display-only views follows, each stored directly on the fragment for the fragment
    // to fill in or toggle.
    target.txtChapterTitle = Utils.findRequiredViewAsType(source, R.id.txtChapterTitle, "field 'txtChapterTitle'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.txtAddBookmark = Utils.findRequiredViewAsType(source, R.id.txtAddBookmark, "field 'txtAddBookmark'", TextView.class);
    // The add-bookmark row is tappable as a whole, while its label txtAddBookmark was bound
    // separately just above so its text can be changed independently.
    view = Utils.findRequiredView(source, R.id.llAddBookMark, "field 'llAddBookMark' and method 'onViewClicked'");
    target.llAddBookMark = Utils.castView(view, R.id.llAddBookMark, "field 'llAddBookMark'", LinearLayout.class);
    llAddBookMarkClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtRelatedSpiritual = Utils.findRequiredViewAsType(source, R.id.txtRelatedSpiritual, "field 'txtRelatedSpiritual'", TextView.class);
    target.txtRelatedSpiritualCount = Utils.findRequiredViewAsType(source, R.id.txtRelatedSpiritualCount, "field 'txtRelatedSpiritualCount'", TextView.class);
    // The count TextView above and this row belong together; the row takes the tap while the count
    // field only receives text from the fragment.
    view = Utils.findRequiredView(source, R.id.llRelatedSpiritual, "field 'llRelatedSpiritual' and method 'onViewClicked'");
    target.llRelatedSpiritual = Utils.castView(view, R.id.llRelatedSpiritual, "field 'llRelatedSpiritual'", LinearLayout.class);
    llRelatedSpiritualClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtRelatedSundayService = Utils.findRequiredViewAsType(source, R.id.txtRelatedSundayService, "field 'txtRelatedSundayService'", TextView.class);
    target.txtRelatedSundayServiceCount = Utils.findRequiredViewAsType(source, R.id.txtRelatedSundayServiceCount, "field 'txtRelatedSundayServiceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRelatedSunday, "field 'llRelatedSunday' and method 'onViewClicked'");
    target.llRelatedSunday = Utils.castView(view, R.id.llRelatedSunday, "field 'llRelatedSunday'", LinearLayout.class);
    llRelatedSundayClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only lookups for the date, bookmarks panel and chapter list containers; none of them
    // is given a listener here.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llBookmarks = Utils.findRequiredViewAsType(source, R.id.llBookmarks, "field 'llBookmarks'", LinearLayout.class);
    // The field name rcylChapterist is used exactly as the fragment declares it, and the ID string
    // must match the layout spelling for the lookup to succeed.
    target.rcylChapterist = Utils.findRequiredViewAsType(source, R.id.rcylChapterist, "field 'rcylChapterist'", RecyclerView.class);
    // Bound to the layout ID ll as a LinearLayout; the binding imposes nothing beyond that type.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llChapterList = Utils.findRequiredViewAsType(source, R.id.llChapterList, "field 'llChapterList'", LinearLayout.class);
    target.txtBookAndChapterTitle = Utils.findRequiredViewAsType(source, R.id.txtBookAndChapterTitle, "field 'txtBookAndChapterTitle'", TextView.class);
    // Back control for the spiritual material panel; like the other back icons it shares the one
    // onViewClicked handler and is told apart only by its ID.
    view = Utils.findRequiredView(source, R.id.imgBackSpiritual, "field 'imgBackSpiritual' and method 'onViewClicked'");
    target.imgBackSpiritual = Utils.castView(view, R.id.imgBackSpiritual, "field 'imgBackSpiritual'", ImageView.class);
    imgBackSpiritualClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcylRelatedSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.rcylRelatedSpiritualMaterial, "field 'rcylRelatedSpiritualMaterial'", RecyclerView.class);
    target.llRelatedSpiritualMaterialDesign = Utils.findRequiredViewAsType(source, R.id.llRelatedSpiritualMaterialDesign, "field 'llRelatedSpiritualMaterialDesign'", LinearLayout.class);
    // Back control for the Sunday service panel, wired the same way as imgBackSpiritual.
    view = Utils.findRequiredView(source, R.id.imgBackSundayService, "field 'imgBackSundayService' and method 'onViewClicked'");
    target.imgBackSundayService = Utils.castView(view, R.id.imgBackSundayService, "field 'imgBackSundayService'", ImageView.class);
    imgBackSundayServiceClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcylRelatedSundayService = Utils.findRequiredViewAsType(source, R.id.rcylRelatedSundayService, "field 'rcylRelatedSundayService'", RecyclerView.class);
    target.llRelatedSundayService = Utils.findRequiredViewAsType(source, R.id.llRelatedSundayService, "field 'llRelatedSundayService'", LinearLayout.class);
    // The bible version setting shows its value in this TextView while the surrounding row bound
    // next receives the tap.
    target.txtSettingsBibleVersion = Utils.findRequiredViewAsType(source, R.id.txtSettingsBibleVersion, "field 'txtSettingsBibleVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSettingsBibleVersion, "field 'llSettingsBibleVersion' and method 'onViewClicked'");
    target.llSettingsBibleVersion = Utils.castView(view, R.id.llSettingsBibleVersion, "field 'llSettingsBibleVersion'", LinearLayout.class);
    llSettingsBibleVersionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtSettingsFontSize = Utils.findRequiredViewAsType(source, R.id.txtSettingsFontSize, "field 'txtSettingsFontSize'", TextView.class);
    // The font size SeekBar is stored without any listener here; reacting to its changes is left
    // to the fragment.
    target.seekbarFontSize = Utils.findRequiredViewAsType(source, R.id.seekbarFontSize, "field 'seekbarFontSize'", SeekBar.class);
    target.llSettingsFontSize = Utils.findRequiredViewAsType(source, R.id.llSettingsFontSize, "field 'llSettingsFontSize'", LinearLayout.class);
    target.llSettings = Utils.findRequiredViewAsType(source, R.id.llSettings, "field 'llSettings'", LinearLayout.class);
    // The font colour list and its label are display-only here; selection inside the RecyclerView
    // is not handled by this binding.
    target.rcylFontColor = Utils.findRequiredViewAsType(source, R.id.rcylFontColor, "field 'rcylFontColor'", RecyclerView.class);
    target.txtSettingsFontColor = Utils.findRequiredViewAsType(source, R.id.txtSettingsFontColor, "field 'txtSettingsFontColor'", TextView.class);
    target.llSettingsFontColor = Utils.findRequiredViewAsType(source, R.id.llSettingsFontColor, "field 'llSettingsFontColor'", LinearLayout.class);
    target.txtSettingsCompareVersion = Utils.findRequiredViewAsType(source, R.id.txtSettingsCompareVersion, "field 'txtSettingsCompareVersion'", TextView.class);
    // Row for the compare version setting, routed to onViewClicked like the other settings rows.
    view = Utils.findRequiredView(source, R.id.llSettingsCompareVersion, "field 'llSettingsCompareVersion' and method 'onViewClicked'");
    target.llSettingsCompareVersion = Utils.castView(view, R.id.llSettingsCompareVersion, "field 'llSettingsCompareVersion'", LinearLayout.class);
    llSettingsCompareVersionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each checkbox is bound as three views, an icon, a label and a row container; only the
    // container gets the listener, so onViewClicked receives the container and not the icon or
    // text.
    target.imgCheck1 = Utils.findRequiredViewAsType(source, R.id.imgCheck1, "field 'imgCheck1'", ImageView.class);
    target.txtCheckbox1 = Utils.findRequiredViewAsType(source, R.id.txtCheckbox1, "field 'txtCheckbox1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckbox1, "field 'llCheckbox1' and method 'onViewClicked'");
    target.llCheckbox1 = Utils.castView(view, R.id.llCheckbox1, "field 'llCheckbox1'", LinearLayout.class);
    llCheckbox1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Second checkbox, same icon, label and row layout as the first; its row ID llCheckbox2 is
    // what distinguishes it in the shared handler.
    target.imgCheck2 = Utils.findRequiredViewAsType(source, R.id.imgCheck2, "field 'imgCheck2'", ImageView.class);
    target.txtCheckbox2 = Utils.findRequiredViewAsType(source, R.id.txtCheckbox2, "field 'txtCheckbox2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckbox2, "field 'llCheckbox2' and method 'onViewClicked'");
    target.llCheckbox2 = Utils.castView(view, R.id.llCheckbox2, "field 'llCheckbox2'", LinearLayout.class);
    llCheckbox2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Third checkbox, following the same three-view pattern.
    target.imgCheck3 = Utils.findRequiredViewAsType(source, R.id.imgCheck3, "field 'imgCheck3'", ImageView.class);
    target.txtCheckbox3 = Utils.findRequiredViewAsType(source, R.id.txtCheckbox3, "field 'txtCheckbox3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckbox3, "field 'llCheckbox3' and method 'onViewClicked'");
    target.llCheckbox3 = Utils.castView(view, R.id.llCheckbox3, "field 'llCheckbox3'", LinearLayout.class);
    llCheckbox3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llCompareBibleVersionDesign = Utils.findRequiredViewAsType(source, R.id.llCompareBibleVersionDesign, "field 'llCompareBibleVersionDesign'", LinearLayout.class);
    // Back control for the compare version panel whose container llCompareBibleVersionDesign was
    // bound just above.
    view = Utils.findRequiredView(source, R.id.imgBackCompareBibleVersion, "field 'imgBackCompareBibleVersion' and method 'onViewClicked'");
    target.imgBackCompareBibleVersion = Utils.castView(view, R.id.imgBackCompareBibleVersion, "field 'imgBackCompareBibleVersion'", ImageView.class);
    imgBackCompareBibleVersionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Back control for the select version panel; it is bound before the radio rows and their
    // container llSelectBibleVersionDesign, so lookup order does not follow visual nesting.
    view = Utils.findRequiredView(source, R.id.imgBackSelectBibleVersion, "field 'imgBackSelectBibleVersion' and method 'onViewClicked'");
    target.imgBackSelectBibleVersion = Utils.castView(view, R.id.imgBackSelectBibleVersion, "field 'imgBackSelectBibleVersion'", ImageView.class);
    imgBackSelectBibleVersionClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Radio rows mirror the checkbox rows: the ImageView and TextView are stored for the fragment
    // to update, and only the llRadioButton container receives taps.
    target.imgRadioButton1 = Utils.findRequiredViewAsType(source, R.id.imgRadioButton1, "field 'imgRadioButton1'", ImageView.class);
    target.txtRadioButton1 = Utils.findRequiredViewAsType(source, R.id.txtRadioButton1, "field 'txtRadioButton1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRadioButton1, "field 'llRadioButton1' and method 'onViewClicked'");
    target.llRadioButton1 = Utils.castView(view, R.id.llRadioButton1, "field 'llRadioButton1'", LinearLayout.class);
    llRadioButton1Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Second radio row, bound the same way as the first.
    target.imgRadioButton2 = Utils.findRequiredViewAsType(source, R.id.imgRadioButton2, "field 'imgRadioButton2'", ImageView.class);
    target.txtRadioButton2 = Utils.findRequiredViewAsType(source, R.id.txtRadioButton2, "field 'txtRadioButton2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRadioButton2, "field 'llRadioButton2' and method 'onViewClicked'");
    target.llRadioButton2 = Utils.castView(view, R.id.llRadioButton2, "field 'llRadioButton2'", LinearLayout.class);
    llRadioButton2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Third radio row, bound the same way.
    target.imgRadioButton3 = Utils.findRequiredViewAsType(source, R.id.imgRadioButton3, "field 'imgRadioButton3'", ImageView.class);
    target.txtRadioButton3 = Utils.findRequiredViewAsType(source, R.id.txtRadioButton3, "field 'txtRadioButton3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRadioButton3, "field 'llRadioButton3' and method 'onViewClicked'");
    target.llRadioButton3 = Utils.castView(view, R.id.llRadioButton3, "field 'llRadioButton3'", LinearLayout.class);
    llRadioButton3Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelectBibleVersionDesign = Utils.findRequiredViewAsType(source, R.id.llSelectBibleVersionDesign, "field 'llSelectBibleVersionDesign'", LinearLayout.class);
    // The field name imgRevrseVerseList is kept exactly as the fragment declares it; this and
    // imgForwardVerseList are separate tap targets that both arrive in onViewClicked.
    view = Utils.findRequiredView(source, R.id.imgRevrseVerseList, "field 'imgRevrseVerseList' and method 'onViewClicked'");
    target.imgRevrseVerseList = Utils.castView(view, R.id.imgRevrseVerseList, "field 'imgRevrseVerseList'", ImageView.class);
    imgRevrseVerseListClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgForwardVerseList, "field 'imgForwardVerseList' and method 'onViewClicked'");
    target.imgForwardVerseList = Utils.castView(view, R.id.imgForwardVerseList, "field 'imgForwardVerseList'", ImageView.class);
    imgForwardVerseListClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Close icon for a dialog-style panel; its title TextView and share icon are bound right after
    // it.
    view = Utils.findRequiredView(source, R.id.imgCloseNotDialog, "field 'imgCloseNotDialog' and method 'onViewClicked'");
    target.imgCloseNotDialog = Utils.castView(view, R.id.imgCloseNotDialog, "field 'imgCloseNotDialog'", ImageView.class);
    imgCloseNotDialogClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txtDialogTitle, "field 'txtDialogTitle'", TextView.class);
    // The share icon is routed to the same handler as the close icon, so the two are told apart
    // only by ID.
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The colour list, the note EditText and the colour info container are only stored; text entry
    // and colour choice are not observed by this binding.
    target.rcylDialogColor = Utils.findRequiredViewAsType(source, R.id.rcylDialogColor, "field 'rcylDialogColor'", RecyclerView.class);
    target.etAddNote = Utils.findRequiredViewAsType(source, R.id.etAddNote, "field 'etAddNote'", EditText.class);
    target.rlColorInfo = Utils.findRequiredViewAsType(source, R.id.rlColorInfo, "field 'rlColorInfo'", RelativeLayout.class);
    // The related note count is display-only, while the row llOtherRelatedNote bound next is the
    // tap target.
    target.txtRelatedNoteCount = Utils.findRequiredViewAsType(source, R.id.txtRelatedNoteCount, "field 'txtRelatedNoteCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llOtherRelatedNote, "field 'llOtherRelatedNote' and method 'onViewClicked'");
    target.llOtherRelatedNote = Utils.castView(view, R.id.llOtherRelatedNote, "field 'llOtherRelatedNote'", LinearLayout.class);
    llOtherRelatedNoteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Container for the note and colour area; stored only, with no listener.
    target.rlAddNoteAndColor = Utils.findRequiredViewAsType(source, R.id.rlAddNoteAndColor, "field 'rlAddNoteAndColor'", RelativeLayout.class);
    // Back control for the other related notes list, whose RecyclerView and container are bound on
    // the following lines.
    view = Utils.findRequiredView(source, R.id.imgBackOtherRelatedNoteList, "field 'imgBackOtherRelatedNoteList' and method 'onViewClicked'");
    target.imgBackOtherRelatedNoteList = Utils.castView(view, R.id.imgBackOtherRelatedNoteList, "field 'imgBackOtherRelatedNoteList'", ImageView.class);
    imgBackOtherRelatedNoteListClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rcylOtherRelatedNoteList = Utils.findRequiredViewAsType(source, R.id.rcylOtherRelatedNoteList, "field 'rcylOtherRelatedNoteList'", RecyclerView.class);
    target.llOtherRelatedNoteList = Utils.findRequiredViewAsType(source, R.id.llOtherRelatedNoteList, "field 'llOtherRelatedNoteList'", LinearLayout.class);
    target.txtActivityTitle = Utils.findRequiredViewAsType(source, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    // rlNewsFeed is cast to CardView despite its rl prefix, so the layout must declare that ID as
    // a CardView.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.llLastDate = Utils.findRequiredViewAsType(source, R.id.llLastDate, "field 'llLastDate'", LinearLayout.class);
    // Display-only list stored under the name rcylGenesis; nothing about its contents is set here.
    target.rcylGenesis = Utils.findRequiredViewAsType(source, R.id.rcylGenesis, "field 'rcylGenesis'", RecyclerView.class);
    // Last tappable view and last lookup; after this line all twenty-six click listeners are
    // installed and the constructor returns.
    view = Utils.findRequiredView(source, R.id.llReadingComplete, "field 'llReadingComplete' and method 'onViewClicked'");
    target.llReadingComplete = Utils.castView(view, R.id.llReadingComplete, "field 'llReadingComplete'", LinearLayout.class);
    llReadingCompleteClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Throws if called a second time. Clears the fragment's view fields first and then detaches the
   * listeners through this object's own references.
   */
  @Override
  public void unbind() {
    // Copies the field into a local because this.target is cleared before the fragment's fields
    // are nulled, and the local keeps access to them.
    MyBibleMenuFragment target = this.target;
    // A second call finds target already null and throws, so calling unbind twice fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field first is what marks this binding as used, which the check above relies on.
    this.target = null;

    // Nulling the view fields keeps the fragment from holding the old views; any fragment code
    // that reads these fields after unbind will see null.
    target.rlSpinner = null;
    target.imgBookmark = null;
    target.rlBookmarks = null;
    target.imgSetting = null;
    target.rlSettings = null;
    target.llHeader = null;
    target.rcylBookList = null;
    target.imgBackRelatedBible = null;
    target.rcylVerseList = null;
    target.imgBack = null;
    target.txtChapterTitle = null;
    target.rlMain = null;
    target.llError = null;
    target.txtAddBookmark = null;
    target.llAddBookMark = null;
    target.txtRelatedSpiritual = null;
    target.txtRelatedSpiritualCount = null;
    target.llRelatedSpiritual = null;
    target.txtRelatedSundayService = null;
    target.txtRelatedSundayServiceCount = null;
    target.llRelatedSunday = null;
    target.txtDate = null;
    target.llBookmarks = null;
    target.rcylChapterist = null;
    target.ll = null;
    target.llChapterList = null;
    target.txtBookAndChapterTitle = null;
    target.imgBackSpiritual = null;
    target.rcylRelatedSpiritualMaterial = null;
    target.llRelatedSpiritualMaterialDesign = null;
    target.imgBackSundayService = null;
    target.rcylRelatedSundayService = null;
    target.llRelatedSundayService = null;
    target.txtSettingsBibleVersion = null;
    target.llSettingsBibleVersion = null;
    target.txtSettingsFontSize = null;
    target.seekbarFontSize = null;
    target.llSettingsFontSize = null;
    target.llSettings = null;
    target.rcylFontColor = null;
    target.txtSettingsFontColor = null;
    target.llSettingsFontColor = null;
    target.txtSettingsCompareVersion = null;
    target.llSettingsCompareVersion = null;
    target.imgCheck1 = null;
    target.txtCheckbox1 = null;
    target.llCheckbox1 = null;
    target.imgCheck2 = null;
    target.txtCheckbox2 = null;
    target.llCheckbox2 = null;
    target.imgCheck3 = null;
    target.txtCheckbox3 = null;
    target.llCheckbox3 = null;
    target.llCompareBibleVersionDesign = null;
    target.imgBackCompareBibleVersion = null;
    target.imgBackSelectBibleVersion = null;
    target.imgRadioButton1 = null;
    target.txtRadioButton1 = null;
    target.llRadioButton1 = null;
    target.imgRadioButton2 = null;
    target.txtRadioButton2 = null;
    target.llRadioButton2 = null;
    target.imgRadioButton3 = null;
    target.txtRadioButton3 = null;
    target.llRadioButton3 = null;
    target.llSelectBibleVersionDesign = null;
    target.imgRevrseVerseList = null;
    target.imgForwardVerseList = null;
    target.imgCloseNotDialog = null;
    target.txtDialogTitle = null;
    target.imgShare = null;
    target.rcylDialogColor = null;
    target.etAddNote = null;
    target.rlColorInfo = null;
    target.txtRelatedNoteCount = null;
    target.llOtherRelatedNote = null;
    target.rlAddNoteAndColor = null;
    target.imgBackOtherRelatedNoteList = null;
    target.rcylOtherRelatedNoteList = null;
    target.llOtherRelatedNoteList = null;
    target.txtActivityTitle = null;
    target.rlNewsFeed = null;
    target.llLastDate = null;
    target.rcylGenesis = null;
    target.llReadingComplete = null;

    // Detaching listeners is required and not just tidy: each anonymous listener captured the
    // constructor's target parameter directly, so clearing this.target alone would still leave the
    // fragment reachable from these views.
    rlSpinnerClickable.setOnClickListener(null);
    // The reference is dropped only after its listener is removed, since after this assignment the
    // binding has no other way to reach that view.
    rlSpinnerClickable = null;
    rlBookmarksClickable.setOnClickListener(null);
    rlBookmarksClickable = null;
    rlSettingsClickable.setOnClickListener(null);
    rlSettingsClickable = null;
    imgBackClickable.setOnClickListener(null);
    imgBackClickable = null;
    // Same two-step release for the add-bookmark row: detach the listener, then forget the view.
    llAddBookMarkClickable.setOnClickListener(null);
    llAddBookMarkClickable = null;
    llRelatedSpiritualClickable.setOnClickListener(null);
    llRelatedSpiritualClickable = null;
    llRelatedSundayClickable.setOnClickListener(null);
    llRelatedSundayClickable = null;
    imgBackSpiritualClickable.setOnClickListener(null);
    imgBackSpiritualClickable = null;
    imgBackSundayServiceClickable.setOnClickListener(null);
    imgBackSundayServiceClickable = null;
    llSettingsBibleVersionClickable.setOnClickListener(null);
    llSettingsBibleVersionClickable = null;
    llSettingsCompareVersionClickable.setOnClickListener(null);
    llSettingsCompareVersionClickable = null;
    // The checkbox rows are released in the order they were bound, each one losing its listener
    // before its reference is cleared.
    llCheckbox1Clickable.setOnClickListener(null);
    llCheckbox1Clickable = null;
    llCheckbox2Clickable.setOnClickListener(null);
    llCheckbox2Clickable = null;
    llCheckbox3Clickable.setOnClickListener(null);
    llCheckbox3Clickable = null;
    imgBackCompareBibleVersionClickable.setOnClickListener(null);
    imgBackCompareBibleVersionClickable = null;
    imgBackSelectBibleVersionClickable.setOnClickListener(null);
    imgBackSelectBibleVersionClickable = null;
    // The radio rows are released in the same way as the checkbox rows above.
    llRadioButton1Clickable.setOnClickListener(null);
    llRadioButton1Clickable = null;
    llRadioButton2Clickable.setOnClickListener(null);
    llRadioButton2Clickable = null;
    llRadioButton3Clickable.setOnClickListener(null);
    llRadioButton3Clickable = null;
    imgRevrseVerseListClickable.setOnClickListener(null);
    imgRevrseVerseListClickable = null;
    imgForwardVerseListClickable.setOnClickListener(null);
    imgForwardVerseListClickable = null;
    imgCloseNotDialogClickable.setOnClickListener(null);
    imgCloseNotDialogClickable = null;
    // The share icon gets the same two-step release; the views themselves stay in their layout and
    // only lose this listener.
    imgShareClickable.setOnClickListener(null);
    imgShareClickable = null;
    llOtherRelatedNoteClickable.setOnClickListener(null);
    llOtherRelatedNoteClickable = null;
    imgBackOtherRelatedNoteListClickable.setOnClickListener(null);
    imgBackOtherRelatedNoteListClickable = null;
    // Last release; once it runs, this binding holds neither the fragment nor any view and cannot
    // be used again.
    llReadingCompleteClickable.setOnClickListener(null);
    llReadingCompleteClickable = null;
  }
}
