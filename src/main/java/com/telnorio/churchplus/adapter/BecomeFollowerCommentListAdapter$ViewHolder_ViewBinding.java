/*
 * Fills and clears the four view fields (date, more icon, user name, comment) of a
 * BecomeFollowerCommentListAdapter row holder. The constructor looks each id up in the row view
 * and requires it to exist with the declared type. unbind nulls them all after checking that it
 * has not already run.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BecomeFollowerCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BecomeFollowerCommentListAdapter.ViewHolder target;

  public BecomeFollowerCommentListAdapter$ViewHolder_ViewBinding(
      BecomeFollowerCommentListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    BecomeFollowerCommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind call throw above.
    this.target = null;

    target.txtDate = null;
    target.imgMore = null;
    target.txtUserName = null;
    target.txtComment = null;
  }
}
