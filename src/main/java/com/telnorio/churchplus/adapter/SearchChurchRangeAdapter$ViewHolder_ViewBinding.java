/*
 * Finds the radio icon, the range label and the row container of a church-range row by id and
 * stores them in the holder. unbind nulls them and may run only once; a second call throws because
 * target is already null.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SearchChurchRangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchChurchRangeAdapter.ViewHolder target;

  public SearchChurchRangeAdapter$ViewHolder_ViewBinding(SearchChurchRangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a widget of another type makes construction
    // throw with the field named in the message.
    target.imgRadioButton = Utils.findRequiredViewAsType(source, R.id.imgRadioButton, "field 'imgRadioButton'", ImageView.class);
    target.txtRadioButton = Utils.findRequiredViewAsType(source, R.id.txtRadioButton, "field 'txtRadioButton'", TextView.class);
    target.llRBRange = Utils.findRequiredViewAsType(source, R.id.llRBRange, "field 'llRBRange'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchChurchRangeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRadioButton = null;
    target.txtRadioButton = null;
    target.llRBRange = null;
  }
}
