/*
 * Finds LoginActivity's views by id and sends clicks on the Facebook, Google, email and skip
 * controls to onViewClicked through debouncing listeners. The constructor fills the activity's
 * fields, and unbind clears those fields and detaches the listeners; unbind may run only once per
 * binding.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each clicked view is kept so that unbind can remove its listener after the activity's fields
   * have been cleared.
   */
  private View view7f0800d6;

  private View view7f0800d8;

  private View view7f0802b0;

  private View view7f0800ec;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgFbLogin, "field 'imgFbLogin' and method 'onViewClicked'");
    target.imgFbLogin = Utils.castView(view, R.id.imgFbLogin, "field 'imgFbLogin'", Button.class);
    view7f0800d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGoogleLogin, "field 'imgGoogleLogin' and method 'onViewClicked'");
    target.imgGoogleLogin = Utils.castView(view, R.id.imgGoogleLogin, "field 'imgGoogleLogin'", Button.class);
    view7f0800d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtEmailLogin, "field 'txtEmailLogin' and method 'onViewClicked'");
    target.txtEmailLogin = Utils.castView(view, R.id.txtEmailLogin, "field 'txtEmailLogin'", TextView.class);
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSkip, "field 'imgSkip' and method 'onViewClicked'");
    target.imgSkip = Utils.castView(view, R.id.imgSkip, "field 'imgSkip'", Button.class);
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // checkbox and txt_policy get no click listener here; txt_policy's listener is set in
    // LoginActivity.onCreate.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.txt_policy = Utils.findRequiredViewAsType(source, R.id.txt_policy, "field 'txt_policy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFbLogin = null;
    target.imgGoogleLogin = null;
    target.txtEmailLogin = null;
    target.imgSkip = null;
    target.checkbox = null;
    target.txt_policy = null;

    view7f0800d6.setOnClickListener(null);
    view7f0800d6 = null;
    view7f0800d8.setOnClickListener(null);
    view7f0800d8 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
  }
}
