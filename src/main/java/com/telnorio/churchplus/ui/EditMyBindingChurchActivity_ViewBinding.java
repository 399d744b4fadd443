/*
 * Connects an EditMyBindingChurchActivity to its layout. The constructor looks up four views by id
 * and stores them in the activity's fields, and it routes clicks on three of them to the
 * activity's onViewClicked. The three clickable views are also kept here so that unbind can later
 * remove their listeners. Binding must happen after the activity's content view is set, and unbind
 * works only once per binding.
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

// This class is use for bind my All views
public class EditMyBindingChurchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails instead of running again.
   */
  private EditMyBindingChurchActivity target;

  private View txtCancelView;

  private View txtOkView;

  private View llRemoveChurchView;

  @UiThread
  public EditMyBindingChurchActivity_ViewBinding(EditMyBindingChurchActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the activity's content
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMyBindingChurchActivity_ViewBinding(final EditMyBindingChurchActivity target,
      View source) {
    this.target = target;

    View view;
      // If the id is not in the layout, each required lookup fails with an error that carries this
      // description of the field and method.
      view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    // The debouncing listener drops a click that arrives before the reset posted after the
    // previous click has run, so a fast double tap calls onViewClicked only once.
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
      // The list gets no click handler, so no view reference is kept for it in unbind.
      target.rcylMyBindingChurch = Utils.findRequiredViewAsType(source, R.id.rcylMyBindingChurch, "field 'rcylMyBindingChurch'", RecyclerView.class);
      view = Utils.findRequiredView(source, R.id.llRemoveChurch, "field 'llRemoveChurch' and method 'onViewClicked'");
    target.llRemoveChurch = Utils.castView(view, R.id.llRemoveChurch, "field 'llRemoveChurch'"
        , LinearLayout.class);
    llRemoveChurchView = view;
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
    EditMyBindingChurchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.txtOk = null;
    target.rcylMyBindingChurch = null;
    target.llRemoveChurch = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;

    txtOkView.setOnClickListener(null);
    txtOkView = null;

    llRemoveChurchView.setOnClickListener(null);
    llRemoveChurchView = null;
  }
}
