/*
 * Connects DedicationFragment's annotated fields to views in the inflated layout, failing on a
 * missing id or wrong type. It also attaches a debouncing click listener on llMinistryDedication
 * that forwards to onViewClicked. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class DedicationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already cleared.
   */
  private DedicationFragment target;

  /**
   * Kept so unbind can still detach the click listener after the target's field has been nulled.
   */
  private View llMinistryDedicationView;

  public DedicationFragment_ViewBinding(final DedicationFragment target, View source) {
    this.target = target;

    View view;
    target.imgDevote = Utils.findRequiredViewAsType(source, R.id.imgDevote, "field 'imgDevote'", ImageView.class);
    target.imgBackd = Utils.findRequiredViewAsType(source, R.id.imgBackd, "field 'imgBackd'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDedication = Utils.findRequiredViewAsType(source, R.id.txtDedication, "field 'txtDedication'", TextView.class);
    // Looked up once as a plain View, so the same instance serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.llMinistryDedication, "field 'llMinistryDedication' and method 'onViewClicked'");
    target.llMinistryDedication = Utils.castView(view, R.id.llMinistryDedication, "field 'llMinistryDedication'", LinearLayout.class);
    llMinistryDedicationView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not push two
    // fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DedicationFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDevote = null;
    target.imgBackd = null;
    target.txtTitle = null;
    target.txtDedication = null;
    target.llMinistryDedication = null;

    // Removing the listener drops the anonymous class's reference to the target fragment.
    llMinistryDedicationView.setOnClickListener(null);
    llMinistryDedicationView = null;
  }
}
