package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NearByChurchNewsFeedAdapter$NewsPostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being wired; it becomes null after unbind, marking the bindings as cleared.
   */
  private NearByChurchNewsFeedAdapter.NewsPostViewHolder target;

  public NearByChurchNewsFeedAdapter$NewsPostViewHolder_ViewBinding(
      NearByChurchNewsFeedAdapter.NewsPostViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException, quoting the field text, when the id
    // is missing or the view is not the expected class, so a broken row layout shows up at holder
    // creation.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearByChurchNewsFeedAdapter.NewsPostViewHolder target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.txtCommentCount = null;
    target.lblComment = null;
    target.txtProvider = null;
    target.llComment = null;
  }
}
