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

public class NearByChurchNewsFeedAdapter$SundayServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; set to null by unbind so a repeat call is detected.
   */
  private NearByChurchNewsFeedAdapter.SundayServiceViewHolder target;

  public NearByChurchNewsFeedAdapter$SundayServiceViewHolder_ViewBinding(
      NearByChurchNewsFeedAdapter.SundayServiceViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this throw IllegalStateException quoting the
    // field, so the row layout has to contain all eleven ids with matching types.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgPlaceHolder, "field 'imgPlaceHolder'", ImageView.class);
    target.txtSpeaker = Utils.findRequiredViewAsType(source, R.id.txtSpeaker, "field 'txtSpeaker'", TextView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgVideoPlay, "field 'imgVideoPlay'", ImageView.class);
    // The progress bar and play icon bound here are toggled by the adapter while the video
    // thumbnail loads.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlMainSunday = Utils.findRequiredViewAsType(source, R.id.rlMainSunday, "field 'rlMainSunday'", RelativeLayout.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
  }

  @Override
  public void unbind() {
    NearByChurchNewsFeedAdapter.SundayServiceViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.imgPlaceHolder = null;
    target.txtSpeaker = null;
    target.txtCommentCount = null;
    target.lblComment = null;
    target.llComment = null;
    target.imgVideoPlay = null;
    target.progress = null;
    target.rlMainSunday = null;
    target.txtProvider = null;
  }
}
