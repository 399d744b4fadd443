/*
 * Wires a ServingChurchViewHolder's seven fields to views found under the row's root and releases
 * them later. The holder's ButterKnife.bind call builds this object, and its constructor resolves
 * each id in turn. unbind nulls the same fields and drops the target, so each instance binds once
 * and unbinds at most once.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NewsFeedAdapter$ServingChurchViewHolder_ViewBinding implements Unbinder {
  private NewsFeedAdapter.ServingChurchViewHolder target;

  public NewsFeedAdapter$ServingChurchViewHolder_ViewBinding(
      NewsFeedAdapter.ServingChurchViewHolder target, View source) {
    this.target = target;

    // These lookups are strict: an absent id, or a view that is not the declared class, stops
    // construction with an error naming the field.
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
    NewsFeedAdapter.ServingChurchViewHolder target = this.target;
    // After the first unbind target is null, so calling it again throws instead of silently doing
    // nothing.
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
