/*
 * Binds SearchChurchRangeActivity's back image and range list by id, and routes back-image clicks
 * through a debouncing listener to onViewClicked. unbind clears both fields and the listener, and
 * throws if called twice.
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

public class SearchChurchRangeActivity_ViewBinding implements Unbinder {
  private SearchChurchRangeActivity target;

  private View view2131230910;

  @UiThread
  public SearchChurchRangeActivity_ViewBinding(SearchChurchRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchChurchRangeActivity_ViewBinding(final SearchChurchRangeActivity target, View source) {
    this.target = target;

    View view;
    // The back image is looked up once and used both for the field and for the click binding, so
    // the error message names both.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Throws if rcylSearchRange is missing from the layout.
    target.rcylSearchRange = Utils.findRequiredViewAsType(source, R.id.rcylSearchRange, "field 'rcylSearchRange'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchChurchRangeActivity target = this.target;
    // The target is cleared first so that a repeated unbind fails immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rcylSearchRange = null;

    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
