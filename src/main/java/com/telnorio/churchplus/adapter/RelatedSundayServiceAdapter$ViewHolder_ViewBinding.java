/*
 * Resolves the eight views of a related Sunday-service row by id into the row holder's fields and
 * nulls them all on unbind. Every lookup is required, so the row layout must contain each id with
 * the matching widget type or construction throws. unbind may run once; a second call throws
 * because target is already cleared.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class RelatedSundayServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedSundayServiceAdapter.ViewHolder target;

  public RelatedSundayServiceAdapter$ViewHolder_ViewBinding(
      RelatedSundayServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgPlaceHolder, "field 'imgPlaceHolder'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgVideoPlay, "field 'imgVideoPlay'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    target.txtSpeaker = Utils.findRequiredViewAsType(source, R.id.txtSpeaker, "field 'txtSpeaker'", TextView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rlMain, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RelatedSundayServiceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what lets a repeat unbind be detected and
    // rejected.
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.imgPlaceHolder = null;
    target.imgVideoPlay = null;
    target.progress = null;
    target.rlVideoView = null;
    target.txtSpeaker = null;
    target.rlMain = null;
  }
}
