/*
 * Connects BecomeFollowerFragment's annotated fields to views in its inflated layout and routes
 * clicks on the back arrow and the title to onViewClicked. The constructor looks up and casts each
 * required view by id, and unbind undoes that work by nulling the fields and removing the
 * listeners it set.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BecomeFollowerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already released.
   */
  private BecomeFollowerFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imgBackbfView;

  private View txtTitleView;

  public BecomeFollowerFragment_ViewBinding(final BecomeFollowerFragment target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.imgBackbf, "field 'imgBackbf' and method 'onViewClicked'");
    target.imgBackbf = Utils.castView(view, R.id.imgBackbf, "field 'imgBackbf'", ImageView.class);
    imgBackbfView = view;
    // The debouncing listener ignores a click that follows another in quick succession, so a
    // double tap pops the back stack only once.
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
    target.cvBecomeFollower = Utils.findRequiredViewAsType(source, R.id.cvBecomeFollower, "field 'cvBecomeFollower'", CardView.class);
    target.rcylBecomeFollower = Utils.findRequiredViewAsType(source, R.id.rcylBecomeFollower, "field 'rcylBecomeFollower'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BecomeFollowerFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackbf = null;
    target.txtTitle = null;
    target.cvBecomeFollower = null;
    target.rcylBecomeFollower = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    imgBackbfView.setOnClickListener(null);
    imgBackbfView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
  }
}
