/*
 * Binds MyActivity's back image and recycler view by id, and fails with the field name if a view
 * is missing or of another type. The back image gets a debouncing click listener that calls the
 * no-argument onViewClicked. unbind clears both fields, detaches that listener and throws if it is
 * called a second time.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class MyActivity_ViewBinding implements Unbinder {
  private MyActivity target;

  /**
   * Kept so unbind can detach the back image's listener after the field is cleared.
   */
  private View imgBackView;

  public MyActivity_ViewBinding(MyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyActivity_ViewBinding(final MyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rcylMyActivity = Utils.findRequiredViewAsType(source, R.id.rcylMyActivity, "field 'rcylMyActivity'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyActivity target = this.target;
    // The first unbind nulls `target`, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rcylMyActivity = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
