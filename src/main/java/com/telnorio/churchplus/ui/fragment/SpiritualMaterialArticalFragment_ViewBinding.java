/*
 * Wires the fragment's views and clicks. The constructor finds four required views by id, casts
 * them and stores them in the fragment's fields. It gives the back image and the title text
 * debouncing click listeners that both call onViewClicked. unbind reverses this by nulling those
 * fields and detaching both listeners.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualMaterialArticalFragment_ViewBinding implements Unbinder {
  private SpiritualMaterialArticalFragment target;

  /**
   * Kept so unbind can remove the listener set here.
   */
  private View imgBackView;

  /**
   * Kept for the same reason as imgBackView.
   */
  private View titleView;

  public SpiritualMaterialArticalFragment_ViewBinding(final SpiritualMaterialArticalFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtBecomeFollowerTitle, "field 'txtBecomeFollowerTitle' and method 'onViewClicked'");
    target.txtBecomeFollowerTitle = Utils.castView(view, R.id.txtBecomeFollowerTitle, "field 'txtBecomeFollowerTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlBecomeFollower = Utils.findRequiredViewAsType(source, R.id.rlBecomeFollower, "field 'rlBecomeFollower'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SpiritualMaterialArticalFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtBecomeFollowerTitle = null;
    target.rlBecomeFollower = null;
    target.expandList = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
