/*
 * Binds the comment-edit screen's cancel and save text views and its comment field onto
 * EditCommentActivity, sending both taps to onViewClicked, whose switch tells them apart by view
 * id. Binding fails with an exception when a view is missing or of the wrong type. unbind clears
 * fields and listeners once and throws on a second call.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class EditCommentActivity_ViewBinding implements Unbinder {
  private EditCommentActivity target;

  private View txtCancelView;

  private View txtSaveView;

  public EditCommentActivity_ViewBinding(EditCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCommentActivity_ViewBinding(final EditCommentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has run again
    // after the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSave, "field 'txtSave' and method 'onViewClicked'");
    target.txtSave = Utils.castView(view, R.id.txtSave, "field 'txtSave'", TextView.class);
    txtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    EditCommentActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.txtSave = null;
    target.etComment = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtSaveView.setOnClickListener(null);
    txtSaveView = null;
  }
}
