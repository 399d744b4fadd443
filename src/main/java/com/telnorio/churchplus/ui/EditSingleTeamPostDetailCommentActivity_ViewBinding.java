/*
 * Looks up four views in source by id and stores them in the activity's fields. Clicks on cancel
 * and save are routed to target.onViewClicked through debouncing listeners. The two clickable
 * views are kept in fields so that unbind can remove their listeners and release every reference.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Binds the cancel, toolbar, comment and save views of EditSingleTeamPostDetailCommentActivity,
 * and detaches them again in unbind.
 */
public class EditSingleTeamPostDetailCommentActivity_ViewBinding implements Unbinder {
  private EditSingleTeamPostDetailCommentActivity target;

  private View txtCancelClickView;

  private View txtSaveClickView;

  public EditSingleTeamPostDetailCommentActivity_ViewBinding(EditSingleTeamPostDetailCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public EditSingleTeamPostDetailCommentActivity_ViewBinding(final EditSingleTeamPostDetailCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is not in source.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    txtSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditSingleTeamPostDetailCommentActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.toolbar = null;
    target.etComment = null;
    target.txtSave = null;

    // Removing the listeners stops the views from calling into an activity that has been released.
    txtCancelClickView.setOnClickListener(null);
    txtCancelClickView = null;
    txtSaveClickView.setOnClickListener(null);
    txtSaveClickView = null;
  }
}
