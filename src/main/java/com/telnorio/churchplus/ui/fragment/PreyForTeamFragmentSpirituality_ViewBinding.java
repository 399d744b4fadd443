/*
 * Connects PreyForTeamFragmentSpirituality to its inflated layout. The constructor assigns the
 * RecyclerView and the completion bar, whose clicks go through a DebouncingOnClickListener to
 * onViewClicked. unbind undoes this by nulling the fields and removing the click listener.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class PreyForTeamFragmentSpirituality_ViewBinding implements Unbinder {
  private PreyForTeamFragmentSpirituality target;

  /**
   * Kept so unbind can remove the click listener from the bar.
   */
  private View llPrayCompletedView;

  public PreyForTeamFragmentSpirituality_ViewBinding(final PreyForTeamFragmentSpirituality target,
      View source) {
    this.target = target;

    View view;
    target.rcylPrayForTeam = Utils.findRequiredViewAsType(source, R.id.rcylPrayForTeam, "field 'rcylPrayForTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llPrayCompleted, "field 'llPrayCompleted' and method 'onViewClicked'");
    target.llPrayCompleted = Utils.castView(view, R.id.llPrayCompleted, "field 'llPrayCompleted'", LinearLayout.class);
    llPrayCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PreyForTeamFragmentSpirituality target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylPrayForTeam = null;
    target.llPrayCompleted = null;

    llPrayCompletedView.setOnClickListener(null);
    llPrayCompletedView = null;
  }
}
