/*
 * Connects the fragment's fields to the views inside the inflated layout, looking each one up by
 * id and casting it to the field's type. The back arrow, the title and the submit row each get a
 * click listener that forwards to the fragment's onViewClicked. unbind clears every bound field,
 * detaches those three listeners and forgets the target, so a second call throws.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NotificationRejectApplicationFragment_ViewBinding implements Unbinder {
  private NotificationRejectApplicationFragment target;

  /**
   * These three views are kept here, apart from the target's fields, so unbind can still remove
   * their listeners after the fields are nulled.
   */
  private View imgBackView;
  private View txtTitleView;
  private View llSubmitView;

  public NotificationRejectApplicationFragment_ViewBinding(
      final NotificationRejectApplicationFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a quick double tap
    // does not run the handler twice.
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
    // Views without click handlers are looked up and cast in one step, and none of them is kept in
    // this class.
    target.cvApplication = Utils.findRequiredViewAsType(source, R.id.cvApplication, "field 'cvApplication'", CardView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.txtAddPostOrPrey = Utils.findRequiredViewAsType(source, R.id.txtAddPostOrPrey, "field 'txtAddPostOrPrey'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llSubmit, "field 'llSubmit' and method 'onViewClicked'");
    target.llSubmit = Utils.castView(view, R.id.llSubmit, "field 'llSubmit'", LinearLayout.class);
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNotification = Utils.findRequiredViewAsType(source, R.id.rlNotification, "field 'rlNotification'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationRejectApplicationFragment target = this.target;
    // A second unbind fails here, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so any later unbind call fails at the check
    // above.
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.cvApplication = null;
    target.etComment = null;
    target.imgAdd = null;
    target.txtAddPostOrPrey = null;
    target.llSubmit = null;
    target.rlNotification = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
