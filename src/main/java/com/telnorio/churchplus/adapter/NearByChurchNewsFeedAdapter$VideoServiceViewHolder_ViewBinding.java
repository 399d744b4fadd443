package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NearByChurchNewsFeedAdapter$VideoServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being populated; becomes null after unbind, which marks the bindings as released.
   */
  private NearByChurchNewsFeedAdapter.VideoServiceViewHolder target;

  public NearByChurchNewsFeedAdapter$VideoServiceViewHolder_ViewBinding(
      NearByChurchNewsFeedAdapter.VideoServiceViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another class, so the video row layout must define all twelve ids.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgPlaceHolder, "field 'imgPlaceHolder'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgVideoPlay, "field 'imgVideoPlay'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    target.txtCategory = Utils.findRequiredViewAsType(source, R.id.txtCategory, "field 'txtCategory'", TextView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    // rlMain is the outer layout that the adapter tags with the row position and gives the shared
    // click listener.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
  }

  @Override
  public void unbind() {
    NearByChurchNewsFeedAdapter.VideoServiceViewHolder target = this.target;
    // Unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.imgPlaceHolder = null;
    target.imgVideoPlay = null;
    target.progress = null;
    target.rlVideoView = null;
    target.txtCategory = null;
    target.txtCommentCount = null;
    target.lblComment = null;
    target.llComment = null;
    target.rlMain = null;
    target.txtProvider = null;
  }
}
