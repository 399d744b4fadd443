/*
 * Binds the five views of a reading-plan row into EditMyReadingPlanAdapter.ViewHolder and later
 * clears them. ButterKnife.bind in the holder's constructor creates this object, which looks each
 * view up by id in the row and stores it in the holder's package-visible field; unbind undoes this
 * once.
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

public class EditMyReadingPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditMyReadingPlanAdapter.ViewHolder target;

  @UiThread
  public EditMyReadingPlanAdapter$ViewHolder_ViewBinding(EditMyReadingPlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an error naming the quoted field if the id is missing from the row layout
    // or the view has another type, so the layout must carry all five ids.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.txtReadingPlanName = Utils.findRequiredViewAsType(source, R.id.txtReadingPlanName, "field 'txtReadingPlanName'", TextView.class);
    target.txtCompleteDays = Utils.findRequiredViewAsType(source, R.id.txtCompleteDays, "field 'txtCompleteDays'", TextView.class);
    target.txtPlanProvider = Utils.findRequiredViewAsType(source, R.id.txtPlanProvider, "field 'txtPlanProvider'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMyReadingPlanAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.txtReadingPlanName = null;
    target.txtCompleteDays = null;
    target.txtPlanProvider = null;
    target.rlMain = null;
  }
}
