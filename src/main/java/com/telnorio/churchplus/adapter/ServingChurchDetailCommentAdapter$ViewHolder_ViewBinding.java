/*
 * Connects the four view fields of a ServingChurchDetailCommentAdapter.ViewHolder to views found
 * by id in a comment row, and clears them again in unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ServingChurchDetailCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServingChurchDetailCommentAdapter.ViewHolder target;

  @UiThread
  public ServingChurchDetailCommentAdapter$ViewHolder_ViewBinding(
      ServingChurchDetailCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes this lookup throw when the holder is built.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServingChurchDetailCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind call fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.txtDate = null;
    target.imgMore = null;
    target.txtUserName = null;
    target.txtComment = null;
  }
}
