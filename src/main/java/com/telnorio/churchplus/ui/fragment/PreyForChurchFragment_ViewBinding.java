/*
 * Binds the list fragment's single RecyclerView field to its view in the inflated layout, throwing
 * at bind time if the id is missing. unbind nulls that field again, and a second unbind throws
 * IllegalStateException.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class PreyForChurchFragment_ViewBinding implements Unbinder {
  private PreyForChurchFragment target;

  @UiThread
  public PreyForChurchFragment_ViewBinding(PreyForChurchFragment target, View source) {
    this.target = target;

    target.rcylPreyForChurch = Utils.findRequiredViewAsType(source, R.id.rcylPreyForChurch, "field 'rcylPreyForChurch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreyForChurchFragment target = this.target;
    // Checking the target first makes a repeated unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylPreyForChurch = null;
  }
}
