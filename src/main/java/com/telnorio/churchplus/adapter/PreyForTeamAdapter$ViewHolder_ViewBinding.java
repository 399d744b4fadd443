/*
 * Looks up the thirteen views of a team post row by id, stores them in the holder's fields and
 * releases every one on unbind. The fields cover a round profile picture, the name, date, title
 * and description, the church and prayer images, the prayer button and its section, the count with
 * its label and comment section, and the row's root layout.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreyForTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private com.telnorio.churchplus.adapter.PreyForTeamAdapter.ViewHolder target;

  public PreyForTeamAdapter$ViewHolder_ViewBinding(PreyForTeamAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // imgProfile is requested as a CircleImageView, so the layout must hold that type under this
    // id or the lookup throws.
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
    // rlMain is the row's outer layout; the adapter attaches its row-wide tap listener there.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PreyForTeamAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    // After this point the holder keeps no references to the row's views.
    target.rlMain = null;
  }
}
