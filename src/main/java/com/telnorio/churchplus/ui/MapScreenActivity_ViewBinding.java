/*
 * Connects MapScreenActivity's annotated view fields and its click handler to views in the
 * activity's layout. Each id is looked up under `source` and cast to the field's type, and the
 * call fails with the quoted field name if the view is missing or of another type. The back image
 * and the binding row get debouncing click listeners that pass the clicked view to onViewClicked,
 * which tells them apart by id. unbind releases everything and may run only once.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class MapScreenActivity_ViewBinding implements Unbinder {
  private MapScreenActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the field is cleared.
   */
  private View imgBackView;

  private View llBindingView;

  public MapScreenActivity_ViewBinding(MapScreenActivity target) {
    // Searches the whole window, starting from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MapScreenActivity_ViewBinding(final MapScreenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Both clickable views share onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.llBinding, "field 'llBinding' and method 'onViewClicked'");
    target.llBinding = Utils.castView(view, R.id.llBinding, "field 'llBinding'", LinearLayout.class);
    llBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtChurch = Utils.findRequiredViewAsType(source, R.id.txtChurch, "field 'txtChurch'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txtPhoneNumber, "field 'txtPhoneNumber'", TextView.class);
    target.txtWebUrl = Utils.findRequiredViewAsType(source, R.id.txtWebUrl, "field 'txtWebUrl'", TextView.class);
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapScreenActivity target = this.target;
    // A second call finds `target` already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llBinding = null;
    target.txtChurch = null;
    target.txtAddress = null;
    target.txtPhoneNumber = null;
    target.txtWebUrl = null;
    target.imgMain = null;

    // Listeners are detached so the views no longer hold the activity through the listener.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llBindingView.setOnClickListener(null);
    llBindingView = null;
  }
}
