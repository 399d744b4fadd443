/*
 * Looks up the four comment-row views in a holder's item view and stores them in the holder's
 * fields, then clears them again on unbind. The constructor fills every field at once, and unbind
 * may run only once.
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

public class SingleTeamPostDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleTeamPostDetailAdapter.ViewHolder target;

  @UiThread
  public SingleTeamPostDetailAdapter$ViewHolder_ViewBinding(SingleTeamPostDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view is not of the
    // given class, so the row layout must contain all four ids.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txtComment, "field 'txtComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleTeamPostDetailAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set the held target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.imgMore = null;
    target.txtUserName = null;
    target.txtComment = null;
  }
}
