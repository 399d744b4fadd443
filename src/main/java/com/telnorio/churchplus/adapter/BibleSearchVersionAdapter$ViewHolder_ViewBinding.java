/*
 * Binds a BibleSearchVersionAdapter.ViewHolder to its row: the constructor finds the radio icon,
 * its label and the clickable LinearLayout by id, checking each type, and stores them on the
 * holder, and unbind releases them.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BibleSearchVersionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BibleSearchVersionAdapter.ViewHolder target;

  @UiThread
  public BibleSearchVersionAdapter$ViewHolder_ViewBinding(
      BibleSearchVersionAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.imgRadioButton = Utils.findRequiredViewAsType(source, R.id.imgRadioButton, "field 'imgRadioButton'", ImageView.class);
    target.txtRadioButton = Utils.findRequiredViewAsType(source, R.id.txtRadioButton, "field 'txtRadioButton'", TextView.class);
    target.llRadioButton = Utils.findRequiredViewAsType(source, R.id.llRadioButton, "field 'llRadioButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleSearchVersionAdapter.ViewHolder target = this.target;
    // Nulling target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRadioButton = null;
    target.txtRadioButton = null;
    target.llRadioButton = null;
  }
}
