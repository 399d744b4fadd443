/*
 * Connects a BibleChapterListAdapter.ViewHolder to its row view: the constructor looks up the one
 * TextView by id and stores it on the holder, and unbind later clears that reference again.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BibleChapterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BibleChapterListAdapter.ViewHolder target;

  @UiThread
  public BibleChapterListAdapter$ViewHolder_ViewBinding(BibleChapterListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtBibleBook = Utils.findRequiredViewAsType(source, R.id.txtBibleBook, "field 'txtBibleBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleChapterListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBibleBook = null;
  }
}
