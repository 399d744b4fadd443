/*
 * Finds each widget the EditPostPreyEventActivity screen uses inside a root view, stores it in the
 * activity's matching field, and sends clicks on seven of those views to the activity's single
 * onViewClicked handler. The constructor works through the lookups in order and stops at the first
 * view that is missing or has the wrong type. unbind undoes the binding once: it clears every
 * field it set on the activity, then detaches the seven listeners through the references it kept.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditPostPreyEventActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private EditPostPreyEventActivity target;

  /**
   * Each ...ClickView field holds the clickable view apart from the activity's own field, so
   * unbind can still reach it to remove the listener after the activity's fields are nulled.
   */
  private View txtCancelClickView;

  private View llPostTypeClickView;

  private View llAddImageClickView;

  private View profileImageClickView;

  private View tbParticipantClickView;

  private View txtConfirmClickView;

  private View rlActivtiyDateClickView;

  public EditPostPreyEventActivity_ViewBinding(EditPostPreyEventActivity target) {
    // Binds against the whole window, so the activity must already have called setContentView or
    // the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public EditPostPreyEventActivity_ViewBinding(final EditPostPreyEventActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if source has no view
    // with the id. castView throws if the view found is not a TextView.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelClickView = view;
    // A debouncing listener ignores further debounced clicks until the main thread has handled its
    // next posted message, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click view forwards to the same onViewClicked, and the activity tells them apart
        // by view id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no separate reference is
    // kept for them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtPostType = Utils.findRequiredViewAsType(source, R.id.txtPostType, "field 'txtPostType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llPostType, "field 'llPostType' and method 'onViewClicked'");
    target.llPostType = Utils.castView(view, R.id.llPostType, "field 'llPostType'", LinearLayout.class);
    llPostTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.txtSelectImage = Utils.findRequiredViewAsType(source, R.id.txtSelectImage, "field 'txtSelectImage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llAddImage, "field 'llAddImage' and method 'onViewClicked'");
    target.llAddImage = Utils.castView(view, R.id.llAddImage, "field 'llAddImage'", LinearLayout.class);
    llAddImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onViewClicked'");
    // The layout id is profile_image, but the activity field it fills is profileImage.
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    profileImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tbParticipant, "field 'tbParticipant' and method 'onViewClicked'");
    target.tbParticipant = Utils.castView(view, R.id.tbParticipant, "field 'tbParticipant'", ToggleButton.class);
    tbParticipantClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToggle = Utils.findRequiredViewAsType(source, R.id.rlToggle, "field 'rlToggle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txtConfirm, "field 'txtConfirm' and method 'onViewClicked'");
    target.txtConfirm = Utils.castView(view, R.id.txtConfirm, "field 'txtConfirm'", TextView.class);
    txtConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPostType = Utils.findRequiredViewAsType(source, R.id.imgPostType, "field 'imgPostType'", ImageView.class);
    // viewDate2 is stored as a plain View, so it is not cast and any widget type at this id is
    // accepted.
    target.viewDate2 = Utils.findRequiredView(source, R.id.viewDate2, "field 'viewDate2'");
    // The field name rlActivtiyDate and the id have the same spelling, so renaming one side means
    // renaming both.
    view = Utils.findRequiredView(source, R.id.rlActivtiyDate, "field 'rlActivtiyDate' and method 'onViewClicked'");
    target.rlActivtiyDate = Utils.castView(view, R.id.rlActivtiyDate, "field 'rlActivtiyDate'", RelativeLayout.class);
    rlActivtiyDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtActivityDate = Utils.findRequiredViewAsType(source, R.id.txtActivityDate, "field 'txtActivityDate'", TextView.class);
  }

  @Override
  public void unbind() {
    EditPostPreyEventActivity target = this.target;
    // A second call throws here instead of touching an activity this binding no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are cleared, so any later call fails the check above.
    this.target = null;

    target.txtCancel = null;
    target.toolbar = null;
    target.txtPostType = null;
    target.llPostType = null;
    target.etRealName = null;
    target.etTitle = null;
    target.etComment = null;
    target.txtSelectImage = null;
    target.llAddImage = null;
    target.profileImage = null;
    target.tbParticipant = null;
    target.rlToggle = null;
    target.txtConfirm = null;
    target.imgPostType = null;
    target.viewDate2 = null;
    target.rlActivtiyDate = null;
    target.txtActivityDate = null;

    // Each anonymous listener holds the activity, so removing the listeners stops these views from
    // keeping the activity reachable.
    txtCancelClickView.setOnClickListener(null);
    txtCancelClickView = null;
    llPostTypeClickView.setOnClickListener(null);
    llPostTypeClickView = null;
    llAddImageClickView.setOnClickListener(null);
    llAddImageClickView = null;
    profileImageClickView.setOnClickListener(null);
    profileImageClickView = null;
    tbParticipantClickView.setOnClickListener(null);
    tbParticipantClickView = null;
    txtConfirmClickView.setOnClickListener(null);
    txtConfirmClickView = null;
    rlActivtiyDateClickView.setOnClickListener(null);
    rlActivtiyDateClickView = null;
  }
}
