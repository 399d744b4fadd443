/*
 * Links JoinTeamFragment's fields to views in the inflated layout and sends both clickable views
 * to the fragment's onViewClicked. The clickable views are also kept here so that unbind can
 * detach their listeners, and unbind may run only once.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Holds the views of JoinTeamFragment; back and join go to onViewClicked(View).
 */
public class JoinTeamFragment_ViewBinding implements Unbinder {
  private JoinTeamFragment target;

  private View imgBackView;

  private View txtJoinView;

  public JoinTeamFragment_ViewBinding(final JoinTeamFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in the error.
    target.txtTeamTitle = Utils.findRequiredViewAsType(source, R.id.txtTeamTitle, "field 'txtTeamTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtJoin, "field 'txtJoin' and method 'onViewClicked'");
    target.txtJoin = Utils.castView(view, R.id.txtJoin, "field 'txtJoin'", TextView.class);
    txtJoinView = view;
    // The debouncing listener drops clicks that follow in quick succession, so one double tap does
    // not open the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinTeamFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTeamTitle = null;
    target.txtDescription = null;
    target.txtJoin = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtJoinView.setOnClickListener(null);
    txtJoinView = null;
  }
}
