/*
 * Binds a CalendarGridAdapter.ViewHolder to its item view. The constructor looks up the date text,
 * the dot icon and the main layout by id in source, and writes each one into the holder. If a view
 * is missing or has the wrong type, the lookup fails with a message naming the field. unbind
 * clears those fields and may run only once, since a second call finds target already null and
 * throws.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class CalendarGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CalendarGridAdapter.ViewHolder target;

  @UiThread
  public CalendarGridAdapter$ViewHolder_ViewBinding(CalendarGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.dayView = Utils.findRequiredViewAsType(source, R.id.date, "field 'dayView'", TextView.class);
    target.dateIcon = Utils.findRequiredViewAsType(source, R.id.date_icon, "field 'dateIcon'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CalendarGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayView = null;
    target.dateIcon = null;
    target.llMain = null;
  }
}
