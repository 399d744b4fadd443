/*
 * Binds AddTeamFragment's views by id and routes clicks on the back icon and the title to its
 * onViewClicked. The constructor fills the fragment's view fields and attaches the listeners.
 * unbind reverses both and may run only once.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class AddTeamFragment_ViewBinding implements Unbinder {
  private AddTeamFragment target;

  /**
   * Kept so that unbind can remove the click listeners from these views.
   */
  private View imgBackClickTarget;

  private View txtBecomeFollowerTitleClickTarget;

  public AddTeamFragment_ViewBinding(final AddTeamFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickTarget = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too quickly, so a
    // double tap pops the back stack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBecomeFollowerTitle, "field 'txtBecomeFollowerTitle' and method 'onViewClicked'");
    target.txtBecomeFollowerTitle = Utils.castView(view, R.id.txtBecomeFollowerTitle, "field 'txtBecomeFollowerTitle'", TextView.class);
    txtBecomeFollowerTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.cvAddTeam = Utils.findRequiredViewAsType(source, R.id.cvAddTeam, "field 'cvAddTeam'", CardView.class);
    target.rcylAddTeam = Utils.findRequiredViewAsType(source, R.id.rcylAddTeam, "field 'rcylAddTeam'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddTeamFragment target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtBecomeFollowerTitle = null;
    target.cvAddTeam = null;
    target.rcylAddTeam = null;

    // Removing the listeners drops their references to the fragment.
    imgBackClickTarget.setOnClickListener(null);
    imgBackClickTarget = null;
    txtBecomeFollowerTitleClickTarget.setOnClickListener(null);
    txtBecomeFollowerTitleClickTarget = null;
  }
}
