/*
 * Binds the five views of an EditMyBibleBookmarkAdapter row holder by id, checking each view's
 * type, and releases them on unbind. A missing or mistyped view makes construction fail with a
 * message naming the field.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class EditMyBibleBookmarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EditMyBibleBookmarkAdapter.ViewHolder target;

  public EditMyBibleBookmarkAdapter$ViewHolder_ViewBinding(
      EditMyBibleBookmarkAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.txtBook = Utils.findRequiredViewAsType(source, R.id.txtBook, "field 'txtBook'", TextView.class);
    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txtChapter, "field 'txtChapter'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before the field is nulled, so the holder's fields can still be
    // cleared while a repeat call throws.
    EditMyBibleBookmarkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCheck = null;
    target.txtBook = null;
    target.txtChapter = null;
    target.imgArrow = null;
    target.txtDesc = null;
  }
}
