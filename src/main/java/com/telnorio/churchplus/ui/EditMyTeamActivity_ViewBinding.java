/*
 * View binding for EditMyTeamActivity: it fills rcylMyTeam and sends clicks on cancel and remove
 * to onViewClicked(View). unbind() clears the field and both listeners, and it can run only once.
 */
package com.telnorio.churchplus.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Binds the team list of EditMyTeamActivity and routes the cancel and remove clicks to
 * onViewClicked(View).
 */
public class EditMyTeamActivity_ViewBinding implements Unbinder {
  private EditMyTeamActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View txtCancelView;

  private View txtRemoveView;

  public EditMyTeamActivity_ViewBinding(EditMyTeamActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyTeamActivity_ViewBinding(final EditMyTeamActivity target, View source) {
    this.target = target;

    View view;
    // Cancel is looked up only as a click source, with no field assigned.
    view = Utils.findRequiredView(source, R.id.txtCancel, "method 'onViewClicked'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylMyTeam = Utils.findRequiredViewAsType(source, R.id.rcylMyTeam, "field 'rcylMyTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txtRemove, "method 'onViewClicked'");
    txtRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyTeamActivity target = this.target;
    // A repeat unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcylMyTeam = null;

    // Removing the listeners keeps a detached view from calling back into the finished activity.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtRemoveView.setOnClickListener(null);
    txtRemoveView = null;
  }
}
