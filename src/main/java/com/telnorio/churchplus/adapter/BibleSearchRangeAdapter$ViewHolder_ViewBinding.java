/*
 * Binds a BibleSearchRangeAdapter.ViewHolder to its row: the constructor finds the radio icon, its
 * label and the enclosing LinearLayout by id with type checks and stores them on the holder, and
 * unbind sets them back to null.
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

public class BibleSearchRangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BibleSearchRangeAdapter.ViewHolder target;

  @UiThread
  public BibleSearchRangeAdapter$ViewHolder_ViewBinding(BibleSearchRangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type stops construction with an error naming the field.
    target.imgRadioButton = Utils.findRequiredViewAsType(source, R.id.imgRadioButton, "field 'imgRadioButton'", ImageView.class);
    target.txtRadioButton = Utils.findRequiredViewAsType(source, R.id.txtRadioButton, "field 'txtRadioButton'", TextView.class);
    target.llRBRange = Utils.findRequiredViewAsType(source, R.id.llRBRange, "field 'llRBRange'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleSearchRangeAdapter.ViewHolder target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRadioButton = null;
    target.txtRadioButton = null;
    target.llRBRange = null;
  }
}
