/*
 * Connects SingleTeamDetailFragment's bound view fields to the inflated layout and routes clicks
 * on the back arrow, title and add row to its onViewClicked. The constructor does all lookups,
 * failing if a required view is missing, and keeps the three clickable views so their listeners
 * can be removed later. unbind undoes this in a single allowed call.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SingleTeamDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SingleTeamDetailFragment target;

  /**
   * These three clickable views are kept only so unbind can detach their listeners.
   */
  private View imgBackView;

  private View txtTeamTitleView;

  private View llAddPostOrPreyEventView;

  public SingleTeamDetailFragment_ViewBinding(final SingleTeamDetailFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent, ButterKnife raises an error using this description of the field and
    // method.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTeamTitle, "field 'txtTeamTitle' and method 'onViewClicked'");
    target.txtTeamTitle = Utils.castView(view, R.id.txtTeamTitle, "field 'txtTeamTitle'", TextView.class);
    txtTeamTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without click handlers.
    target.cvAddTeam = Utils.findRequiredViewAsType(source, R.id.cvAddTeam, "field 'cvAddTeam'", CardView.class);
    target.rcylSingleTeam = Utils.findRequiredViewAsType(source, R.id.rcylSingleTeam, "field 'rcylSingleTeam'", RecyclerView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.txtAddPostOrPrey = Utils.findRequiredViewAsType(source, R.id.txtAddPostOrPrey, "field 'txtAddPostOrPrey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddPostOrPreyEvent, "field 'llAddPostOrPreyEvent' and method 'onViewClicked'");
    target.llAddPostOrPreyEvent = Utils.castView(view, R.id.llAddPostOrPreyEvent, "field 'llAddPostOrPreyEvent'", LinearLayout.class);
    llAddPostOrPreyEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleTeamDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTeamTitle = null;
    target.cvAddTeam = null;
    target.rcylSingleTeam = null;
    target.imgAdd = null;
    target.txtAddPostOrPrey = null;
    target.llAddPostOrPreyEvent = null;

    // Detaching the listeners stops them from reaching the fragment after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTeamTitleView.setOnClickListener(null);
    txtTeamTitleView = null;
    llAddPostOrPreyEventView.setOnClickListener(null);
    llAddPostOrPreyEventView = null;
  }
}
