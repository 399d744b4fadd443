/*
 * Fills the eight view fields of a become-follower row holder from its inflated row and clears
 * them again on request. ButterKnife.bind in the holder's constructor creates this object. The
 * constructor looks up each view by id in the source view and assigns it straight into the holder.
 * unbind later nulls the same fields and drops the holder reference, so it works once per binding.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NearByChurchNewsFeedAdapter$BecomeFollowerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NearByChurchNewsFeedAdapter.BecomeFollowerViewHolder target;

  public NearByChurchNewsFeedAdapter$BecomeFollowerViewHolder_ViewBinding(
      NearByChurchNewsFeedAdapter.BecomeFollowerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // the row or has another view type, so a layout mismatch fails when the holder is created.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
  }

  @Override
  public void unbind() {
    NearByChurchNewsFeedAdapter.BecomeFollowerViewHolder target = this.target;
    // A repeated unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.txtCommentCount = null;
    target.lblComment = null;
    target.llComment = null;
    target.txtProvider = null;
  }
}
