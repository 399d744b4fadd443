package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NearByChurchNewsFeedAdapter$ServingChurchViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are set; null once unbind has run.
   */
  private NearByChurchNewsFeedAdapter.ServingChurchViewHolder target;

  public NearByChurchNewsFeedAdapter$ServingChurchViewHolder_ViewBinding(
      NearByChurchNewsFeedAdapter.ServingChurchViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises
    // IllegalStateException that names the quoted field, so the row layout must define all eight
    // ids with these types.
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
    NearByChurchNewsFeedAdapter.ServingChurchViewHolder target = this.target;
    // Guards against a second unbind.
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
