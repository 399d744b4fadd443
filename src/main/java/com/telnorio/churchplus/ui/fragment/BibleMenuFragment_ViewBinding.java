/*
 * Wires a BibleMenuFragment to the views of an already-inflated layout. The constructor looks up
 * each view by resource id in the given source hierarchy and stores it in the matching field of
 * the fragment. For clickable views it also installs a debounced listener that forwards to the
 * fragment's single onViewClicked(View) handler, and keeps the view in one of this object's own
 * *Clicked fields. unbind() reverses the constructor and may run only once: afterwards the
 * fragment's view fields are null and no bound view still holds a listener leading back to the
 * fragment.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.Button;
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
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all bindings through
 * the single unbind() call; the object has no other public behaviour.
 */
public class BibleMenuFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. It is set in the constructor and cleared by unbind(), which treats
   * null here as the sign that bindings were already released.
   */
  private BibleMenuFragment target;

  /**
   * Each *Clicked field keeps the exact view that received a listener in the constructor. unbind()
   * nulls the fragment's own fields first, so these private copies are what still let it reach
   * those views and remove their listeners afterwards.
   */
  private View rlSpinnerClicked;
  private View rlBookmarksClicked;
  private View rlSettingsClicked;
  private View imgBackClicked;
  private View llAddBookMarkClicked;
  private View llRelatedSpiritualClicked;
  private View llRelatedSundayClicked;
  private View llBookListSpaceClicked;
  private View llListSpaceClicked;
  private View imgBackSpiritualClicked;
  private View imgBackSundayServiceClicked;
  private View llSettingsBibleVersionClicked;
  private View llSettingsCompareVersionClicked;
  private View llCheckbox1Clicked;
  private View llCheckbox2Clicked;
  private View llCheckbox3Clicked;
  private View imgBackCompareBibleVersionClicked;
  private View imgBackSelectBibleVersionClicked;
  private View llRadioButton1Clicked;
  private View llRadioButton2Clicked;
  private View llRadioButton3Clicked;
  private View imgRevrseVerseListClicked;
  private View imgForwardVerseListClicked;
  private View imgCloseNotDialogClicked;
  private View imgShareClicked;
  private View llOtherRelatedNoteClicked;
  private View imgBackOtherRelatedNoteListClicked;
  /**
   * Holds a TextView rather than a layout; any View can take a click listener, which is why every
   * *Clicked field is declared as plain View.
   */
  private View txtRelatedArticleClicked;
  /**
   * Pairs with the fragment field btn_copy_verse and id R.id.btn_copy_verse; the name differs in
   * style here, so search by the id when tracing it.
   */
  private View btnCopyVerseClicked;
  private View imgBackRelatedBibleClicked;
  private View txtActivityTitleClicked;
  private View imgBack2Clicked;
  private View llReadingCompleteClicked;

  /**
   * source must be the root of a hierarchy that contains every id used below, including views
   * inside panels that may be hidden at first. Any lookup that finds no view, or finds one whose
   * class does not match the field's type, throws IllegalStateException and leaves the fragment
   * only partly bound. The description strings passed to Utils serve only to build those error
   * messages.
   */
  public BibleMenuFragment_ViewBinding(BibleMenuFragment target, View source) {
    // Only unbind() reads this field. The listeners below capture the constructor parameter target
    // directly, so changing this field does not change where their clicks go.
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so that the same reference can
    // be cast into the fragment field, remembered in a *Clicked field and given a listener.
    View view;
    // findRequiredView is used rather than findRequiredViewAsType because the untyped View is also
    // needed for the listener and for the unbind() bookkeeping; castView then checks that it
    // really is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlSpinner, "field 'rlSpinner' and method 'onViewClicked'");
    target.rlSpinner = Utils.castView(view, R.id.rlSpinner, "field 'rlSpinner'", RelativeLayout.class);
    rlSpinnerClicked = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has processed
    // the previous one. That gate is shared by all such listeners, so two near-simultaneous taps
    // on different bound views produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same handler with itself as the argument. The only
        // information onViewClicked receives about which control was tapped is p0.
        target.onViewClicked(p0);
      }
    });
    // Views that are only displayed or changed from code use findRequiredViewAsType, which does
    // the lookup and the type check in one step and installs no listener, so they need no *Clicked
    // field.
    target.imgBookmark = Utils.findRequiredViewAsType(source, R.id.imgBookmark, "field 'imgBookmark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlBookmarks, "field 'rlBookmarks' and method 'onViewClicked'");
    target.rlBookmarks = Utils.castView(view, R.id.rlBookmarks, "field 'rlBookmarks'", RelativeLayout.class);
    rlBookmarksClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgSetting sits next to the clickable rlSettings but gets no listener of its own; only
    // rlSettings is wired to onViewClicked.
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.imgSetting, "field 'imgSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlSettings, "field 'rlSettings' and method 'onViewClicked'");
    target.rlSettings = Utils.castView(view, R.id.rlSettings, "field 'rlSettings'", RelativeLayout.class);
    rlSettingsClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.llHeader, "field 'llHeader'", LinearLayout.class);
    // Nothing in this binding sets an adapter or a layout manager on the RecyclerViews it binds;
    // they arrive in the fragment exactly as the layout declares them.
    target.rcylBookList = Utils.findRequiredViewAsType(source, R.id.rcylBookList, "field 'rcylBookList'", RecyclerView.class);
    target.rcylVerseList = Utils.findRequiredViewAsType(source, R.id.rcylVerseList, "field 'rcylVerseList'", RecyclerView.class);
    // imgBack is the first of several imgBack* controls that all reach the same handler, so only
    // their distinct ids separate one back action from another.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A failure on any of these display-only lookups also aborts the constructor, so the fields
    // bound before it stay set and the ones after it stay unset.
    target.txtChapterTitle = Utils.findRequiredViewAsType(source, R.id.txtChapterTitle, "field 'txtChapterTitle'", TextView.class);
    target.rlVerse = Utils.findRequiredViewAsType(source, R.id.rlVerse, "field 'rlVerse'", RelativeLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.llError = Utils.findRequiredViewAsType(source, R.id.llError, "field 'llError'", LinearLayout.class);
    target.txtAddBookmark = Utils.findRequiredViewAsType(source, R.id.txtAddBookmark, "field 'txtAddBookmark'", TextView.class);
    // The capitalisation differs between llAddBookMark and txtAddBookmark above; each field name
    // and R.id entry must be used exactly as written.
    view = Utils.findRequiredView(source, R.id.llAddBookMark, "field 'llAddBookMark' and method 'onViewClicked'");
    target.llAddBookMark = Utils.castView(view, R.id.llAddBookMark, "field 'llAddBookMark'", LinearLayout.class);
    llAddBookMarkClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each related-content block binds a title text, a count text and a clickable container, and
    // only the container is wired to onViewClicked.
    target.txtRelatedSpiritual = Utils.findRequiredViewAsType(source, R.id.txtRelatedSpiritual, "field 'txtRelatedSpiritual'", TextView.class);
    target.txtRelatedSpiritualCount = Utils.findRequiredViewAsType(source, R.id.txtRelatedSpiritualCount, "field 'txtRelatedSpiritualCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRelatedSpiritual, "field 'llRelatedSpiritual' and method 'onViewClicked'");
    target.llRelatedSpiritual = Utils.castView(view, R.id.llRelatedSpiritual, "field 'llRelatedSpiritual'", LinearLayout.class);
    llRelatedSpiritualClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same title, count and container pattern as the block above, with llRelatedSunday as the
    // clickable part.
    target.txtRelatedSundayService = Utils.findRequiredViewAsType(source, R.id.txtRelatedSundayService, "field 'txtRelatedSundayService'", TextView.class);
    target.txtRelatedSundayServiceCount = Utils.findRequiredViewAsType(source, R.id.txtRelatedSundayServiceCount, "field 'txtRelatedSundayServiceCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRelatedSunday, "field 'llRelatedSunday' and method 'onViewClicked'");
    target.llRelatedSunday = Utils.castView(view, R.id.llRelatedSunday, "field 'llRelatedSunday'", LinearLayout.class);
    llRelatedSundayClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.llBookmarks = Utils.findRequiredViewAsType(source, R.id.llBookmarks, "field 'llBookmarks'", LinearLayout.class);
    target.llBookListFullPage = Utils.findRequiredViewAsType(source, R.id.llBookListFullPage, "field 'llBookListFullPage'", LinearLayout.class);
    // Bound under the id spelled rcylChapterist; the field and the layout id use that spelling and
    // must change together.
    target.rcylChapterist = Utils.findRequiredViewAsType(source, R.id.rcylChapterist, "field 'rcylChapterist'", RecyclerView.class);
    // llBookListSpace is a layout used as a click target, which works because setOnClickListener
    // exists on every View, whatever its widget class.
    view = Utils.findRequiredView(source, R.id.llBookListSpace, "field 'llBookListSpace' and method 'onViewClicked'");
    target.llBookListSpace = Utils.castView(view, R.id.llBookListSpace, "field 'llBookListSpace'", LinearLayout.class);
    llBookListSpaceClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llChapterListFullPage and llChapterList are bound for display only; the clickable area
    // around them is llListSpace below.
    target.llChapterListFullPage = Utils.findRequiredViewAsType(source, R.id.llChapterListFullPage, "field 'llChapterListFullPage'", LinearLayout.class);
    target.llChapterList = Utils.findRequiredViewAsType(source, R.id.llChapterList, "field 'llChapterList'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llListSpace, "field 'llListSpace' and method 'onViewClicked'");
    target.llListSpace = Utils.castView(view, R.id.llListSpace, "field 'llListSpace'", LinearLayout.class);
    llListSpaceClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtBookAndChapterTitle = Utils.findRequiredViewAsType(source, R.id.txtBookAndChapterTitle, "field 'txtBookAndChapterTitle'", TextView.class);
    // The dedicated back controls for the spiritual-material and Sunday-service lists are wired to
    // the same handler as every other click target.
    view = Utils.findRequiredView(source, R.id.imgBackSpiritual, "field 'imgBackSpiritual' and method 'onViewClicked'");
    target.imgBackSpiritual = Utils.castView(view, R.id.imgBackSpiritual, "field 'imgBackSpiritual'", ImageView.class);
    imgBackSpiritualClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylRelatedSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.rcylRelatedSpiritualMaterial, "field 'rcylRelatedSpiritualMaterial'", RecyclerView.class);
    target.llRelatedSpiritualMaterialDesign = Utils.findRequiredViewAsType(source, R.id.llRelatedSpiritualMaterialDesign, "field 'llRelatedSpiritualMaterialDesign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBackSundayService, "field 'imgBackSundayService' and method 'onViewClicked'");
    target.imgBackSundayService = Utils.castView(view, R.id.imgBackSundayService, "field 'imgBackSundayService'", ImageView.class);
    imgBackSundayServiceClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylRelatedSundayService = Utils.findRequiredViewAsType(source, R.id.rcylRelatedSundayService, "field 'rcylRelatedSundayService'", RecyclerView.class);
    target.llRelatedSundayService = Utils.findRequiredViewAsType(source, R.id.llRelatedSundayService, "field 'llRelatedSundayService'", LinearLayout.class);
    // Among the settings views, only the rows for Bible version and compare version are wired to
    // clicks; the font size and font color rows are bound for display only.
    target.txtSettingsBibleVersion = Utils.findRequiredViewAsType(source, R.id.txtSettingsBibleVersion, "field 'txtSettingsBibleVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSettingsBibleVersion, "field 'llSettingsBibleVersion' and method 'onViewClicked'");
    target.llSettingsBibleVersion = Utils.castView(view, R.id.llSettingsBibleVersion, "field 'llSettingsBibleVersion'", LinearLayout.class);
    llSettingsBibleVersionClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSettingsFontSize = Utils.findRequiredViewAsType(source, R.id.txtSettingsFontSize, "field 'txtSettingsFontSize'", TextView.class);
    // The SeekBar receives no change listener here, so changes to its progress never pass through
    // onViewClicked.
    target.seekbarFontSize = Utils.findRequiredViewAsType(source, R.id.seekbarFontSize, "field 'seekbarFontSize'", SeekBar.class);
    target.llSettingsFontSize = Utils.findRequiredViewAsType(source, R.id.llSettingsFontSize, "field 'llSettingsFontSize'", LinearLayout.class);
    target.llSettings = Utils.findRequiredViewAsType(source, R.id.llSettings, "field 'llSettings'", LinearLayout.class);
    // Another RecyclerView bound without an adapter or layout manager.
    target.rcylFontColor = Utils.findRequiredViewAsType(source, R.id.rcylFontColor, "field 'rcylFontColor'", RecyclerView.class);
    target.txtSettingsFontColor = Utils.findRequiredViewAsType(source, R.id.txtSettingsFontColor, "field 'txtSettingsFontColor'", TextView.class);
    target.llSettingsFontColor = Utils.findRequiredViewAsType(source, R.id.llSettingsFontColor, "field 'llSettingsFontColor'", LinearLayout.class);
    target.txtSettingsCompareVersion = Utils.findRequiredViewAsType(source, R.id.txtSettingsCompareVersion, "field 'txtSettingsCompareVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSettingsCompareVersion, "field 'llSettingsCompareVersion' and method 'onViewClicked'");
    target.llSettingsCompareVersion = Utils.castView(view, R.id.llSettingsCompareVersion, "field 'llSettingsCompareVersion'", LinearLayout.class);
    llSettingsCompareVersionClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checkbox rows: each binds an image, a label and a row, and only the row gets a listener, so
    // onViewClicked receives llCheckbox1, llCheckbox2 or llCheckbox3 as its argument.
    target.imgCheck1 = Utils.findRequiredViewAsType(source, R.id.imgCheck1, "field 'imgCheck1'", ImageView.class);
    target.txtCheckbox1 = Utils.findRequiredViewAsType(source, R.id.txtCheckbox1, "field 'txtCheckbox1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckbox1, "field 'llCheckbox1' and method 'onViewClicked'");
    target.llCheckbox1 = Utils.castView(view, R.id.llCheckbox1, "field 'llCheckbox1'", LinearLayout.class);
    llCheckbox1Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second checkbox row, identical in shape to the first.
    target.imgCheck2 = Utils.findRequiredViewAsType(source, R.id.imgCheck2, "field 'imgCheck2'", ImageView.class);
    target.txtCheckbox2 = Utils.findRequiredViewAsType(source, R.id.txtCheckbox2, "field 'txtCheckbox2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckbox2, "field 'llCheckbox2' and method 'onViewClicked'");
    target.llCheckbox2 = Utils.castView(view, R.id.llCheckbox2, "field 'llCheckbox2'", LinearLayout.class);
    llCheckbox2Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third checkbox row; a fourth would need the same three lookups, a new *Clicked field and
    // matching lines in unbind().
    target.imgCheck3 = Utils.findRequiredViewAsType(source, R.id.imgCheck3, "field 'imgCheck3'", ImageView.class);
    target.txtCheckbox3 = Utils.findRequiredViewAsType(source, R.id.txtCheckbox3, "field 'txtCheckbox3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCheckbox3, "field 'llCheckbox3' and method 'onViewClicked'");
    target.llCheckbox3 = Utils.castView(view, R.id.llCheckbox3, "field 'llCheckbox3'", LinearLayout.class);
    llCheckbox3Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container for the compare-version checkboxes is bound for display only; its back control
    // follows.
    target.llCompareBibleVersionDesign = Utils.findRequiredViewAsType(source, R.id.llCompareBibleVersionDesign, "field 'llCompareBibleVersionDesign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBackCompareBibleVersion, "field 'imgBackCompareBibleVersion' and method 'onViewClicked'");
    target.imgBackCompareBibleVersion = Utils.castView(view, R.id.imgBackCompareBibleVersion, "field 'imgBackCompareBibleVersion'", ImageView.class);
    imgBackCompareBibleVersionClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A back control bound separately from the compare-version one above, with its own id and
    // *Clicked field.
    view = Utils.findRequiredView(source, R.id.imgBackSelectBibleVersion, "field 'imgBackSelectBibleVersion' and method 'onViewClicked'");
    target.imgBackSelectBibleVersion = Utils.castView(view, R.id.imgBackSelectBibleVersion, "field 'imgBackSelectBibleVersion'", ImageView.class);
    imgBackSelectBibleVersionClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Radio rows use the same image, label and row triple as the checkbox rows. Nothing here links
    // the three rows, so whether they behave as mutually exclusive is decided entirely by
    // onViewClicked.
    target.imgRadioButton1 = Utils.findRequiredViewAsType(source, R.id.imgRadioButton1, "field 'imgRadioButton1'", ImageView.class);
    target.txtRadioButton1 = Utils.findRequiredViewAsType(source, R.id.txtRadioButton1, "field 'txtRadioButton1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRadioButton1, "field 'llRadioButton1' and method 'onViewClicked'");
    target.llRadioButton1 = Utils.castView(view, R.id.llRadioButton1, "field 'llRadioButton1'", LinearLayout.class);
    llRadioButton1Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgRadioButton2 = Utils.findRequiredViewAsType(source, R.id.imgRadioButton2, "field 'imgRadioButton2'", ImageView.class);
    target.txtRadioButton2 = Utils.findRequiredViewAsType(source, R.id.txtRadioButton2, "field 'txtRadioButton2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRadioButton2, "field 'llRadioButton2' and method 'onViewClicked'");
    target.llRadioButton2 = Utils.castView(view, R.id.llRadioButton2, "field 'llRadioButton2'", LinearLayout.class);
    llRadioButton2Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third radio row; it is the last control before the container llSelectBibleVersionDesign is
    // bound.
    target.imgRadioButton3 = Utils.findRequiredViewAsType(source, R.id.imgRadioButton3, "field 'imgRadioButton3'", ImageView.class);
    target.txtRadioButton3 = Utils.findRequiredViewAsType(source, R.id.txtRadioButton3, "field 'txtRadioButton3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llRadioButton3, "field 'llRadioButton3' and method 'onViewClicked'");
    target.llRadioButton3 = Utils.castView(view, R.id.llRadioButton3, "field 'llRadioButton3'", LinearLayout.class);
    llRadioButton3Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSelectBibleVersionDesign = Utils.findRequiredViewAsType(source, R.id.llSelectBibleVersionDesign, "field 'llSelectBibleVersionDesign'", LinearLayout.class);
    // The id keeps the spelling imgRevrseVerseList. The quoted string only feeds error messages,
    // but the R.id name and the field name must match as written.
    view = Utils.findRequiredView(source, R.id.imgRevrseVerseList, "field 'imgRevrseVerseList' and method 'onViewClicked'");
    target.imgRevrseVerseList = Utils.castView(view, R.id.imgRevrseVerseList, "field 'imgRevrseVerseList'", ImageView.class);
    imgRevrseVerseListClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Paired with the reverse control above; both are clickable images feeding the same handler.
    view = Utils.findRequiredView(source, R.id.imgForwardVerseList, "field 'imgForwardVerseList' and method 'onViewClicked'");
    target.imgForwardVerseList = Utils.castView(view, R.id.imgForwardVerseList, "field 'imgForwardVerseList'", ImageView.class);
    imgForwardVerseListClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Close control bound alongside txtDialogTitle, imgShare and the note views that follow.
    view = Utils.findRequiredView(source, R.id.imgCloseNotDialog, "field 'imgCloseNotDialog' and method 'onViewClicked'");
    target.imgCloseNotDialog = Utils.castView(view, R.id.imgCloseNotDialog, "field 'imgCloseNotDialog'", ImageView.class);
    imgCloseNotDialogClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only title text; it receives no click listener.
    target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txtDialogTitle, "field 'txtDialogTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylDialogColor = Utils.findRequiredViewAsType(source, R.id.rcylDialogColor, "field 'rcylDialogColor'", RecyclerView.class);
    // No TextWatcher or other listener is attached to this EditText here, so text typed into it is
    // not reported through this binding.
    target.etAddNote = Utils.findRequiredViewAsType(source, R.id.etAddNote, "field 'etAddNote'", EditText.class);
    target.rlColorInfo = Utils.findRequiredViewAsType(source, R.id.rlColorInfo, "field 'rlColorInfo'", RelativeLayout.class);
    target.txtRelatedNoteCount = Utils.findRequiredViewAsType(source, R.id.txtRelatedNoteCount, "field 'txtRelatedNoteCount'", TextView.class);
    // The clickable row here is llOtherRelatedNote, while the count text above it is bound for
    // display only.
    view = Utils.findRequiredView(source, R.id.llOtherRelatedNote, "field 'llOtherRelatedNote' and method 'onViewClicked'");
    target.llOtherRelatedNote = Utils.castView(view, R.id.llOtherRelatedNote, "field 'llOtherRelatedNote'", LinearLayout.class);
    llOtherRelatedNoteClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAddNoteAndColor is bound for display only, so none of these note views other than the ones
    // given listeners above and below reach the handler.
    target.rlAddNoteAndColor = Utils.findRequiredViewAsType(source, R.id.rlAddNoteAndColor, "field 'rlAddNoteAndColor'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgBackOtherRelatedNoteList, "field 'imgBackOtherRelatedNoteList' and method 'onViewClicked'");
    target.imgBackOtherRelatedNoteList = Utils.castView(view, R.id.imgBackOtherRelatedNoteList, "field 'imgBackOtherRelatedNoteList'", ImageView.class);
    imgBackOtherRelatedNoteListClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylOtherRelatedNoteList = Utils.findRequiredViewAsType(source, R.id.rcylOtherRelatedNoteList, "field 'rcylOtherRelatedNoteList'", RecyclerView.class);
    target.llOtherRelatedNoteList = Utils.findRequiredViewAsType(source, R.id.llOtherRelatedNoteList, "field 'llOtherRelatedNoteList'", LinearLayout.class);
    // A TextView used as a click target; castView still requires the view in the layout to be a
    // TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.txtRelatedArticle, "field 'txtRelatedArticle' and method 'onViewClicked'");
    target.txtRelatedArticle = Utils.castView(view, R.id.txtRelatedArticle, "field 'txtRelatedArticle'", TextView.class);
    txtRelatedArticleClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView accepts the view if it is a Button or any subclass of Button, because the check is
    // an instance test and not an exact-class match.
    view = Utils.findRequiredView(source, R.id.btn_copy_verse, "field 'btn_copy_verse' and method 'onViewClicked'");
    target.btn_copy_verse = Utils.castView(view, R.id.btn_copy_verse, "field 'btn_copy_verse'", Button.class);
    btnCopyVerseClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another independent back control, with its own id and *Clicked field.
    view = Utils.findRequiredView(source, R.id.imgBackRelatedBible, "field 'imgBackRelatedBible' and method 'onViewClicked'");
    target.imgBackRelatedBible = Utils.castView(view, R.id.imgBackRelatedBible, "field 'imgBackRelatedBible'", ImageView.class);
    imgBackRelatedBibleClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is itself a click target, so taps on it reach onViewClicked like any button.
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    txtActivityTitleClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlNewsFeed is cast to CardView despite its rl prefix; the check runs against the view's real
    // class, so the layout must declare a CardView or a subclass, or binding throws.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.llLastDate = Utils.findRequiredViewAsType(source, R.id.llLastDate, "field 'llLastDate'", LinearLayout.class);
    // A second plain back image, distinct from imgBack; the two reach the same handler and differ
    // only by id.
    view = Utils.findRequiredView(source, R.id.imgBack2, "field 'imgBack2' and method 'onViewClicked'");
    target.imgBack2 = Utils.castView(view, R.id.imgBack2, "field 'imgBack2'", ImageView.class);
    imgBack2Clicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last RecyclerView bound, again with no adapter or layout manager set here.
    target.rcylGenesis = Utils.findRequiredViewAsType(source, R.id.rcylGenesis, "field 'rcylGenesis'", RecyclerView.class);
    // Last clickable view; its listener is removed at the very end of unbind().
    view = Utils.findRequiredView(source, R.id.llReadingComplete, "field 'llReadingComplete' and method 'onViewClicked'");
    target.llReadingComplete = Utils.castView(view, R.id.llReadingComplete, "field 'llReadingComplete'", LinearLayout.class);
    llReadingCompleteClicked = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. The fragment reference is detached before any view is touched, so
   * a repeated call fails at the null check instead of running into the already-null *Clicked
   * fields.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared two lines later, while the fragment's
    // fields still have to be nulled through it.
    BibleMenuFragment target = this.target;
    // A second call finds null here and throws, so callers must make sure each binding is unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it at this point makes the null check above the sole record that unbinding has
    // already happened.
    this.target = null;

    // Drops the fragment's references to the old view hierarchy; any code in the fragment that
    // reads these fields after unbind() sees null.
    target.rlSpinner = null;
    target.imgBookmark = null;
    target.rlBookmarks = null;
    target.imgSetting = null;
    target.rlSettings = null;
    target.llHeader = null;
    target.rcylBookList = null;
    target.rcylVerseList = null;
    target.imgBack = null;
    target.txtChapterTitle = null;
    target.rlVerse = null;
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
    target.llBookListFullPage = null;
    target.rcylChapterist = null;
    target.llBookListSpace = null;
    target.llChapterListFullPage = null;
    target.llChapterList = null;
    target.llListSpace = null;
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
    target.txtRelatedArticle = null;
    target.btn_copy_verse = null;
    target.imgBackRelatedBible = null;
    target.txtActivityTitle = null;
    target.rlNewsFeed = null;
    target.llLastDate = null;
    target.imgBack2 = null;
    target.rcylGenesis = null;
    target.llReadingComplete = null;

    // Listeners are removed separately because each one captured the fragment through the
    // constructor parameter. Nulling this.target and the fragment fields alone would leave every
    // bound view still holding a path back to the fragment.
    rlSpinnerClicked.setOnClickListener(null);
    // Nulling the remembered view after removing its listener drops this binding's own reference
    // to it.
    rlSpinnerClicked = null;
    rlBookmarksClicked.setOnClickListener(null);
    rlBookmarksClicked = null;
    rlSettingsClicked.setOnClickListener(null);
    rlSettingsClicked = null;
    imgBackClicked.setOnClickListener(null);
    imgBackClicked = null;
    llAddBookMarkClicked.setOnClickListener(null);
    llAddBookMarkClicked = null;
    llRelatedSpiritualClicked.setOnClickListener(null);
    llRelatedSpiritualClicked = null;
    llRelatedSundayClicked.setOnClickListener(null);
    llRelatedSundayClicked = null;
    llBookListSpaceClicked.setOnClickListener(null);
    llBookListSpaceClicked = null;
    llListSpaceClicked.setOnClickListener(null);
    llListSpaceClicked = null;
    imgBackSpiritualClicked.setOnClickListener(null);
    imgBackSpiritualClicked = null;
    imgBackSundayServiceClicked.setOnClickListener(null);
    imgBackSundayServiceClicked = null;
    llSettingsBibleVersionClicked.setOnClickListener(null);
    llSettingsBibleVersionClicked = null;
    llSettingsCompareVersionClicked.setOnClickListener(null);
    llSettingsCompareVersionClicked = null;
    // The checkbox and radio rows are detached in the same order they were bound.
    llCheckbox1Clicked.setOnClickListener(null);
    llCheckbox1Clicked = null;
    llCheckbox2Clicked.setOnClickListener(null);
    llCheckbox2Clicked = null;
    llCheckbox3Clicked.setOnClickListener(null);
    llCheckbox3Clicked = null;
    imgBackCompareBibleVersionClicked.setOnClickListener(null);
    imgBackCompareBibleVersionClicked = null;
    imgBackSelectBibleVersionClicked.setOnClickListener(null);
    imgBackSelectBibleVersionClicked = null;
    llRadioButton1Clicked.setOnClickListener(null);
    llRadioButton1Clicked = null;
    llRadioButton2Clicked.setOnClickListener(null);
    llRadioButton2Clicked = null;
    llRadioButton3Clicked.setOnClickListener(null);
    llRadioButton3Clicked = null;
    imgRevrseVerseListClicked.setOnClickListener(null);
    imgRevrseVerseListClicked = null;
    imgForwardVerseListClicked.setOnClickListener(null);
    imgForwardVerseListClicked = null;
    imgCloseNotDialogClicked.setOnClickListener(null);
    imgCloseNotDialogClicked = null;
    // The dialog controls are released the same way as the rest: remove the listener first, then
    // drop the remembered view.
    imgShareClicked.setOnClickListener(null);
    imgShareClicked = null;
    llOtherRelatedNoteClicked.setOnClickListener(null);
    llOtherRelatedNoteClicked = null;
    imgBackOtherRelatedNoteListClicked.setOnClickListener(null);
    imgBackOtherRelatedNoteListClicked = null;
    txtRelatedArticleClicked.setOnClickListener(null);
    txtRelatedArticleClicked = null;
    btnCopyVerseClicked.setOnClickListener(null);
    btnCopyVerseClicked = null;
    imgBackRelatedBibleClicked.setOnClickListener(null);
    imgBackRelatedBibleClicked = null;
    txtActivityTitleClicked.setOnClickListener(null);
    txtActivityTitleClicked = null;
    imgBack2Clicked.setOnClickListener(null);
    imgBack2Clicked = null;
    // Last listener removed. Every clickable binding needs its own *Clicked field, a
    // setOnClickListener call in the constructor and a matching pair of lines here; without that
    // pair, its listener stays attached after unbind().
    llReadingCompleteClicked.setOnClickListener(null);
    llReadingCompleteClicked = null;
  }
}
