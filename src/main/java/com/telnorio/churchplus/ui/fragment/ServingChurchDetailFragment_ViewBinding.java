/*
 * Connects the fragment's annotated fields to views found in the inflated layout and routes taps
 * on the back image and the title to onViewClicked, then undoes all of it in unbind. The
 * constructor fails if any required id is missing or has the wrong type, and keeps both click
 * views so unbind can detach their listeners. unbind may run only once: it clears the target first
 * and throws when called again.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ServingChurchDetailFragment_ViewBinding implements Unbinder {
  private ServingChurchDetailFragment target;

  private View imgBackClickView;
  private View txtActivityTitleClickView;

  @UiThread
  public ServingChurchDetailFragment_ViewBinding(ServingChurchDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not pop the back
    // stack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    txtActivityTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServingChurchDetailFragment target = this.target;
    // Clearing the target before nulling fields makes a second unbind fail instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtActivityTitle = null;
    target.rlNewsFeed = null;
    target.expandList = null;
    target.llComment = null;
    target.etComment = null;

    // Listeners are removed so the views no longer hold a reference back to the fragment.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    txtActivityTitleClickView.setOnClickListener(null);
    txtActivityTitleClickView = null;
  }
}
