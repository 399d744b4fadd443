/*
 * Binds the follower-comment screen's cancel and save text views and its comment field from a view
 * tree onto the target activity, and sends taps on both text views to the activity's
 * onViewClicked. A missing view, or one of the wrong type, stops binding with an exception. unbind
 * clears the fields and listeners once, and a second call throws.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class EditBecomeFollowerCommentActivity_ViewBinding implements Unbinder {
  private EditBecomeFollowerCommentActivity target;

  /**
   * Kept apart from the target's field so unbind can still remove this view's click listener after
   * that field is set to null.
   */
  private View txtCancelView;

  private View txtSaveView;

  public EditBecomeFollowerCommentActivity_ViewBinding(
      EditBecomeFollowerCommentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EditBecomeFollowerCommentActivity_ViewBinding(
      final EditBecomeFollowerCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditBecomeFollowerCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.etComment = null;
    target.txtSave = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
