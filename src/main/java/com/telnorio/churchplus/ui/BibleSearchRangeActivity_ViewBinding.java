/*
 * Generated-style view binding for BibleSearchRangeActivity: the constructor fills the activity's
 * view fields and hooks the back button's click to onViewClicked(), and unbind() reverses both.
 * unbind() may run only once per binding.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Binds BibleSearchRangeActivity's back button and its version and range lists.
 */
public class BibleSearchRangeActivity_ViewBinding implements Unbinder {
  private BibleSearchRangeActivity target;

  private View imgBackClickView;

  @UiThread
  public BibleSearchRangeActivity_ViewBinding(BibleSearchRangeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BibleSearchRangeActivity_ViewBinding(final BibleSearchRangeActivity target, View source) {
    this.target = target;

    View view;
    target.rcylVersion = Utils.findRequiredViewAsType(source, R.id.rcylVersion, "field 'rcylVersion'", RecyclerView.class);
    target.rcylSearchRange = Utils.findRequiredViewAsType(source, R.id.rcylSearchRange, "field 'rcylSearchRange'", RecyclerView.class);
    // One lookup serves both the imgBack field and its click listener; a missing view fails here
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BibleSearchRangeActivity target = this.target;
    // A second unbind() throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylVersion = null;
    target.rcylSearchRange = null;
    target.imgBack = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
