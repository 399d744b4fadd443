/*
 * Finds the day label and the nested book list in a schedule row and stores them in the holder,
 * clearing both on unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualDailyScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualDailyScheduleAdapter.ViewHolder target;

  @UiThread
  public SpiritualDailyScheduleAdapter$ViewHolder_ViewBinding(SpiritualDailyScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws at once, with the field named in the
    // message.
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.rcylGenesis = Utils.findRequiredViewAsType(source, R.id.rcylGenesis, "field 'rcylGenesis'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualDailyScheduleAdapter.ViewHolder target = this.target;
    // Unbind works only once; a repeated call throws because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDay = null;
    target.rcylGenesis = null;
  }
}
