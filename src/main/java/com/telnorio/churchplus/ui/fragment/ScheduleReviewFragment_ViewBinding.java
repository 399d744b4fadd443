/*
 * Connects ScheduleReviewFragment to its inflated layout. The constructor assigns all eight bound
 * fields. imgBack, txtTitle and llSubscribe also get a DebouncingOnClickListener that passes the
 * tapped view to onViewClicked, which tells them apart by id. Those three views are kept in their
 * own fields so unbind can detach the listeners after nulling the fragment's fields.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ScheduleReviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null to detect a second call and throws
   * IllegalStateException.
   */
  private ScheduleReviewFragment target;

  private View imgBackView;

  private View txtTitleView;

  private View llSubscribeView;

  /**
   * A missing required view makes the lookup throw, and the quoted field and method names go into
   * that error message.
   */
  public ScheduleReviewFragment_ViewBinding(final ScheduleReviewFragment target, View source) {
    this.target = target;

    View view;
    target.txtDailySchedule = Utils.findRequiredViewAsType(source, R.id.txtDailySchedule, "field 'txtDailySchedule'", TextView.class);
    target.rcylDaySchedule = Utils.findRequiredViewAsType(source, R.id.rcylDaySchedule, "field 'rcylDaySchedule'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Forwards p0, the tapped view, because one onViewClicked serves all three views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // These four fields are bound without click handling.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    llSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, then the fragment's view fields, then removes each listener and drops the
   * view it was held on.
   */
  @Override
  public void unbind() {
    ScheduleReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDailySchedule = null;
    target.rcylDaySchedule = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.rlNewsFeed = null;
    target.imgAdd = null;
    target.txtSubscribe = null;
    target.llSubscribe = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    llSubscribeView.setOnClickListener(null);
    llSubscribeView = null;
  }
}
