/*
 * Looks up five views in the profile layout. Three of them, the back arrow and the account-info
 * and logout rows, get debounced listeners and are also kept in their own fields. unbind clears
 * the target's five fields before detaching the three listeners, and it can succeed only once per
 * binding.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Binds MyProfileActivity's views and routes its three clickable rows to onViewClicked.
 */
public class MyProfileActivity_ViewBinding implements Unbinder {
  private MyProfileActivity target;

  /**
   * Kept only so unbind can detach the listener; the target's imgBack field is nulled separately.
   */
  private View imgBackClickView;

  private View rlAccountInfoClickView;

  private View rlLogoutClickView;

  public MyProfileActivity_ViewBinding(MyProfileActivity target) {
    // Searches from the decor view, so every view of the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txtMyChurch and txtLogout are bound without listeners; taps on the logout row reach
    // onViewClicked through rlLogout instead.
    target.txtMyChurch = Utils.findRequiredViewAsType(source, R.id.txtMyChurch, "field 'txtMyChurch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAccountInfo, "field 'rlAccountInfo' and method 'onViewClicked'");
    target.rlAccountInfo = Utils.castView(view, R.id.rlAccountInfo, "field 'rlAccountInfo'", RelativeLayout.class);
    rlAccountInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtLogout = Utils.findRequiredViewAsType(source, R.id.txtLogout, "field 'txtLogout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rlLogout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyProfileActivity target = this.target;
    // Calling unbind twice throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtMyChurch = null;
    target.rlAccountInfo = null;
    target.txtLogout = null;
    target.rlLogout = null;

    // The saved views still hold the debounced listeners, so these are cleared explicitly rather
    // than left pointing at the target.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    rlAccountInfoClickView.setOnClickListener(null);
    rlAccountInfoClickView = null;
    rlLogoutClickView.setOnClickListener(null);
    rlLogoutClickView = null;
  }
}
