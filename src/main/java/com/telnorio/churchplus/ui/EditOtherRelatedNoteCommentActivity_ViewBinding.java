/*
 * View binding for EditOtherRelatedNoteCommentActivity: the constructor fills the cancel, toolbar,
 * note and save fields from the source view and routes cancel and save clicks to
 * onViewClicked(View). unbind() nulls those fields, removes both listeners and throws if the
 * binding was already cleared.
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
 * Binds the cancel, toolbar, note and save views of EditOtherRelatedNoteCommentActivity, and
 * detaches them again in unbind.
 */
public class EditOtherRelatedNoteCommentActivity_ViewBinding implements Unbinder {
  private EditOtherRelatedNoteCommentActivity target;

  /**
   * These hold the clickable views apart from the activity fields, so unbind can remove the
   * listeners after the fields are nulled.
   */
  private View txtCancelClickView;

  private View txtSaveClickView;

  public EditOtherRelatedNoteCommentActivity_ViewBinding(EditOtherRelatedNoteCommentActivity target) {
    // Uses the decor view as the lookup root, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EditOtherRelatedNoteCommentActivity_ViewBinding(final EditOtherRelatedNoteCommentActivity target,
      View source) {
    this.target = target;

    View view;
    // The same lookup both fills txtCancel and receives the click listener.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Toolbar and note box are field-only bindings with no click handling.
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
    EditOtherRelatedNoteCommentActivity target = this.target;
    // target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.toolbar = null;
    target.etComment = null;
    target.txtSave = null;

    // Listeners come off before the view references are dropped.
    txtCancelClickView.setOnClickListener(null);
    txtCancelClickView = null;
    txtSaveClickView.setOnClickListener(null);
    txtSaveClickView = null;
  }
}
