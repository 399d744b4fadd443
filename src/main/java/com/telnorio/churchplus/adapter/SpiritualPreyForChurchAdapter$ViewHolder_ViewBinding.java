/*
 * Binds the five views of a church prayer-request row to the matching fields of
 * SpiritualPreyForChurchAdapter.ViewHolder by resource id, then releases them on unbind. The
 * constructor fills every field in one pass from the inflated row, and unbind nulls them again so
 * the holder stops keeping the views.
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

public class SpiritualPreyForChurchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualPreyForChurchAdapter.ViewHolder target;

  @UiThread
  public SpiritualPreyForChurchAdapter$ViewHolder_ViewBinding(SpiritualPreyForChurchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist in the row as the given view type, and the quoted field
    // name only labels the error raised when it does not.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.txtPreying = Utils.findRequiredViewAsType(source, R.id.txtPreying, "field 'txtPreying'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualPreyForChurchAdapter.ViewHolder target = this.target;
    // The holder reference is cleared before the fields, so a second unbind finds null and throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.txtPreying = null;
  }
}
