/*
 * Binds TeamMenuFragment's annotated fields to views in its inflated layout, sends clicks on
 * imgMore, llAddTeam and imgEdit to onViewClicked, and undoes all of this in unbind.
 * ButterKnife.bind in the fragment's onCreateView creates it, and onDestroyView calls unbind, so
 * the fields hold views only between those two calls.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class TeamMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private TeamMenuFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the target's fields
   * are set to null.
   */
  private View imgMoreView;

  private View llAddTeamView;

  private View imgEditView;

  @UiThread
  public TeamMenuFragment_ViewBinding(final TeamMenuFragment target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the layout lacks the id or the
    // view has a different type.
    target.txtChurchName = Utils.findRequiredViewAsType(source, R.id.txtChurchName, "field 'txtChurchName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgMore, "field 'imgMore' and method 'onViewClicked'");
    target.imgMore = Utils.castView(view, R.id.imgMore, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    // A debouncing listener, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.rcylMyTeam = Utils.findRequiredViewAsType(source, R.id.rcylMyTeam, "field 'rcylMyTeam'", RecyclerView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.txtAddTeam = Utils.findRequiredViewAsType(source, R.id.txtAddTeam, "field 'txtAddTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddTeam, "field 'llAddTeam' and method 'onViewClicked'");
    target.llAddTeam = Utils.castView(view, R.id.llAddTeam, "field 'llAddTeam'", LinearLayout.class);
    llAddTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // imgEdit is looked up only for its click handler; no field in the fragment receives it.
    view = Utils.findRequiredView(source, R.id.imgEdit, "method 'onViewClicked'");
    imgEditView = view;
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
    TeamMenuFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChurchName = null;
    target.imgMore = null;
    target.txtTitle = null;
    target.rlNewsFeed = null;
    target.rcylMyTeam = null;
    target.imgAdd = null;
    target.txtAddTeam = null;
    target.llAddTeam = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // handlers.
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    llAddTeamView.setOnClickListener(null);
    llAddTeamView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
  }
}
