/*
 * Binds the seven views of a NewsPostViewHolder row to its fields and clears them again.
 * ButterKnife.bind in the holder's constructor creates this instance, which resolves every id
 * against the source root. unbind writes null back into the same fields, after which the instance
 * holds no target.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NewsFeedAdapter$NewsPostViewHolder_ViewBinding implements Unbinder {
  private NewsFeedAdapter.NewsPostViewHolder target;

  public NewsFeedAdapter$NewsPostViewHolder_ViewBinding(
      NewsFeedAdapter.NewsPostViewHolder target, View source) {
    this.target = target;

    // All seven ids are required: a missing view or a view of the wrong class raises an error that
    // names the field quoted here.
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
    NewsFeedAdapter.NewsPostViewHolder target = this.target;
    // Clearing target before the fields means a repeated unbind is detected and rejected instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
