/*
 * Finds the one tab label in a chapter-tab row and stores it in the holder, clearing it on unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualGenesisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualGenesisAdapter.ViewHolder target;

  @UiThread
  public SpiritualGenesisAdapter$ViewHolder_ViewBinding(SpiritualGenesisAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing tvSelectedTab or a view that is not a TextView throws at once, naming the field.
    target.tvSelectedTab = Utils.findRequiredViewAsType(source, R.id.tvSelectedTab, "field 'tvSelectedTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualGenesisAdapter.ViewHolder target = this.target;
    // Unbind is allowed once; afterwards the target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedTab = null;
  }
}
