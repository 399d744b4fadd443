/*
 * Connects InstantMessageActivity to its layout. The constructor looks up each required view under
 * a root view and stores typed references in the activity's fields. It also sends clicks on four
 * views to the activity's single onViewClicked handler, and unbind undoes both steps. Click views
 * are kept in this object's own fields so unbind can detach their listeners, including the arrow,
 * which has no activity field.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class InstantMessageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were already
   * cleared, so a second unbind throws.
   */
  private InstantMessageActivity target;

  private View imgBackClickView;

  private View txtSubmitClickView;

  private View txtReceivePastorClickView;

  private View imgArrowClickView;

  @UiThread
  public InstantMessageActivity_ViewBinding(InstantMessageActivity target) {
    // Searches from the window's decor view, so every bound id must already be in the activity's
    // content. A missing id makes findRequiredView throw with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InstantMessageActivity_ViewBinding(final InstantMessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat click until the first one has
    // been handled. All four views share onViewClicked, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    txtSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtReceivePastor, "field 'txtReceivePastor' and method 'onViewClicked'");
    target.txtReceivePastor = Utils.castView(view, R.id.txtReceivePastor, "field 'txtReceivePastor'", TextView.class);
    txtReceivePastorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.txtInfo, "field 'txtInfo'", TextView.class);
    // Only a click listener is wired here. The arrow has no activity field, so nothing is assigned
    // on the target for it.
    view = Utils.findRequiredView(source, R.id.imgArrow, "method 'onViewClicked'");
    imgArrowClickView = view;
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
    InstantMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast instead of touching a released
    // activity.
    this.target = null;

    target.imgBack = null;
    target.toolbar = null;
    target.etComment = null;
    target.etTitle = null;
    target.txtSubmit = null;
    target.txtReceivePastor = null;
    target.txtInfo = null;

    // Detaching the listeners drops the anonymous handlers that capture the activity, so the views
    // no longer keep it reachable.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    txtSubmitClickView.setOnClickListener(null);
    txtSubmitClickView = null;
    txtReceivePastorClickView.setOnClickListener(null);
    txtReceivePastorClickView = null;
    imgArrowClickView.setOnClickListener(null);
    imgArrowClickView = null;
  }
}
