/*
 * Connects the view fields of SelectChurchActivity to views found under a root view, and sends
 * clicks on imgBack, imgEdit, cvNearByChurch and llBinding to the activity's onViewClicked. The
 * constructor looks up each view by id as required, so a missing or wrongly typed view fails at
 * bind time rather than later. unbind then clears the activity's fields and detaches the four
 * click listeners, and it may run only once per binding.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SelectChurchActivity_ViewBinding implements Unbinder {
  private SelectChurchActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so unbind can still reach it to
   * detach its listener after the activity's fields are nulled.
   */
  private View view7f0800be;

  private View view7f0800d5;

  private View view7f080065;

  private View view7f080123;

  /**
   * The window's decor view is used as the search root, so any view in the activity's whole layout
   * can be found.
   */
  public SelectChurchActivity_ViewBinding(SelectChurchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectChurchActivity_ViewBinding(final SelectChurchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0800be = view;
    // ButterKnife's debouncing listener drops a repeated click that arrives before the earlier one
    // has been handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    view7f0800d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cvNearByChurch, "field 'cvNearByChurch' and method 'onViewClicked'");
    target.cvNearByChurch = Utils.castView(view, R.id.cvNearByChurch, "field 'cvNearByChurch'", CardView.class);
    view7f080065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list has no click handler, so no separate view reference is kept for it.
    target.rcylMyBindingChurch = Utils.findRequiredViewAsType(source, R.id.rcylMyBindingChurch, "field 'rcylMyBindingChurch'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llBinding, "field 'llBinding' and method 'onViewClicked'");
    target.llBinding = Utils.castView(view, R.id.llBinding, "field 'llBinding'", LinearLayout.class);
    view7f080123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.content_select_church = Utils.findRequiredViewAsType(source, R.id.content_select_church, "field 'content_select_church'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectChurchActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgEdit = null;
    target.cvNearByChurch = null;
    target.rcylMyBindingChurch = null;
    target.llBinding = null;
    target.frameLayout = null;
    target.content_select_church = null;
    target.tv_title = null;

    // Listeners are removed through the saved references, because the matching activity fields
    // were set to null just above.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f0800d5.setOnClickListener(null);
    view7f0800d5 = null;
    view7f080065.setOnClickListener(null);
    view7f080065 = null;
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
  }
}
