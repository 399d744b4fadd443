/*
 * Wires the four TextViews of a ChurchSearchAdapter row holder to their views by id when the
 * holder is bound, and clears them again on unbind. Each lookup fails with a message naming the
 * field if the view is missing or of another type.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ChurchSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChurchSearchAdapter.ViewHolder target;

  public ChurchSearchAdapter$ViewHolder_ViewBinding(ChurchSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtChurchName = Utils.findRequiredViewAsType(source, R.id.txtChurchName, "field 'txtChurchName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtActivity = Utils.findRequiredViewAsType(source, R.id.txtActivity, "field 'txtActivity'", TextView.class);
    target.txtSignup = Utils.findRequiredViewAsType(source, R.id.txtSignup, "field 'txtSignup'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind sets target to null, so a second call throws and each binding can be
    // released only once.
    ChurchSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchName = null;
    target.txtDate = null;
    target.txtActivity = null;
    target.txtSignup = null;
  }
}
