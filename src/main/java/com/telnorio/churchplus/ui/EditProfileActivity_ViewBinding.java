/*
 * Finds the profile editing screen's widgets inside a root view, assigns each one to the
 * EditProfileActivity field of the same role, and sends clicks on eight of them to the activity's
 * onViewClicked. It binds 23 fields in all: text inputs, checkboxes, labels, a scroll view, a back
 * image, a profile image and three password inputs. Each lookup fails at once if the id is absent
 * or the view has the wrong class. unbind may run only once: it nulls all 23 activity fields, then
 * removes the eight click listeners through references kept here.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a null value marks the binding as already
   * cleared.
   */
  private EditProfileActivity target;

  /**
   * These eight private references hold the views that got click listeners, so unbind can detach
   * them without reading the activity's fields, which it has already nulled.
   */
  private View llGenderClickView;

  private View llBirthDateClickView;

  private View llMarriageClickView;

  private View llStateOfBeliefClickView;

  private View txtSelectImageClickView;

  private View txtSubmitClickView;

  private View imgBackClickView;

  private View profileImageClickView;

  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is searched for every id below. The final parameter lets the anonymous listeners call
   * back into the activity.
   */
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming etName if the view is missing or is not an EditText.
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    // Clickable views are found first, then cast, then given a listener, so the same View is both
    // stored and listened to.
    view = Utils.findRequiredView(source, R.id.llGender, "field 'llGender' and method 'onViewClicked'");
    target.llGender = Utils.castView(view, R.id.llGender, "field 'llGender'", LinearLayout.class);
    llGenderClickView = view;
    // The debouncing listener drops clicks that arrive before the main thread has handled its next
    // message, so a double tap on a row opens its picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the eight listeners calls the same onViewClicked, which has to branch on the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBirthDate, "field 'llBirthDate' and method 'onViewClicked'");
    target.llBirthDate = Utils.castView(view, R.id.llBirthDate, "field 'llBirthDate'", LinearLayout.class);
    llBirthDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMarriage, "field 'llMarriage' and method 'onViewClicked'");
    target.llMarriage = Utils.castView(view, R.id.llMarriage, "field 'llMarriage'", LinearLayout.class);
    llMarriageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The checkboxes are bound with no click handler, so the activity reads their checked state
    // itself.
    target.cbEmailAddress = Utils.findRequiredViewAsType(source, R.id.cbEmailAddress, "field 'cbEmailAddress'", CheckBox.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.etPhoneNumber, "field 'etPhoneNumber'", EditText.class);
    target.cbPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cbPhoneNumber, "field 'cbPhoneNumber'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.txtSelectImage, "field 'txtSelectImage' and method 'onViewClicked'");
    target.txtSelectImage = Utils.castView(view, R.id.txtSelectImage, "field 'txtSelectImage'", TextView.class);
    txtSelectImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scrl is bound only as a field. No listener is attached to it.
    target.scrl = Utils.findRequiredViewAsType(source, R.id.scrl, "field 'scrl'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    txtSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtGender = Utils.findRequiredViewAsType(source, R.id.txtGender, "field 'txtGender'", TextView.class);
    target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", TextView.class);
    target.txtMarriage = Utils.findRequiredViewAsType(source, R.id.txtMarriage, "field 'txtMarriage'", TextView.class);
    target.txtStateofBelief = Utils.findRequiredViewAsType(source, R.id.txtStateofBelief, "field 'txtStateofBelief'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The profile_image id fills the profileImage field, and both that field and txtSelectImage
    // send clicks to the same handler.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field llPasswod is filled from the id llPassword. The two names differ, so a rename must
    // change each side on its own terms.
    target.llPasswod = Utils.findRequiredViewAsType(source, R.id.llPassword, "field 'llPasswod'", LinearLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.etOldPassword, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfrimPassword = Utils.findRequiredViewAsType(source, R.id.etConfrimPassword, "field 'etConfrimPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    // Throws if unbind has already run, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields keeps the activity from using views after unbinding. A later access
    // through them gets null, not a stale view.
    target.etName = null;
    target.etRealName = null;
    target.llGender = null;
    target.llBirthDate = null;
    target.llMarriage = null;
    target.llStateOfBelief = null;
    target.etEmail = null;
    target.cbEmailAddress = null;
    target.etPhoneNumber = null;
    target.cbPhoneNumber = null;
    target.txtSelectImage = null;
    target.scrl = null;
    target.txtSubmit = null;
    target.txtGender = null;
    target.txtBirthDate = null;
    target.txtMarriage = null;
    target.txtStateofBelief = null;
    target.imgBack = null;
    target.profileImage = null;
    target.llPasswod = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfrimPassword = null;

    // The listeners are removed after the fields are cleared, using the saved references, because
    // each listener still holds the activity.
    llGenderClickView.setOnClickListener(null);
    llGenderClickView = null;
    llBirthDateClickView.setOnClickListener(null);
    llBirthDateClickView = null;
    llMarriageClickView.setOnClickListener(null);
    llMarriageClickView = null;
    llStateOfBeliefClickView.setOnClickListener(null);
    llStateOfBeliefClickView = null;
    txtSelectImageClickView.setOnClickListener(null);
    txtSelectImageClickView = null;
    txtSubmitClickView.setOnClickListener(null);
    txtSubmitClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    profileImageClickView.setOnClickListener(null);
    profileImageClickView = null;
  }
}
