/*
 * Binds and releases the single tab label of a TeamHorizontalListAdapter.ViewHolder. The
 * constructor finds tvSelectedTab by id and requires it to be a TextView. unbind nulls the holder
 * and the field, and it throws if called again.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class TeamHorizontalListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamHorizontalListAdapter.ViewHolder target;

  @UiThread
  public TeamHorizontalListAdapter$ViewHolder_ViewBinding(TeamHorizontalListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSelectedTab = Utils.findRequiredViewAsType(source, R.id.tvSelectedTab, "field 'tvSelectedTab'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamHorizontalListAdapter.ViewHolder target = this.target;
    // The holder reference is cleared first, so a repeated unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectedTab = null;
  }
}
