/*
 * Connects a BecomeFollowerViewHolder to the views inside one inflated row and later disconnects
 * it. The holder's ButterKnife.bind call creates this object, and its constructor looks up each id
 * under the source view and writes the result into the holder's package-visible field. unbind then
 * nulls those same seven fields, and the cleared target marks the binding as spent.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NewsFeedAdapter$BecomeFollowerViewHolder_ViewBinding implements Unbinder {
  private NewsFeedAdapter.BecomeFollowerViewHolder target;

  public NewsFeedAdapter$BecomeFollowerViewHolder_ViewBinding(
      NewsFeedAdapter.BecomeFollowerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // text appears in that error, so a faulty layout fails when the holder is built, not on first
    // use.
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
    NewsFeedAdapter.BecomeFollowerViewHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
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
