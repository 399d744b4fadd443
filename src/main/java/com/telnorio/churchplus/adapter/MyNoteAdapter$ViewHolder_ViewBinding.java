/*
 * Fills the note ViewHolder's date, title and text TextViews and its more ImageView from the row
 * view, and nulls them all on unbind.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class MyNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNoteAdapter.ViewHolder target;

  public MyNoteAdapter$ViewHolder_ViewBinding(
      MyNoteAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and it names the field
    // in the message.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoteAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.imgMore = null;
    target.txtTitle = null;
    target.txtDesc = null;
  }
}
