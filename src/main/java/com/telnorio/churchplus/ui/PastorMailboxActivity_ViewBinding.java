/*
 * Attaches debounced click listeners to the back arrow, the recipient line and the submit button,
 * all forwarding to PastorMailboxActivity.onViewClicked. It also fills the two fields the activity
 * reads, txtReceivePastor and etComment. The back arrow and the submit button have no target
 * field, so the only references to them are held here for unbind.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class PastorMailboxActivity_ViewBinding implements Unbinder {
  private PastorMailboxActivity target;

  private View view7f0800c1;

  private View view7f0800c2;

  private View view7f0800c3;

  @UiThread
  public PastorMailboxActivity_ViewBinding(PastorMailboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastorMailboxActivity_ViewBinding(final PastorMailboxActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method because imgBack has no field in the activity; the view
    // must still exist, or this call throws.
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view7f0800c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtReceivePastor, "field 'txtReceivePastor' and method 'onViewClicked'");
    target.txtReceivePastor = Utils.castView(view, R.id.txtReceivePastor, "field 'txtReceivePastor'", TextView.class);
    view7f0800c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // Like imgBack, txtSubmit is found only to carry the listener.
    view = Utils.findRequiredView(source, R.id.txtSubmit, "method 'onViewClicked'");
    view7f0800c3 = view;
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
    PastorMailboxActivity target = this.target;
    // The first unbind nulls target, so a repeat call throws instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtReceivePastor = null;
    target.etComment = null;

    // All three listeners are detached, including those on the two views that never had a target
    // field.
    view7f0800c1.setOnClickListener(null);
    view7f0800c1 = null;
    view7f0800c2.setOnClickListener(null);
    view7f0800c2 = null;
    view7f0800c3.setOnClickListener(null);
    view7f0800c3 = null;
  }
}
