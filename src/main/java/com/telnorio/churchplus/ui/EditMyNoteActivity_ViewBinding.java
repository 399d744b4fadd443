/*
 * Wires an EditMyNoteActivity to its inflated layout. Four views are found by id and written into
 * the activity's fields, and the cancel, ok and remove views forward their clicks to
 * onViewClicked. unbind reverses both steps by clearing the activity's fields and the listeners,
 * and it can be used only once per binding.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

// This class is use to bind all views
public class EditMyNoteActivity_ViewBinding implements Unbinder {
  /**
   * Marks the binding as bound: it is non-null from construction until unbind.
   */
  private EditMyNoteActivity target;

  private View txtCancelView;

  private View txtOkView;

  private View llRemoveTeamView;

  @UiThread
  public EditMyNoteActivity_ViewBinding(EditMyNoteActivity target) {
    // Searching from the decor view covers the whole window, including the toolbar area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyNoteActivity_ViewBinding(final EditMyNoteActivity target, View source) {
    this.target = target;

    View view;
      view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    // castView also checks the found view's class, so if the layout changes this view from a
    // TextView to another widget, binding fails at once instead of later.
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      view = Utils.findRequiredView(source, R.id.txtOk, "field 'txtOk' and method 'onViewClicked'");
    target.txtOk = Utils.castView(view, R.id.txtOk, "field 'txtOk'", TextView.class);
    txtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      target.rcylMyNote = Utils.findRequiredViewAsType(source, R.id.rcylMyNote, "field 'rcylMyNote'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.llRemoveTeam, "field 'llRemoveTeam' and method 'onViewClicked'");
    target.llRemoveTeam = Utils.castView(view, R.id.llRemoveTeam, "field 'llRemoveTeam'", LinearLayout.class);
    llRemoveTeamView = view;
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
    EditMyNoteActivity target = this.target;
    // A second call finds target already null and throws, because this.target is cleared right
    // after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.txtOk = null;
    target.rcylMyNote = null;
    target.llRemoveTeam = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // click handlers.
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;

    txtOkView.setOnClickListener(null);
    txtOkView = null;

    llRemoveTeamView.setOnClickListener(null);
    llRemoveTeamView = null;
  }
}
