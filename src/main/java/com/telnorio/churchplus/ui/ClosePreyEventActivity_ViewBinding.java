/*
 * Binds ClosePreyEventActivity's fields to views found by id under a root view and detaches them
 * on unbind. imgBack and txtSubmit are looked up as plain views, so they can be cast into their
 * fields and given debouncing click listeners that forward to onViewClicked; the other fields are
 * found and cast in one step. A required view that is missing or of the wrong type makes the
 * lookup fail with the field's description. unbind nulls every field, removes both listeners, and
 * throws IllegalStateException if it is called a second time.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ClosePreyEventActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind is detected.
   */
  private ClosePreyEventActivity target;

  private View imgBackView;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View txtSubmitView;

  public ClosePreyEventActivity_ViewBinding(ClosePreyEventActivity target) {
    // The decor view is the root, so every view in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public ClosePreyEventActivity_ViewBinding(final ClosePreyEventActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lblClosePreyEventAnnouncement = Utils.findRequiredViewAsType(source, R.id.lblClosePreyEventAnnouncement, "field 'lblClosePreyEventAnnouncement'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txtSubmit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txtSubmit, "field 'txtSubmit'", TextView.class);
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClosePreyEventActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtHeaderTitle = null;
    target.toolbar = null;
    target.lblClosePreyEventAnnouncement = null;
    target.etComment = null;
    target.txtSubmit = null;

    // Listeners are removed so the views no longer reference the activity through them.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
