/*
 * Connects the fourteen view fields of a SingleTeamDetailAdapter.ViewHolder to views in a
 * team-post row, and clears them in unbind. The constructor throws unless every id is found with
 * the declared type, and each binding can be cleared only once.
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

public class SingleTeamDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding filled. unbind sets it to null, which marks the binding
   * as spent.
   */
  private SingleTeamDetailAdapter.ViewHolder target;

  @UiThread
  public SingleTeamDetailAdapter$ViewHolder_ViewBinding(SingleTeamDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the exception thrown when a view is missing, so
    // the failing field can be read from the error message.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
    // The view under imgProfile is cast to CircleImageView, so the layout must use that class for
    // this id or the lookup throws.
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
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Holding the holder in a local lets the method clear its views after the binding has already
    // been marked spent.
    SingleTeamDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views, so a holder kept after unbind no longer holds
    // the view tree.
    target.rlMain = null;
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
    target.imgMore = null;
  }
}
