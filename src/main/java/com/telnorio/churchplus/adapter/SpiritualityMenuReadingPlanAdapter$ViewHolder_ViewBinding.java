/*
 * Looks up the six views of a reading-plan row, including a nested RecyclerView, by resource id
 * and stores them in SpiritualityMenuReadingPlanAdapter.ViewHolder, then releases them on unbind.
 * The constructor fills all fields at once. unbind clears the stored holder first, so a second
 * call throws, and then nulls each view field.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualityMenuReadingPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualityMenuReadingPlanAdapter.ViewHolder target;

  @UiThread
  public SpiritualityMenuReadingPlanAdapter$ViewHolder_ViewBinding(
      SpiritualityMenuReadingPlanAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgReadingPlan = Utils.findRequiredViewAsType(source, R.id.imgReadingPlan, "field 'imgReadingPlan'", ImageView.class);
    target.rlReadingPlan = Utils.findRequiredViewAsType(source, R.id.rlReadingPlan, "field 'rlReadingPlan'", RelativeLayout.class);
    target.txtReadingPlanName = Utils.findRequiredViewAsType(source, R.id.txtReadingPlanName, "field 'txtReadingPlanName'", TextView.class);
    target.txtDay = Utils.findRequiredViewAsType(source, R.id.txtDay, "field 'txtDay'", TextView.class);
    target.txtGenesis = Utils.findRequiredViewAsType(source, R.id.txtGenesis, "field 'txtGenesis'", TextView.class);
    // The nested list must be a RecyclerView in the row layout, or this lookup fails with an error
    // naming the quoted field.
    target.rcylGenesis = Utils.findRequiredViewAsType(source, R.id.rcylGenesis, "field 'rcylGenesis'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualityMenuReadingPlanAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first is what lets the null check above catch a repeated unbind.
    this.target = null;

    target.imgReadingPlan = null;
    target.rlReadingPlan = null;
    target.txtReadingPlanName = null;
    target.txtDay = null;
    target.txtGenesis = null;
    target.rcylGenesis = null;
  }
}
