/*
 * Looks up four views of a note row by resource id, stores them in the holder's fields and clears
 * them again on unbind; the constructor must run on the row's root view before the holder is used.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class OtherRelatedNoteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private com.telnorio.churchplus.adapter.OtherRelatedNoteListAdapter.ViewHolder target;

  public OtherRelatedNoteListAdapter$ViewHolder_ViewBinding(
      OtherRelatedNoteListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks the id or holds a view
    // of another type there.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.imgMore, "field 'imgMore'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    OtherRelatedNoteListAdapter.ViewHolder target = this.target;
    // Unbind works only once; a second call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.imgMore = null;
    target.txtTitle = null;
    target.txtDesc = null;
  }
}
