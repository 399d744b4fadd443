/*
 * Connects PreyForCommunityChurchFragment's view fields to the views under a root view and wires
 * its click handler. The constructor looks up each required id, casts it to the field's type and
 * assigns it. imgBack and txtActivityTitle each get a debouncing listener that calls
 * onViewClicked. Those two views are kept in fields so unbind can detach their listeners. unbind
 * nulls every bound field and may run once; a second call throws IllegalStateException.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telnorio.churchplus.R;

public class PreyForCommunityChurchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private PreyForCommunityChurchFragment target;

  /**
   * Holds the back-icon view so unbind can remove its click listener.
   */
  private View view2131230910;

  private View view2131231360;

  public PreyForCommunityChurchFragment_ViewBinding(final PreyForCommunityChurchFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. The message names both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view2131230910 = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so one quick
    // double tap pops the back stack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views get no listener, so lookup and cast happen in one step.
    target.cvTitle = Utils.findRequiredViewAsType(source, R.id.cvTitle, "field 'cvTitle'", CardView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PreyForCommunityChurchFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the view fields it has
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtActivityTitle = null;
    target.cvTitle = null;
    target.tabs = null;
    target.viewPager = null;

    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
  }
}
