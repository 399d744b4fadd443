/*
 * Looks up the four views of a prayer-event row by resource id and stores them in
 * SpiritualityMenuPrayEventAdapter.ViewHolder, then releases them on unbind. The constructor fills
 * every field at once, and unbind first drops the stored holder so a repeated call throws, then
 * nulls each view.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualityMenuPrayEventAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualityMenuPrayEventAdapter.ViewHolder target;

  @UiThread
  public SpiritualityMenuPrayEventAdapter$ViewHolder_ViewBinding(
      SpiritualityMenuPrayEventAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails at once with the quoted field name in the error if the id is absent from the row or is
    // not of the requested type.
    target.imgReadingPlan = Utils.findRequiredViewAsType(source, R.id.imgReadingPlan, "field 'imgReadingPlan'", ImageView.class);
    target.rlPrayEvent = Utils.findRequiredViewAsType(source, R.id.rlPrayEvent, "field 'rlPrayEvent'", RelativeLayout.class);
    target.txtTeamCount = Utils.findRequiredViewAsType(source, R.id.txtTeamCount, "field 'txtTeamCount'", TextView.class);
    target.txtChurchCount = Utils.findRequiredViewAsType(source, R.id.txtChurchCount, "field 'txtChurchCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualityMenuPrayEventAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgReadingPlan = null;
    target.rlPrayEvent = null;
    target.txtTeamCount = null;
    target.txtChurchCount = null;
  }
}
