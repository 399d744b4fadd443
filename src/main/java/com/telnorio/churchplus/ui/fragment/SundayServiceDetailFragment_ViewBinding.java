/*
 * Wires the detail fragment's views to its fields when it is built from an inflated layout, and
 * unbind undoes that. Taps on the back icon and on the activity title both go to the fragment's
 * onViewClicked. The other four views are only looked up and cast. The fragment must call unbind
 * once, when its view goes away, so that it stops holding the views and listeners.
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

public class SundayServiceDetailFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that is how a second unbind is detected.
   */
  private SundayServiceDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View imgBackClickTarget;

  private View txtActivityTitleClickTarget;

  @UiThread
  public SundayServiceDetailFragment_ViewBinding(final SundayServiceDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id, so a missing view fails at bind
    // time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickTarget = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    txtActivityTitleClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These views get no click handler here. Each lookup also throws if the view is not of the
    // requested class.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SundayServiceDetailFragment target = this.target;
    // A second call to unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtActivityTitle = null;
    target.rlNewsFeed = null;
    target.expandList = null;
    target.etComment = null;
    target.llComment = null;

    // Removing the listeners breaks the link from the views back to the cleared fragment.
    imgBackClickTarget.setOnClickListener(null);
    imgBackClickTarget = null;
    txtActivityTitleClickTarget.setOnClickListener(null);
    txtActivityTitleClickTarget = null;
  }
}
