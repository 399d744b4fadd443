/*
 * Binds the subscribe form's views from the layout inflated in
 * SpiritualitySubscribeFragment.onCreateView, where ButterKnife.bind creates this object and
 * onDestroyView calls unbind. The constructor fills fourteen fragment fields. Six of them
 * (imgBack, txtTitle, llSubscribe, rlStartDate, rlDailySpiritualRemimder, rlNotifyTime) get a
 * listener that forwards to onViewClicked, which branches on the view id. unbind nulls the fields
 * and detaches the six listeners, and throws if run twice.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualitySubscribeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and used as the marker that the bindings are gone.
   */
  private SpiritualitySubscribeFragment target;

  /**
   * The six view fields hold the clickable views only so unbind can remove their listeners once
   * the fragment fields are null. Each is assigned where its view is bound, not in declaration
   * order.
   */
  private View view7f0a00fe;

  private View view7f0a04ce;

  private View view7f0a0461;

  private View view7f0a0501;

  private View view7f0a0500;

  private View view7f0a04fd;

  public SpiritualitySubscribeFragment_ViewBinding(final SpiritualitySubscribeFragment target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are looked up untyped, cast into the fragment field, kept, and then given a
    // listener. The quoted text names the field and method in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a00fe = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so a double tap on llSubscribe, for
    // example, starts only one validation and API call.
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
    // Views without click handling are found and cast in one call and are not kept for unbind.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    view7f0a0461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtStartDate = Utils.findRequiredViewAsType(source, R.id.txtStartDate, "field 'txtStartDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlStartDate, "field 'rlStartDate' and method 'onViewClicked'");
    target.rlStartDate = Utils.castView(view, R.id.rlStartDate, "field 'rlStartDate'", RelativeLayout.class);
    // rlStartDate always gets this listener; the fragment decides in onViewClicked whether to open
    // the date picker.
    view7f0a0500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtDailySpiritualInfo = Utils.findRequiredViewAsType(source, R.id.txtDailySpiritualInfo, "field 'txtDailySpiritualInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlDailySpiritualRemimder, "field 'rlDailySpiritualRemimder' and method 'onViewClicked'");
    target.rlDailySpiritualRemimder = Utils.castView(view, R.id.rlDailySpiritualRemimder, "field 'rlDailySpiritualRemimder'", RelativeLayout.class);
    view7f0a04fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotifyTime, "field 'rlNotifyTime' and method 'onViewClicked'");
    target.rlNotifyTime = Utils.castView(view, R.id.rlNotifyTime, "field 'rlNotifyTime'", RelativeLayout.class);
    view7f0a0501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNotifyTime = Utils.findRequiredViewAsType(source, R.id.txtNotifyTime, "field 'txtNotifyTime'", TextView.class);
    // view1 is a plain View, so it needs no cast; the fragment toggles its visibility together
    // with the notify-time row.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
  }

  @Override
  public void unbind() {
    SpiritualitySubscribeFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.rlNewsFeed = null;
    target.imgAdd = null;
    target.imgArrow = null;
    target.txtSubscribe = null;
    target.llSubscribe = null;
    target.txtStartDate = null;
    target.rlStartDate = null;
    target.txtDailySpiritualInfo = null;
    target.rlDailySpiritualRemimder = null;
    target.rlNotifyTime = null;
    target.txtNotifyTime = null;
    target.view1 = null;

    // Listeners are cleared through the kept references because the fragment fields were nulled
    // above.
    view7f0a00fe.setOnClickListener(null);
    view7f0a00fe = null;
    view7f0a04ce.setOnClickListener(null);
    view7f0a04ce = null;
    view7f0a0461.setOnClickListener(null);
    view7f0a0461 = null;
    view7f0a0500.setOnClickListener(null);
    view7f0a0500 = null;
    view7f0a04fd.setOnClickListener(null);
    view7f0a04fd = null;
    view7f0a0501.setOnClickListener(null);
    view7f0a0501 = null;
  }
}
