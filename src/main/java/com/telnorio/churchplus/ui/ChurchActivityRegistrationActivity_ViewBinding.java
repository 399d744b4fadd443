/*
 * View binding for ChurchActivityRegistrationActivity: it looks up every field view under the
 * source root and routes clicks on the four picker rows and the submit button to
 * onViewClicked(View). unbind() nulls the fields and detaches the five listeners, and it throws if
 * called twice.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ChurchActivityRegistrationActivity_ViewBinding implements Unbinder {
  private ChurchActivityRegistrationActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can detach its listener; llBirthDate and
   * txtSubmit are kept only here, since the activity has no field for them.
   */
  private View view7f0800b1;

  private View view7f0800b2;

  private View view7f0800b3;

  private View view7f0800b4;

  private View view7f0800b5;

  @UiThread
  public ChurchActivityRegistrationActivity_ViewBinding(ChurchActivityRegistrationActivity target) {
    // Binds against the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChurchActivityRegistrationActivity_ViewBinding(final ChurchActivityRegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    // A single lookup both fills llGender and becomes the click source.
    view = Utils.findRequiredView(source, R.id.llGender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.llGender, "field 'llGender'", LinearLayout.class);
    view7f0800b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", TextView.class);
    // The birth-date row has only a click binding; its text lives in txtBirthDate.
    view = Utils.findRequiredView(source, R.id.llBirthDate, "method 'onViewClicked'");
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMarriage = Utils.findRequiredViewAsType(source, R.id.txtMarriage, "field 'txtMarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMarriage, "field 'llMarriage' and method 'onViewClicked'");
    target.llMarriage = Utils.castView(view, R.id.llMarriage, "field 'llMarriage'", LinearLayout.class);
    view7f0800b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtStateofBelief = Utils.findRequiredViewAsType(source, R.id.txtStateofBelief, "field 'txtStateofBelief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStateOfBelief, "field 'llStateOfBelief' and method 'onViewClicked'");
    target.llStateOfBelief = Utils.castView(view, R.id.llStateOfBelief, "field 'llStateOfBelief'", LinearLayout.class);
    view7f0800b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Submit has no activity field and is reached only through this listener.
    view = Utils.findRequiredView(source, R.id.txtSubmit, "method 'onViewClicked'");
    view7f0800b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper obliges any overriding unbind to call this one so the listeners are still detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChurchActivityRegistrationActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtHeaderTitle = null;
    target.etName = null;
    target.txtGender = null;
    target.llGender = null;
    target.txtBirthDate = null;
    target.txtMarriage = null;
    target.llMarriage = null;
    target.txtStateofBelief = null;
    target.llStateOfBelief = null;
    target.etEmail = null;

    // Listeners are removed before the references are dropped, so clicks after unbind reach
    // nothing.
    view7f0800b1.setOnClickListener(null);
    view7f0800b1 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f0800b4.setOnClickListener(null);
    view7f0800b4 = null;
    view7f0800b5.setOnClickListener(null);
    view7f0800b5 = null;
  }
}
