/*
 * Binds the four views of a comment row (date, more icon, user name and comment text) to the
 * holder by id, and releases them on unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class PreyForChurchCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private com.telnorio.churchplus.adapter.PreyForChurchCommentAdapter.ViewHolder target;

  public PreyForChurchCommentAdapter$ViewHolder_ViewBinding(
      PreyForChurchCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the layout has no such id or the view there is
    // of a different type.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    PreyForChurchCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.imgMore = null;
    target.txtUserName = null;
    target.txtComment = null;
  }
}
