/*
 * Fills the bookmark ViewHolder's three TextViews from its row view and clears them again on
 * unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Binds the three bookmark row views.
 */
public class MyBibleBookmarkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBibleBookmarkAdapter.ViewHolder target;

  public MyBibleBookmarkAdapter$ViewHolder_ViewBinding(MyBibleBookmarkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error.
    target.txtBook = Utils.findRequiredViewAsType(source, R.id.txtBook, "field 'txtBook'", TextView.class);
    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txtChapter, "field 'txtChapter'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBibleBookmarkAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row views.
    target.txtBook = null;
    target.txtChapter = null;
    target.txtDesc = null;
  }
}
