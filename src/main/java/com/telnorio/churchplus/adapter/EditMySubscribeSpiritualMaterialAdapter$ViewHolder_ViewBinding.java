/*
 * Binds the five views of a spiritual-material row into
 * EditMySubscribeSpiritualMaterialAdapter.ViewHolder and releases them again. ButterKnife.bind in
 * that holder's constructor creates this object. The constructor fills the fields by id, and
 * unbind sets them back to null once.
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

public class EditMySubscribeSpiritualMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditMySubscribeSpiritualMaterialAdapter.ViewHolder target;

  @UiThread
  public EditMySubscribeSpiritualMaterialAdapter$ViewHolder_ViewBinding(
      EditMySubscribeSpiritualMaterialAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type in the row layout, makes the lookup throw with the
    // quoted field name.
    target.imgSpiritual = Utils.findRequiredViewAsType(source, R.id.imgSpiritual, "field 'imgSpiritual'", ImageView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.txtMaterialName = Utils.findRequiredViewAsType(source, R.id.txtMaterialName, "field 'txtMaterialName'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtProvider = Utils.findRequiredViewAsType(source, R.id.txtProvider, "field 'txtProvider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMySubscribeSpiritualMaterialAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSpiritual = null;
    target.imgCheck = null;
    target.txtMaterialName = null;
    target.txtDesc = null;
    target.txtProvider = null;
  }
}
