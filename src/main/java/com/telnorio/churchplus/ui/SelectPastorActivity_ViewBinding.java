/*
 * Connects five view fields of SelectPastorActivity to views found under a root view, and sends
 * clicks on the submit text to the activity's onViewClicked. The constructor looks up each view by
 * id as required, so a missing or wrongly typed view fails at bind time. unbind clears the
 * activity's fields and detaches the submit listener, and a second call throws.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SelectPastorActivity_ViewBinding implements Unbinder {
  private SelectPastorActivity target;

  /**
   * The submit view has no field in the activity, so this reference is the only way for unbind to
   * detach its click listener.
   */
  private View view7f0802f9;

  public SelectPastorActivity_ViewBinding(SelectPastorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectPastorActivity_ViewBinding(final SelectPastorActivity target, View source) {
    this.target = target;

    View view;
    target.rcylPastors = Utils.findRequiredViewAsType(source, R.id.rcylPastors, "field 'rcylPastors'", RecyclerView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'checkAll'", CheckBox.class);
    target.llPastor = Utils.findRequiredViewAsType(source, R.id.llPastor, "field 'llPastor'", LinearLayout.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
    target.txtPastor = Utils.findRequiredViewAsType(source, R.id.txtPastor, "field 'txtPastor'", TextView.class);
    // Only the click is bound here. The view is looked up for its listener and is not assigned to
    // any activity field.
    view = Utils.findRequiredView(source, R.id.txtSubmit, "method 'onViewClicked'");
    view7f0802f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPastorActivity target = this.target;
    // Clearing target before releasing views makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylPastors = null;
    target.checkAll = null;
    target.llPastor = null;
    target.imgCheck = null;
    target.txtPastor = null;

    view7f0802f9.setOnClickListener(null);
    view7f0802f9 = null;
  }
}
