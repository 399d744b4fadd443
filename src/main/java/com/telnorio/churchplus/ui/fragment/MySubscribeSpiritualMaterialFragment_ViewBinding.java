/*
 * Finds the RecyclerView that MySubscribeSpiritualMaterialFragment needs, stores it in the
 * fragment, and clears it again on unbind.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Binds the list of MySubscribeSpiritualMaterialFragment.
 */
public class MySubscribeSpiritualMaterialFragment_ViewBinding implements Unbinder {
  private MySubscribeSpiritualMaterialFragment target;

  public MySubscribeSpiritualMaterialFragment_ViewBinding(MySubscribeSpiritualMaterialFragment target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView, so onCreateView can
    // use the field right after binding.
    target.rcylMySubscribeSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.rcylMySubscribeSpiritualMaterial, "field 'rcylMySubscribeSpiritualMaterial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MySubscribeSpiritualMaterialFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylMySubscribeSpiritualMaterial = null;
  }
}
