/*
 * Binds the registration form of RegisterActivity: twenty-one views are looked up and assigned to
 * its fields. Eight of them also get debounced listeners that all call onViewClicked, where the
 * view id decides the action: the back arrow, the profile image, the gender, birth date, marriage
 * and belief rows, and the submit and select-image buttons. Text fields, checkboxes, value labels
 * and the scroll view are bound without listeners. unbind must run once, after which every bound
 * field and listener reference is null.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binding that has already
   * been released.
   */
  private RegisterActivity target;

  /**
   * Each of the eight click-view fields keeps its view only so unbind can detach the listener;
   * they are set in constructor order and cleared in the same order.
   */
  private View imgBackClickView;

  private View profileImageClickView;

  private View llGenderClickView;

  private View llBirthDateClickView;

  private View llMarriageClickView;

  private View llStateOfBeliefClickView;

  private View txtSubmitClickView;

  private View txtSelectImageClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view covers the whole window, so every id in the form can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: if the layout lacks any of these ids, the constructor throws,
    // so the layout and the activity's fields must change together.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id profile_image and the field name profileImage differ in form; renaming either
    // one means changing this line.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView and throws on a mismatch, so the
    // layout must use that class here.
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text fields only hold input; no listener is attached, so they need nothing in
    // unbind's listener clean-up.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    // txtGender shows the chosen value while the enclosing llGender row takes the tap; birth date,
    // marriage and belief follow the same label-and-row pattern.
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llGender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.llGender, "field 'llGender'", LinearLayout.class);
    llGenderClickView = view;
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
    // The field is spelled txtStateofBelief while the row is llStateOfBelief; the casing differs
    // and must be kept as it stands.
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
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    // The two checkboxes are bound for reading only; changes to their state do not reach
    // onViewClicked.
    target.cbEmailAddress = Utils.findRequiredViewAsType(source, R.id.cbEmailAddress, "field 'cbEmailAddress'", CheckBox.class);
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
    // txtSelectImage and profileImage both forward to onViewClicked, which can tell them apart
    // only by id.
    view = Utils.findRequiredView(source, R.id.txtSelectImage, "field 'txtSelectImage' and method 'onViewClicked'");
    target.txtSelectImage = Utils.castView(view, R.id.txtSelectImage, "field 'txtSelectImage'", TextView.class);
    txtSelectImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrl is bound as a plain ScrollView with no listener; only its reference is handed to the
    // activity.
    target.scrl = Utils.findRequiredViewAsType(source, R.id.scrl, "field 'scrl'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Repeat calls throw, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy of target, because this.target was already cleared
    // above.
    target.imgBack = null;
    target.profileImage = null;
    target.etName = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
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
    target.etPhoneNumber = null;
    target.cbEmailAddress = null;
    target.cbPhoneNumber = null;
    target.txtSubmit = null;
    target.txtSelectImage = null;
    target.scrl = null;

    // Listeners are removed after the fields, one view at a time, and then each saved view is
    // dropped.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    profileImageClickView.setOnClickListener(null);
    profileImageClickView = null;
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
    txtSelectImageClickView.setOnClickListener(null);
    txtSelectImageClickView = null;
  }
}
