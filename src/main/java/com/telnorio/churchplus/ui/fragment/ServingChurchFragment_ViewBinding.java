/*
 * Connects ServingChurchFragment to its layout. The constructor finds the back icon, the title and
 * the list by id, stores them in the fragment's fields, and sends clicks on the icon and the title
 * to onViewClicked through debouncing listeners. The two clickable views are also kept here so
 * that unbind can remove their listeners. unbind clears every field and can run only once; a
 * second call throws IllegalStateException.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ServingChurchFragment_ViewBinding implements Unbinder {
  private ServingChurchFragment target;

  private View imgBackscView;

  private View txtTitleView;

  public ServingChurchFragment_ViewBinding(final ServingChurchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, quoting the given description, if the id is not in the layout.
    view = Utils.findRequiredView(source, R.id.imgBacksc, "field 'imgBacksc' and method 'onViewClicked'");
    target.imgBacksc = Utils.castView(view, R.id.imgBacksc, "field 'imgBacksc'", ImageView.class);
    imgBackscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The list has no click handler, so it is looked up and cast in a single step.
    target.rcylServingChurch = Utils.findRequiredViewAsType(source, R.id.rcylServingChurch, "field 'rcylServingChurch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServingChurchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.imgBacksc = null;
    target.txtTitle = null;
    target.rcylServingChurch = null;

    // Removing the listeners means a click that arrives late no longer reaches the fragment.
    imgBackscView.setOnClickListener(null);
    imgBackscView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
  }
}
