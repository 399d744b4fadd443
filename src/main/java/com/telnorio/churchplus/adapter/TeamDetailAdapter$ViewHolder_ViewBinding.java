/*
 * Connects a TeamDetailAdapter.ViewHolder to the views of one row and later disconnects it. In the
 * constructor, each field is found by its resource id under source and cast to its declared class,
 * including a CircleImageView for the profile picture, so the row layout must contain every one of
 * these ids with a matching type. unbind clears the stored holder and then sets every field to
 * null, and it may be called only once.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TeamDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value here means the bindings were already
   * released.
   */
  private TeamDetailAdapter.ViewHolder target;

  @UiThread
  public TeamDetailAdapter$ViewHolder_ViewBinding(TeamDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw with the quoted
    // field name, so such a layout change fails when the holder is built rather than later in
    // onBindViewHolder.
    target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.imgPrey = Utils.findRequiredViewAsType(source, R.id.imgPrey, "field 'imgPrey'", ImageView.class);
    target.txtPreying = Utils.findRequiredViewAsType(source, R.id.txtPreying, "field 'txtPreying'", TextView.class);
    target.llPreySection = Utils.findRequiredViewAsType(source, R.id.llPreySection, "field 'llPreySection'", LinearLayout.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamDetailAdapter.ViewHolder target = this.target;
    // Clearing the reference before the fields turns any second unbind into an
    // IllegalStateException instead of a repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder stops referencing the row's views; anything reading them
    // afterwards sees null.
    target.imgProfile = null;
    target.txtUserName = null;
    target.txtDate = null;
    target.txtTitle = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.imgPrey = null;
    target.txtPreying = null;
    target.llPreySection = null;
    target.txtCommentCount = null;
    target.lblComment = null;
    target.llComment = null;
    target.rlMain = null;
  }
}
