/*
 * Finds the image and the three text views of a material row and stores them in the holder; unbind
 * clears all four and the held target.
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

public class SpiritualMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualMaterialAdapter.ViewHolder target;

  @UiThread
  public SpiritualMaterialAdapter$ViewHolder_ViewBinding(SpiritualMaterialAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view is of another
    // class.
    target.imgSpiritual = Utils.findRequiredViewAsType(source, R.id.imgSpiritual, "field 'imgSpiritual'", ImageView.class);
    target.txtMaterialName = Utils.findRequiredViewAsType(source, R.id.txtMaterialName, "field 'txtMaterialName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualMaterialAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSpiritual = null;
    target.txtMaterialName = null;
    target.txtDesc = null;
    target.txtProvider = null;
  }
}
