/*
 * Binds the views of a notification-details layout into the fields of a
 * NotificationDetailsFragment, and sends clicks on four of those views to its onViewClicked
 * method. The constructor looks up each required id in the source view and casts it to the
 * declared widget type. It also keeps the four clickable views in fields of its own. Later, unbind
 * nulls every target field and detaches those listeners, and it can succeed only once per binding.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NotificationDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null here marks the binding as already cleared, and that is what
   * makes a second unbind call throw.
   */
  private NotificationDetailsFragment target;

  /**
   * The four clickable views are kept apart from the target's fields. This lets unbind still
   * detach their listeners after it has nulled the fragment's references.
   */
  private View imgBackView;

  private View txtTitleView;

  private View txtAcceptView;

  private View txtRejectView;

  /**
   * The source view must contain every id below with the declared widget class. A missing id or a
   * wrong class makes the ButterKnife lookup throw, and the description string, such as field
   * 'imgBack', names what failed.
   */
  public NotificationDetailsFragment_ViewBinding(final NotificationDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // The local variable view is reused for each clickable id. Each view is found once, cast into
    // the target field, stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener filters out rapid repeat taps. It passes the tapped view on, so one
    // handler can tell back, title, accept and reject apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call. Only the fragment holds
    // them, so unbind only has to null their fields.
    target.cvApplication = Utils.findRequiredViewAsType(source, R.id.cvApplication, "field 'cvApplication'", CardView.class);
    target.lblDisplayName = Utils.findRequiredViewAsType(source, R.id.lblDisplayName, "field 'lblDisplayName'", TextView.class);
    target.txtDisplayName = Utils.findRequiredViewAsType(source, R.id.txtDisplayName, "field 'txtDisplayName'", TextView.class);
    target.llDisplayName = Utils.findRequiredViewAsType(source, R.id.llDisplayName, "field 'llDisplayName'", LinearLayout.class);
    target.lblRealName = Utils.findRequiredViewAsType(source, R.id.lblRealName, "field 'lblRealName'", TextView.class);
    target.txtealName = Utils.findRequiredViewAsType(source, R.id.txtealName, "field 'txtealName'", TextView.class);
    target.llRealName = Utils.findRequiredViewAsType(source, R.id.llRealName, "field 'llRealName'", LinearLayout.class);
    target.lblGender = Utils.findRequiredViewAsType(source, R.id.lblGender, "field 'lblGender'", TextView.class);
    target.txtGenderName = Utils.findRequiredViewAsType(source, R.id.txtGenderName, "field 'txtGenderName'", TextView.class);
    target.llGender = Utils.findRequiredViewAsType(source, R.id.llGender, "field 'llGender'", LinearLayout.class);
    target.lblBirthday = Utils.findRequiredViewAsType(source, R.id.lblBirthday, "field 'lblBirthday'", TextView.class);
    target.txtBirthday = Utils.findRequiredViewAsType(source, R.id.txtBirthday, "field 'txtBirthday'", TextView.class);
    target.llBirthDay = Utils.findRequiredViewAsType(source, R.id.llBirthDay, "field 'llBirthDay'", LinearLayout.class);
    target.lblMarriage = Utils.findRequiredViewAsType(source, R.id.lblMarriage, "field 'lblMarriage'", TextView.class);
    target.txtMarriage = Utils.findRequiredViewAsType(source, R.id.txtMarriage, "field 'txtMarriage'", TextView.class);
    target.llMarriage = Utils.findRequiredViewAsType(source, R.id.llMarriage, "field 'llMarriage'", LinearLayout.class);
    target.lblStateOfBelief = Utils.findRequiredViewAsType(source, R.id.lblStateOfBelief, "field 'lblStateOfBelief'", TextView.class);
    target.txtStateOfBelief = Utils.findRequiredViewAsType(source, R.id.txtStateOfBelief, "field 'txtStateOfBelief'", TextView.class);
    target.llStateOfBelief = Utils.findRequiredViewAsType(source, R.id.llStateOfBelief, "field 'llStateOfBelief'", LinearLayout.class);
    target.lblEmail = Utils.findRequiredViewAsType(source, R.id.lblEmail, "field 'lblEmail'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.llEmail, "field 'llEmail'", LinearLayout.class);
    // Field names such as lblPhoneNumbe and txtealName must match the layout ids exactly, because
    // each lookup goes by R.id.
    target.lblPhoneNumbe = Utils.findRequiredViewAsType(source, R.id.lblPhoneNumbe, "field 'lblPhoneNumbe'", TextView.class);
    target.txtPhoneNumbe = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumbe, "field 'txtPhoneNumbe'", TextView.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.llPhoneNumber, "field 'llPhoneNumber'", LinearLayout.class);
    // Accept and reject go to the same onViewClicked as back and title; only the view argument
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.txtAccept, "field 'txtAccept' and method 'onViewClicked'");
    target.txtAccept = Utils.castView(view, R.id.txtAccept, "field 'txtAccept'", TextView.class);
    txtAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtReject, "field 'txtReject' and method 'onViewClicked'");
    target.txtReject = Utils.castView(view, R.id.txtReject, "field 'txtReject'", TextView.class);
    txtRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target first means a repeated unbind fails at the
    // check. It never touches the fragment a second time.
    NotificationDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field means the fragment no longer holds references into the destroyed
    // view hierarchy.
    target.imgBack = null;
    target.txtTitle = null;
    target.cvApplication = null;
    target.lblDisplayName = null;
    target.txtDisplayName = null;
    target.llDisplayName = null;
    target.lblRealName = null;
    target.txtealName = null;
    target.llRealName = null;
    target.lblGender = null;
    target.txtGenderName = null;
    target.llGender = null;
    target.lblBirthday = null;
    target.txtBirthday = null;
    target.llBirthDay = null;
    target.lblMarriage = null;
    target.txtMarriage = null;
    target.llMarriage = null;
    target.lblStateOfBelief = null;
    target.txtStateOfBelief = null;
    target.llStateOfBelief = null;
    target.lblEmail = null;
    target.txtEmail = null;
    target.llEmail = null;
    target.lblPhoneNumbe = null;
    target.txtPhoneNumbe = null;
    target.llPhoneNumber = null;
    target.txtAccept = null;
    target.txtReject = null;
    target.llButton = null;
    target.rlNotification = null;

    // Listeners are removed before the stored views are dropped. Each anonymous listener holds the
    // fragment as its target, so leaving them attached would keep the fragment reachable from
    // those views.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    txtAcceptView.setOnClickListener(null);
    txtAcceptView = null;
    txtRejectView.setOnClickListener(null);
    txtRejectView = null;
  }
}
