/*
 * Finds the single chapter label in a book row and stores it in the holder, clearing it on unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualDailyScheduleBookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualDailyScheduleBookAdapter.ViewHolder target;

  @UiThread
  public SpiritualDailyScheduleBookAdapter$ViewHolder_ViewBinding(SpiritualDailyScheduleBookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once, naming the field, when the row layout lacks txtGenesis or that view is not a
    // TextView.
    target.txtGenesis = Utils.findRequiredViewAsType(source, R.id.txtGenesis, "field 'txtGenesis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualDailyScheduleBookAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed; a second call finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGenesis = null;
  }
}
