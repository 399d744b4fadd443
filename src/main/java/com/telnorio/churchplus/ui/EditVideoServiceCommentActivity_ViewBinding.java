/*
 * Wires EditVideoServiceCommentActivity's cancel button, toolbar, comment box and save button into
 * the activity's fields. Both button taps go to the activity's onViewClicked, which tells them
 * apart by view id. The constructor must run after the layout is set, because every lookup is
 * required. unbind undoes this work and may be called only once.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class EditVideoServiceCommentActivity_ViewBinding implements Unbinder {
  private EditVideoServiceCommentActivity target;

  /**
   * Keeps the cancel view so unbind can remove its listener after the target's field has been
   * cleared.
   */
  private View view7f0800a1;

  private View view7f0800a2;

  @UiThread
  public EditVideoServiceCommentActivity_ViewBinding(EditVideoServiceCommentActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditVideoServiceCommentActivity_ViewBinding(final EditVideoServiceCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    view7f0800a1 = view;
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
    view7f0800a2 = view;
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
    EditVideoServiceCommentActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.toolbar = null;
    target.etComment = null;
    target.txtSave = null;

    view7f0800a1.setOnClickListener(null);
    view7f0800a1 = null;
    view7f0800a2.setOnClickListener(null);
    view7f0800a2 = null;
  }
}
