/*
 * Looks up the reading-plan fragment's views in an inflated layout and stores nine of them in the
 * fragment's fields. Clicks on four of them (imgBack, txtTitle, txtScheduleReview, llSubscribe) go
 * to the fragment's single onViewClicked handler. The constructor does all the binding at once.
 * unbind later clears those fields and detaches the four listeners, and it may run only once per
 * instance.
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

public class SpiritualityReadingPlanFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks this binding as already released.
   */
  private SpiritualityReadingPlanFragment target;

  /**
   * Each of the four view fields keeps a clickable view only so unbind can remove its listener
   * after the fragment's own field has been nulled.
   */
  private View view7f0a00fe;

  private View view7f0a04ce;

  private View view7f0a0547;

  private View view7f0a0461;

  public SpiritualityReadingPlanFragment_ViewBinding(final SpiritualityReadingPlanFragment target,
      View source) {
    this.target = target;

    View view;
    // The view is fetched untyped first because the same reference is cast into the fragment
    // field, kept for unbind and given a listener. The quoted text names the field and method in
    // the error raised when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a00fe = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. Every listener passes the tapped view so the handler can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view7f0a04ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one call and are not kept for unbind.
    target.txtPlanContent = Utils.findRequiredViewAsType(source, R.id.txtPlanContent, "field 'txtPlanContent'", TextView.class);
    target.txtCompleteDays = Utils.findRequiredViewAsType(source, R.id.txtCompleteDays, "field 'txtCompleteDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtScheduleReview, "field 'txtScheduleReview' and method 'onViewClicked'");
    target.txtScheduleReview = Utils.castView(view, R.id.txtScheduleReview, "field 'txtScheduleReview'", TextView.class);
    view7f0a0547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtPlanProvider = Utils.findRequiredViewAsType(source, R.id.txtPlanProvider, "field 'txtPlanProvider'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    view7f0a0461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCompleteDays = Utils.findRequiredViewAsType(source, R.id.llCompleteDays, "field 'llCompleteDays'", LinearLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpiritualityReadingPlanFragment target = this.target;
    // A second call to unbind fails here instead of touching views of a destroyed layout.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.txtPlanContent = null;
    target.txtCompleteDays = null;
    target.txtScheduleReview = null;
    target.txtPlanProvider = null;
    target.llSubscribe = null;
    target.llCompleteDays = null;
    target.imgAdd = null;

    // Listeners are removed through the kept references, since the fragment fields were nulled
    // above.
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a04ce.setOnClickListener(null);
    view7f0a04ce = null;
    view7f0a0547.setOnClickListener(null);
    view7f0a0547 = null;
    view7f0a0461.setOnClickListener(null);
    view7f0a0461 = null;
  }
}
