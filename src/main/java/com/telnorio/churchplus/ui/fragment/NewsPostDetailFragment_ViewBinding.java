/*
 * Binds NewsPostDetailFragment's layout views into its fields and routes taps on the back arrow
 * and the title to onViewClicked. The constructor looks up each id in the source view and casts
 * it, and unbind reverses every binding.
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

public class NewsPostDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private NewsPostDetailFragment target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View imgBackView;

  private View txtActivityTitleView;

  public NewsPostDetailFragment_ViewBinding(NewsPostDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops a tap that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    txtActivityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These four views are bound to fields only and get no listeners.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    NewsPostDetailFragment target = this.target;
    // A second call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtActivityTitle = null;
    target.rlNewsFeed = null;
    target.expandList = null;
    target.llComment = null;
    target.etComment = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtActivityTitleView.setOnClickListener(null);
    txtActivityTitleView = null;
  }
}
