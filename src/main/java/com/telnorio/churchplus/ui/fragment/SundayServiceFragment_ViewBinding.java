/*
 * Looks up the list fragment's back icon, title and RecyclerView in the inflated layout and
 * assigns them to its fields. Taps on the title go to onViewClicked. unbind reverses this and may
 * run only once.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SundayServiceFragment_ViewBinding implements Unbinder {
  private SundayServiceFragment target;

  private View txtTitleClickTarget;

  @UiThread
  public SundayServiceFragment_ViewBinding(final SundayServiceFragment target, View source) {
    this.target = target;

    View view;
    // The back icon is only assigned here; the fragment sets its click listener itself.
    target.imgBackss = Utils.findRequiredViewAsType(source, R.id.imgBackss, "field 'imgBackss'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleClickTarget = view;
    // The debouncing listener drops a repeat tap that comes before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rcylSundayService = Utils.findRequiredViewAsType(source, R.id.rcylSundayService, "field 'rcylSundayService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SundayServiceFragment target = this.target;
    // Nulling target before clearing fields makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackss = null;
    target.txtTitle = null;
    target.rcylSundayService = null;

    // Detaching the listener stops the title view from keeping a reference to the fragment.
    txtTitleClickTarget.setOnClickListener(null);
    txtTitleClickTarget = null;
  }
}
