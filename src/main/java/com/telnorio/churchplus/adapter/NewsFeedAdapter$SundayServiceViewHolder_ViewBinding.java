/*
 * Wires the ten views of a SundayServiceViewHolder row to that holder's fields and releases them
 * again. The holder's ButterKnife.bind call builds this object, and its constructor resolves each
 * id against the root view passed as source. unbind writes null back into the same ten fields, and
 * once target is gone the instance cannot be used again.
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

public class NewsFeedAdapter$SundayServiceViewHolder_ViewBinding implements Unbinder {
  private NewsFeedAdapter.SundayServiceViewHolder target;

  public NewsFeedAdapter$SundayServiceViewHolder_ViewBinding(
      NewsFeedAdapter.SundayServiceViewHolder target, View source) {
    this.target = target;

    // Every id here is required: a missing view, or one of another class, raises an error quoting
    // the field text. The layout must therefore hold the placeholder image, play icon, progress
    // bar and rlMainSunday container as well as the text views.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgPlaceHolder, "field 'imgPlaceHolder'", ImageView.class);
    target.txtSpeaker = Utils.findRequiredViewAsType(source, R.id.txtSpeaker, "field 'txtSpeaker'", TextView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgVideoPlay, "field 'imgVideoPlay'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    // rlMainSunday is the container that onBindViewHolder makes clickable for the whole row.
    target.rlMainSunday = Utils.findRequiredViewAsType(source, R.id.rlMainSunday, "field 'rlMainSunday'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsFeedAdapter.SundayServiceViewHolder target = this.target;
    // A second unbind throws instead of passing silently, since the first one nulled target.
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
  }
}
