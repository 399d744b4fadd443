/*
 * Connects SpiritualMaterialPrayEventFragment to its inflated layout. It fills the fragment's four
 * view fields. The back image and the title also get click listeners that call the fragment's
 * argument-less onViewClicked, so both act the same. The tabs and pager are only looked up.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnorio.churchplus.R;

/**
 * Binds the views and click handlers of SpiritualMaterialPrayEventFragment; unbind must run once per
 * bind.
 */
public class SpiritualMaterialPrayEventFragment_ViewBinding implements Unbinder {
  private SpiritualMaterialPrayEventFragment target;

  /**
   * Held only so unbind can clear this view's listener.
   */
  private View imgBackClickView;

  private View txtActivityTitleClickView;

  public SpiritualMaterialPrayEventFragment_ViewBinding(final SpiritualMaterialPrayEventFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, so both clickable views lead to the same action.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    txtActivityTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Checks both existence and type; a missing id or a wrong widget class fails here.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpiritualMaterialPrayEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw, as this one would on a second call.
    this.target = null;

    target.imgBack = null;
    target.txtActivityTitle = null;
    target.tabs = null;
    target.viewPager = null;

    // Removing the listeners drops the references they capture to the fragment.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    txtActivityTitleClickView.setOnClickListener(null);
    txtActivityTitleClickView = null;
  }
}
