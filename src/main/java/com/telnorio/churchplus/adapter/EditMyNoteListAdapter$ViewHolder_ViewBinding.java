/*
 * Connects the six fields of an EditMyNoteListAdapter row holder to their views by id and clears
 * them on unbind. The view field is taken as a plain View with no cast. The other fields are
 * checked as ImageView or TextView and fail with a message naming the field if the view is absent
 * or of another type.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class EditMyNoteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditMyNoteListAdapter.ViewHolder target;

  public EditMyNoteListAdapter$ViewHolder_ViewBinding(EditMyNoteListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // After the first unbind, target is null, so a repeat call throws instead of clearing twice.
    EditMyNoteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.txtDate = null;
    target.imgMore = null;
    target.txtTitle = null;
    target.view = null;
    target.txtDesc = null;
  }
}
