/*
 * Fills the view fields of a SundayServiceSpeakerAdapter.ViewHolder from one inflated row and can
 * later clear them again. The constructor looks up each field by resource id under the source view
 * and casts it to the declared widget class, so every id must exist in the row layout with a
 * matching type. unbind drops the holder reference first and then nulls every field, and it works
 * only once per binding object.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SundayServiceSpeakerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written; it is set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private SundayServiceSpeakerAdapter.ViewHolder target;

  @UiThread
  public SundayServiceSpeakerAdapter$ViewHolder_ViewBinding(SundayServiceSpeakerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is of another
    // class, naming the field in its message, so a layout mismatch fails as soon as the row is
    // created.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgPlaceHolder = Utils.findRequiredViewAsType(source, R.id.imgPlaceHolder, "field 'imgPlaceHolder'", ImageView.class);
    target.imgVideoPlay = Utils.findRequiredViewAsType(source, R.id.imgVideoPlay, "field 'imgVideoPlay'", ImageView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rlVideoView = Utils.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    target.txtSpeaker = Utils.findRequiredViewAsType(source, R.id.txtSpeaker, "field 'txtSpeaker'", TextView.class);
    target.txtCommentCount = Utils.findRequiredViewAsType(source, R.id.txtCommentCount, "field 'txtCommentCount'", TextView.class);
    target.lblComment = Utils.findRequiredViewAsType(source, R.id.lblComment, "field 'lblComment'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.rlMainSunday = Utils.findRequiredViewAsType(source, R.id.rlMainSunday, "field 'rlMainSunday'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SundayServiceSpeakerAdapter.ViewHolder target = this.target;
    // Reading and clearing the reference before touching the fields means a repeated unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder no longer points at the row's views; any code reading these fields
    // later gets null.
    target.txtChurchTitle = null;
    target.txtDate = null;
    target.imgPlaceHolder = null;
    target.imgVideoPlay = null;
    target.progress = null;
    target.rlVideoView = null;
    target.txtSpeaker = null;
    target.txtCommentCount = null;
    target.lblComment = null;
    target.llComment = null;
    target.rlMainSunday = null;
  }
}
