/*
 * Binds ChurchSearchActivity's view fields to views found by id under a root view, and clears them
 * again on unbind. Each required lookup fails with its description string if the id is missing or
 * the view has the wrong type. imgBack and txtVersionAndRange also get click listeners that
 * forward to onViewClicked, and their views are kept so unbind can remove those listeners. unbind
 * works once; a second call throws IllegalStateException because target is already null.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ChurchSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ChurchSearchActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View imgBackView;

  private View txtVersionAndRangeView;

  public ChurchSearchActivity_ViewBinding(ChurchSearchActivity target) {
    // The window's decor view is used as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ChurchSearchActivity_ViewBinding(final ChurchSearchActivity target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first because it needs both a cast for the field and a listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, then forwards to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.lblSearchRange = Utils.findRequiredViewAsType(source, R.id.lblSearchRange, "field 'lblSearchRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtVersionAndRange, "field 'txtVersionAndRange' and method 'onViewClicked'");
    target.txtVersionAndRange = Utils.castView(view, R.id.txtVersionAndRange, "field 'txtVersionAndRange'", TextView.class);
    txtVersionAndRangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.rlSearchRange = Utils.findRequiredViewAsType(source, R.id.rlSearchRange, "field 'rlSearchRange'", RelativeLayout.class);
    target.txtNoOfResult = Utils.findRequiredViewAsType(source, R.id.txtNoOfResult, "field 'txtNoOfResult'", TextView.class);
    target.rcylChurchResult = Utils.findRequiredViewAsType(source, R.id.rcylChurchResult, "field 'rcylChurchResult'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChurchSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.toolbar = null;
    target.etSearch = null;
    target.llSearch = null;
    target.lblSearchRange = null;
    target.txtVersionAndRange = null;
    target.imgArrow = null;
    target.rlSearchRange = null;
    target.txtNoOfResult = null;
    target.rcylChurchResult = null;
    target.progress = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtVersionAndRangeView.setOnClickListener(null);
    txtVersionAndRangeView = null;
  }
}
