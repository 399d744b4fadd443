/*
 * Binds the eleven views of a VideoServiceViewHolder row to that holder and later clears them.
 * ButterKnife.bind in the holder's constructor creates this instance, whose constructor looks up
 * each id under the source root and stores the typed result in the holder's field. unbind nulls
 * the same eleven fields and forgets the target, so binding and unbinding happen at most once per
 * instance.
 */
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

public class NewsFeedAdapter$VideoServiceViewHolder_ViewBinding implements Unbinder {
  private NewsFeedAdapter.VideoServiceViewHolder target;

  public NewsFeedAdapter$VideoServiceViewHolder_ViewBinding(
      NewsFeedAdapter.VideoServiceViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view is not the requested class,
    // construction fails with an error naming the quoted field.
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
    // rlMain is the container that onBindViewHolder tags with the position and makes clickable.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsFeedAdapter.VideoServiceViewHolder target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException instead of a second
    // pass over already cleared fields.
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
  }
}
