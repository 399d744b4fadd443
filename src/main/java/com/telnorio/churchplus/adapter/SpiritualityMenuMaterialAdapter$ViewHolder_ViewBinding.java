/*
 * Looks up the five views of a spiritual-material row by resource id and stores them in
 * SpiritualityMenuMaterialAdapter.ViewHolder, then releases them on unbind. The constructor fills
 * all fields in one pass. unbind clears the stored holder first, so a second call sees null and
 * throws, and only then nulls each view field.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualityMenuMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpiritualityMenuMaterialAdapter.ViewHolder target;

  @UiThread
  public SpiritualityMenuMaterialAdapter$ViewHolder_ViewBinding(
      SpiritualityMenuMaterialAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type under it, makes this fail at once with an error
    // naming the quoted field.
    target.imgSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.imgSpiritualMaterial, "field 'imgSpiritualMaterial'", ImageView.class);
    target.lblSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.lblSpiritualMaterial, "field 'lblSpiritualMaterial'", TextView.class);
    target.txtSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.txtSpiritualMaterial, "field 'txtSpiritualMaterial'", TextView.class);
    target.txtMaerialArticle = Utils.findRequiredViewAsType(source, R.id.txtMaerialArticle, "field 'txtMaerialArticle'", TextView.class);
    target.rlSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.rlSpiritualMaterial, "field 'rlSpiritualMaterial'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiritualityMenuMaterialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before the fields are nulled, so after this point the binding counts as cleared even if
    // a later line were to fail.
    this.target = null;

    target.imgSpiritualMaterial = null;
    target.lblSpiritualMaterial = null;
    target.txtSpiritualMaterial = null;
    target.txtMaerialArticle = null;
    target.rlSpiritualMaterial = null;
  }
}
