/*
 * Generated ButterKnife binder for VideoServiceFragment: the constructor looks up each bound view
 * in the inflated layout, assigns it to the fragment's field and routes title clicks to
 * onViewClicked. unbind reverses all of this exactly once.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class VideoServiceFragment_ViewBinding implements Unbinder {
  private VideoServiceFragment target;

  /**
   * Keeps the title view so unbind can detach its click listener.
   */
  private View view7f080301;

  @UiThread
  public VideoServiceFragment_ViewBinding(final VideoServiceFragment target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail with an exception naming the field if the id is absent from the
    // layout.
    target.imgBackvt = Utils.findRequiredViewAsType(source, R.id.imgBackvt, "field 'imgBackvt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view7f080301 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.cvSundayService = Utils.findRequiredViewAsType(source, R.id.cvSundayService, "field 'cvSundayService'", CardView.class);
    target.rcylVideoService = Utils.findRequiredViewAsType(source, R.id.rcylVideoService, "field 'rcylVideoService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoServiceFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackvt = null;
    target.txtTitle = null;
    target.cvSundayService = null;
    target.rcylVideoService = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the fragment.
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
  }
}
