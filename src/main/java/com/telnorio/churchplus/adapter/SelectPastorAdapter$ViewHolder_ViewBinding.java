/*
 * Looks up the five views of a pastor row by id into the holder's fields and nulls them on unbind.
 * divider is fetched as a plain View, so any widget type is accepted for it, while the other four
 * must match their declared types or construction throws. unbind may run once; a second call
 * throws because target is already null.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SelectPastorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectPastorAdapter.ViewHolder target;

  public SelectPastorAdapter$ViewHolder_ViewBinding(SelectPastorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llPastor = Utils.findRequiredViewAsType(source, R.id.llPastor, "field 'llPastor'", LinearLayout.class);
    target.checkPastor = Utils.findRequiredViewAsType(source, R.id.checkPastor, "field 'checkPastor'", CheckBox.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.txtPastor = Utils.findRequiredViewAsType(source, R.id.txtPastor, "field 'txtPastor'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectPastorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPastor = null;
    target.checkPastor = null;
    target.divider = null;
    target.imgCheck = null;
    target.txtPastor = null;
  }
}
