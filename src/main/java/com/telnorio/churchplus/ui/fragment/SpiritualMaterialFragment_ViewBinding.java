/*
 * Connects SpiritualMaterialFragment to its inflated layout. The constructor looks up each view by
 * id and stores it in the fragment's field. For the back image, the title and the
 * other-church-material text, it also keeps the view and installs a click listener that hands the
 * clicked view to the fragment's onViewClicked. unbind undoes all of this once the fragment's view
 * is gone.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind can be detected and rejected.
   */
  private SpiritualMaterialFragment target;

  /**
   * Kept only so unbind can remove the click listener; the recycler view gets no listener, so it
   * has no such field.
   */
  private View imgBacksmView;

  private View txtTitleView;

  private View txtOtherChurchMaterialView;

  public SpiritualMaterialFragment_ViewBinding(final SpiritualMaterialFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks the id, and the description string names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.imgBacksm, "field 'imgBacksm' and method 'onViewClicked'");
    target.imgBacksm = Utils.castView(view, R.id.imgBacksm, "field 'imgBacksm'", ImageView.class);
    imgBacksmView = view;
    // The debouncing listener drops a repeated click until the main thread re-arms it, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view itself is passed, so the fragment's one handler can tell the three views apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOtherChurchMaterial, "field 'txtOtherChurchMaterial' and method 'onViewClicked'");
    target.txtOtherChurchMaterial = Utils.castView(view, R.id.txtOtherChurchMaterial, "field 'txtOtherChurchMaterial'", TextView.class);
    txtOtherChurchMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.rcylSpiritualMaterial, "field 'rcylSpiritualMaterial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpiritualMaterialFragment target = this.target;
    // Only the first unbind call finds a target; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBacksm = null;
    target.txtTitle = null;
    target.txtOtherChurchMaterial = null;
    target.rcylSpiritualMaterial = null;

    // The listeners capture target, so clearing them stops these views from keeping the fragment
    // alive.
    imgBacksmView.setOnClickListener(null);
    imgBacksmView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    txtOtherChurchMaterialView.setOnClickListener(null);
    txtOtherChurchMaterialView = null;
  }
}
