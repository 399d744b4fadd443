/*
 * Connects SpiritualityMenuFragment to its layout by filling eleven view fields from ids in
 * source. Three of them, previous, next and txtSubscribePlan, also get debouncing click listeners
 * that all call the same onViewClicked(View), so that method has to tell them apart by the view it
 * receives. The three view7f fields keep those clickable views so unbind can detach their
 * listeners. unbind clears every field on the fragment, then removes the listeners, and throws
 * IllegalStateException if it has already run.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualityMenuFragment_ViewBinding implements Unbinder {
  private SpiritualityMenuFragment target;

  /**
   * One of three holders, each keeping a clickable view so its listener can be removed in unbind.
   */
  private View view7f080197;

  private View view7f080180;

  private View view7f0802fb;

  public SpiritualityMenuFragment_ViewBinding(final SpiritualityMenuFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so that the same View fills the field and also receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.previous, "field 'previous' and method 'onViewClicked'");
    target.previous = Utils.castView(view, R.id.previous, "field 'previous'", RelativeLayout.class);
    view7f080197 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap on
    // previous calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so the shared handler can branch on it.
        target.onViewClicked(p0);
      }
    });
    target.monthtitle = Utils.findRequiredViewAsType(source, R.id.monthtitle, "field 'monthtitle'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RelativeLayout.class);
    view7f080180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // The field gridviewCalender is filled from the id gridview, so renaming either one means
    // changing this lookup.
    target.gridviewCalender = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridviewCalender'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtSubscribePlan, "field 'txtSubscribePlan' and method 'onViewClicked'");
    target.txtSubscribePlan = Utils.castView(view, R.id.txtSubscribePlan, "field 'txtSubscribePlan'", TextView.class);
    view7f0802fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylSpiritualMaterial = Utils.findRequiredViewAsType(source, R.id.rcylSpiritualMaterial, "field 'rcylSpiritualMaterial'", RecyclerView.class);
    target.flContainerSpirituality = Utils.findRequiredViewAsType(source, R.id.flContainerSpirituality, "field 'flContainerSpirituality'", FrameLayout.class);
    target.rcylSpiritualReadingPlan = Utils.findRequiredViewAsType(source, R.id.rcylSpiritualReadingPlan, "field 'rcylSpiritualReadingPlan'", RecyclerView.class);
    target.rcylSpiritualPrayEvent = Utils.findRequiredViewAsType(source, R.id.rcylSpiritualPrayEvent, "field 'rcylSpiritualPrayEvent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SpiritualityMenuFragment target = this.target;
    // Clearing target first turns a second unbind into an immediate error instead of a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previous = null;
    target.monthtitle = null;
    target.txtStatus = null;
    target.next = null;
    target.header = null;
    target.gridviewCalender = null;
    target.txtSubscribePlan = null;
    target.rcylSpiritualMaterial = null;
    target.flContainerSpirituality = null;
    target.rcylSpiritualReadingPlan = null;
    target.rcylSpiritualPrayEvent = null;

    // Listeners are detached only from the three clickable views; the plain lookups never had one.
    view7f080197.setOnClickListener(null);
    view7f080197 = null;
    view7f080180.setOnClickListener(null);
    view7f080180 = null;
    view7f0802fb.setOnClickListener(null);
    view7f0802fb = null;
  }
}
