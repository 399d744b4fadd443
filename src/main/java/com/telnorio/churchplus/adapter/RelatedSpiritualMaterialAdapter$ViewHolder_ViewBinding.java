/*
 * Looks up the two text views of a related-material row by id and stores them in the row holder's
 * fields, then clears them on unbind. Construction must come before unbind, and unbind works only
 * once: a second call finds target null and throws.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class RelatedSpiritualMaterialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RelatedSpiritualMaterialAdapter.ViewHolder target;

  public RelatedSpiritualMaterialAdapter$ViewHolder_ViewBinding(
      RelatedSpiritualMaterialAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type makes construction throw
    // with the field named in the message.
    target.txtMaterialName = Utils.findRequiredViewAsType(source, R.id.txtMaterialName, "field 'txtMaterialName'", TextView.class);
    target.txtArticleTitle = Utils.findRequiredViewAsType(source, R.id.txtArticleTitle, "field 'txtArticleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RelatedSpiritualMaterialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMaterialName = null;
    target.txtArticleTitle = null;
  }
}
