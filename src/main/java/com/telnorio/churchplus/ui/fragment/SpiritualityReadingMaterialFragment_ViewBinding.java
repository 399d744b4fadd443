/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout. It sends
 * clicks on imgBack, txtTitle and llReadingComplete to onViewClicked through debouncing listeners.
 * The constructor runs when ButterKnife.bind is called. Unbind clears the fields and listeners and
 * may run only once.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualityReadingMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which makes a second unbind detectable.
   */
  private SpiritualityReadingMaterialFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View view7f0800be;

  private View view7f080154;

  private View view7f080301;

  public SpiritualityReadingMaterialFragment_ViewBinding(
      final SpiritualityReadingMaterialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the layout has no such
    // id; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0800be = view;
    // The debouncing wrapper filters out rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view7f080301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and cast in one step.
    target.imgMaterial = Utils.findRequiredViewAsType(source, R.id.imgMaterial, "field 'imgMaterial'", ImageView.class);
    target.txtMaterialName = Utils.findRequiredViewAsType(source, R.id.txtMaterialName, "field 'txtMaterialName'", TextView.class);
    target.txtMaterialContent = Utils.findRequiredViewAsType(source, R.id.txtMaterialContent, "field 'txtMaterialContent'", TextView.class);
    target.scrlMaterialContent = Utils.findRequiredViewAsType(source, R.id.scrlMaterialContent, "field 'scrlMaterialContent'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.llReadingComplete, "field 'llReadingComplete' and method 'onViewClicked'");
    target.llReadingComplete = Utils.castView(view, R.id.llReadingComplete, "field 'llReadingComplete'", LinearLayout.class);
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SpiritualityReadingMaterialFragment target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.imgMaterial = null;
    target.txtMaterialName = null;
    target.txtMaterialContent = null;
    target.scrlMaterialContent = null;
    target.llReadingComplete = null;
    target.expandList = null;

    // Removing the listeners means the views no longer hold the fragment through the click
    // callbacks.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
  }
}
