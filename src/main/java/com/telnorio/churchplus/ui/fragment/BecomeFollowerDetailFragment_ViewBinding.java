/*
 * Connects BecomeFollowerDetailFragment's annotated fields to views found in the inflated layout
 * and later disconnects them. The constructor looks up each required view by id and casts it. It
 * gives the back image and the title text one shared click handler that calls
 * target.onViewClicked. unbind nulls the target's fields and removes those two listeners.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BecomeFollowerDetailFragment_ViewBinding implements Unbinder {
  private BecomeFollowerDetailFragment target;

  /**
   * Kept so unbind can remove the click listeners from these two views after the target's fields
   * are nulled.
   */
  private View imgBackView;
  private View titleView;

  public BecomeFollowerDetailFragment_ViewBinding(final BecomeFollowerDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the description string names the field and method
    // in that error; a DebouncingOnClickListener also ignores rapid repeat taps.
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
    // These four views only need field assignment, since no click handler is bound to them.
    target.rlBecomeFollower = Utils.findRequiredViewAsType(source, R.id.rlBecomeFollower, "field 'rlBecomeFollower'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BecomeFollowerDetailFragment target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtBecomeFollowerTitle = null;
    target.rlBecomeFollower = null;
    target.expandList = null;
    target.etComment = null;
    target.llComment = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
