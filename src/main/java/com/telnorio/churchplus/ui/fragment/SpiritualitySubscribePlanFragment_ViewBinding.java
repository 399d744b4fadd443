/*
 * Connects SpiritualitySubscribePlanFragment's annotated fields and click handler to views in its
 * inflated layout. The constructor, run by ButterKnife.bind, looks up each id in source, casts it
 * to the field's type and assigns it. It also attaches debouncing click listeners to imgBack and
 * txtTitle that forward to onViewClicked. unbind reverses this: it nulls the fields, detaches both
 * listeners, and throws if called a second time.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualitySubscribePlanFragment_ViewBinding implements Unbinder {
  private SpiritualitySubscribePlanFragment target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View view7f0800be;

  private View view7f080301;

  public SpiritualitySubscribePlanFragment_ViewBinding(
      final SpiritualitySubscribePlanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and this description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0800be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view7f080301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.rcylSubscribe = Utils.findRequiredViewAsType(source, R.id.rcylSubscribe, "field 'rcylSubscribe'", RecyclerView.class);
    target.rlSubscribe = Utils.findRequiredViewAsType(source, R.id.rlSubscribe, "field 'rlSubscribe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SpiritualitySubscribePlanFragment target = this.target;
    // target doubles as the bound flag; it is cleared first, so a second unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.rlNewsFeed = null;
    target.rcylSubscribe = null;
    target.rlSubscribe = null;

    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
  }
}
