/*
 * Binds the notification list layout into a NotificationFragment. The back image and the title
 * both call its no-argument onViewClicked. The card, the recycler view and the root layout are
 * looked up and cast into its fields. unbind nulls those five fields and detaches the two click
 * listeners, and it throws if called a second time.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NotificationFragment_ViewBinding implements Unbinder {
  private NotificationFragment target;

  private View imgBackView;

  private View txtTitleView;

  /**
   * Every id here must exist in source with the right widget class, or the lookup throws and names
   * the field. The listeners drop the clicked view because the fragment's handler takes no
   * argument.
   */
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.rcylNotification = Utils.findRequiredViewAsType(source, R.id.rcylNotification, "field 'rcylNotification'", RecyclerView.class);
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind throw at the check above.
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.rlNewsFeed = null;
    target.rcylNotification = null;
    target.rlNotification = null;

    // The two views kept at bind time are needed here because the target's fields were already
    // nulled above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
  }
}
