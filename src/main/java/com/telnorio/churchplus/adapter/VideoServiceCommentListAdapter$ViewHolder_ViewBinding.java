/*
 * Copies the four views of a comment row into a comment-list ViewHolder's fields and later clears
 * them. The constructor finds each view by id under the given source view, and ButterKnife's
 * required lookup throws if a view is absent or of the wrong type. unbind nulls the same four
 * fields and may run only once per binding.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class VideoServiceCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoServiceCommentListAdapter.ViewHolder target;

  public VideoServiceCommentListAdapter$ViewHolder_ViewBinding(
      VideoServiceCommentListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoServiceCommentListAdapter.ViewHolder target = this.target;
    // Nulling target first means a second unbind call throws here instead of repeating the clears.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.imgMore = null;
    target.txtUserName = null;
    target.txtComment = null;
  }
}
