/*
 * Binds a BibleVerseListAdapter.ViewHolder to its row: the constructor looks up the verse
 * TextView, the edit icon and the row LinearLayout by id with type checks and stores them on the
 * holder, and unbind nulls them.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BibleVerseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BibleVerseListAdapter.ViewHolder target;

  @UiThread
  public BibleVerseListAdapter$ViewHolder_ViewBinding(BibleVerseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view stops binding with an error naming the field.
    target.txtBibleBook = Utils.findRequiredViewAsType(source, R.id.txtBibleBook, "field 'txtBibleBook'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    target.llRaw = Utils.findRequiredViewAsType(source, R.id.llRaw, "field 'llRaw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleVerseListAdapter.ViewHolder target = this.target;
    // Clearing target first means a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBibleBook = null;
    target.imgEdit = null;
    target.llRaw = null;
  }
}
