/*
 * Finds the five views of a church prayer row by id, stores them in the holder and releases them
 * on unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class PreyForChurchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private com.telnorio.churchplus.adapter.PreyForChurchAdapter.ViewHolder target;

  public PreyForChurchAdapter$ViewHolder_ViewBinding(PreyForChurchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from the inflated layout, or bound to a view of another type, makes the
    // lookup throw with the field's name in the message.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.txtPreying = Utils.findRequiredViewAsType(source, R.id.txtPreying, "field 'txtPreying'", TextView.class);
  }

  @Override
  public void unbind() {
    PreyForChurchAdapter.ViewHolder target = this.target;
    // Unbind works once; calling it again throws because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.txtPreying = null;
  }
}
