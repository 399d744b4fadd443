/*
 * Fills and clears the seven view fields of a BecomeFollowerAdapter row holder. The constructor
 * looks each id up in the row view and stores it cast to its declared type. unbind sets every
 * field back to null. unbind may run only once, because it drops its target on the first call.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BecomeFollowerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BecomeFollowerAdapter.ViewHolder target;

  public BecomeFollowerAdapter$ViewHolder_ViewBinding(BecomeFollowerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BecomeFollowerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first is what makes a second unbind call throw.
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.txtCommentCount = null;
    target.lblComment = null;
    target.llComment = null;
  }
}
