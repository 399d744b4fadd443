/*
 * Connects PreyForGroupFragment's two RecyclerView fields to the team-strip and post-list views
 * under a root view, throwing if either id is missing or of the wrong type. unbind nulls both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class PreyForGroupFragment_ViewBinding implements Unbinder {
  private PreyForGroupFragment target;

  public PreyForGroupFragment_ViewBinding(PreyForGroupFragment target, View source) {
    this.target = target;

    // The field rcylTeamHorizontalList is bound to the view with id rcylTeamList.
    target.rcylTeamHorizontalList = Utils.findRequiredViewAsType(source, R.id.rcylTeamList, "field 'rcylTeamHorizontalList'", RecyclerView.class);
    target.rcylTeamDetails = Utils.findRequiredViewAsType(source, R.id.rcylTeamDetails, "field 'rcylTeamDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PreyForGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylTeamHorizontalList = null;
    target.rcylTeamDetails = null;
  }
}
