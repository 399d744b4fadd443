/*
 * Stores and clears the one txtChapterTitle text view of a BibleBookListAdpater row holder. The
 * constructor requires the id to exist as a TextView. unbind nulls the field and throws if it is
 * called a second time.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BibleBookListAdpater$ViewHolder_ViewBinding implements Unbinder {
  private BibleBookListAdpater.ViewHolder target;

  public BibleBookListAdpater$ViewHolder_ViewBinding(BibleBookListAdpater.ViewHolder target,
      View source) {
    this.target = target;

    target.txtChapterTitle = Utils.findRequiredViewAsType(source, R.id.txtChapterTitle, "field 'txtChapterTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BibleBookListAdpater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapterTitle = null;
  }
}
