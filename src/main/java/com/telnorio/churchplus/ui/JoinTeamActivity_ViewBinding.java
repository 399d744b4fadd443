/*
 * Connects JoinTeamActivity to its layout. The constructor finds each required view under a root,
 * casts it to the field's type and assigns it to the activity. It also sends clicks on the four
 * selector rows and the submit text to the activity's onViewClicked. Click views are kept in this
 * object as well, so unbind can detach their listeners after nulling every activity field. The
 * target field records whether the bindings are still live, so unbind works only once.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.CheckBox;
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

public class JoinTeamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, so a second call throws "Bindings already
   * cleared."
   */
  private JoinTeamActivity target;

  private View llGenderClickView;

  private View llBirthDateClickView;

  private View llMarriageClickView;

  private View llStateOfBeliefClickView;

  private View txtSubmitClickView;

  @UiThread
  public JoinTeamActivity_ViewBinding(JoinTeamActivity target) {
    // Searches from the window's decor view, so the content view must already be set. Any required
    // id missing from it makes findRequiredView throw with the quoted description naming the field
    // and method.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    // Uses findRequiredView followed by castView because the same view object is needed afterward
    // for the click listener. A view of the wrong type makes castView throw.
    view = Utils.findRequiredView(source, R.id.llGender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.llGender, "field 'llGender'", LinearLayout.class);
    llGenderClickView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click until the first has been
    // handled, so a quick double tap on a row or on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llBirthDate, "field 'llBirthDate' and method 'onViewClicked'");
    target.llBirthDate = Utils.castView(view, R.id.llBirthDate, "field 'llBirthDate'", LinearLayout.class);
    llBirthDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtMarriage = Utils.findRequiredViewAsType(source, R.id.txtMarriage, "field 'txtMarriage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llMarriage, "field 'llMarriage' and method 'onViewClicked'");
    target.llMarriage = Utils.castView(view, R.id.llMarriage, "field 'llMarriage'", LinearLayout.class);
    llMarriageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtStateofBelief = Utils.findRequiredViewAsType(source, R.id.txtStateofBelief, "field 'txtStateofBelief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llStateOfBelief, "field 'llStateOfBelief' and method 'onViewClicked'");
    target.llStateOfBelief = Utils.castView(view, R.id.llStateOfBelief, "field 'llStateOfBelief'", LinearLayout.class);
    llStateOfBeliefClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.cbEmailAddress = Utils.findRequiredViewAsType(source, R.id.cbEmailAddress, "field 'cbEmailAddress'", CheckBox.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.cbPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cbPhoneNumber, "field 'cbPhoneNumber'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    txtSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no views after unbinding.
    target.toolbar = null;
    target.etRealName = null;
    target.txtGender = null;
    target.llGender = null;
    target.txtBirthDate = null;
    target.llBirthDate = null;
    target.txtMarriage = null;
    target.llMarriage = null;
    target.txtStateofBelief = null;
    target.llStateOfBelief = null;
    target.etEmail = null;
    target.cbEmailAddress = null;
    target.etPhoneNumber = null;
    target.cbPhoneNumber = null;
    target.txtSubmit = null;
    target.txtHeaderTitle = null;

    // Removing the listeners drops the anonymous handlers that capture the activity, so the
    // detached views stop referencing it.
    llGenderClickView.setOnClickListener(null);
    llGenderClickView = null;
    llBirthDateClickView.setOnClickListener(null);
    llBirthDateClickView = null;
    llMarriageClickView.setOnClickListener(null);
    llMarriageClickView = null;
    llStateOfBeliefClickView.setOnClickListener(null);
    llStateOfBeliefClickView = null;
    txtSubmitClickView.setOnClickListener(null);
    txtSubmitClickView = null;
  }
}
