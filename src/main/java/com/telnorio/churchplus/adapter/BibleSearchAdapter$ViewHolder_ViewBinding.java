/*
 * Binds a BibleSearchAdapter.ViewHolder to its row view: the constructor finds three TextViews and
 * a RelativeLayout by id, checking each view's type, and stores them on the holder, and unbind
 * releases them.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BibleSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BibleSearchAdapter.ViewHolder target;

  @UiThread
  public BibleSearchAdapter$ViewHolder_ViewBinding(BibleSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from the row layout or
    // belongs to a view of another type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtProduces = Utils.findRequiredViewAsType(source, R.id.txtProduces, "field 'txtProduces'", TextView.class);
    target.rl_bible_search = Utils.findRequiredViewAsType(source, R.id.rl_bible_search, "field 'rl_bible_search'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BibleSearchAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.txtProduces = null;
    target.rl_bible_search = null;
  }
}
