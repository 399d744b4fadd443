/*
 * Binds the fragment's view fields from an inflated layout and sends title clicks, through
 * ButterKnife's debouncing listener, to onViewClicked. unbind undoes both so the fragment holds no
 * views after its view is destroyed. It must be called exactly once per binding.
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

public class NewsFeedFragment_ViewBinding implements Unbinder {
  private NewsFeedFragment target;

  private View txtTitleView;

  public NewsFeedFragment_ViewBinding(final NewsFeedFragment target, View source) {
    this.target = target;

    // ButterKnife throws if the layout lacks this id or the view has another type, so layout and
    // field must stay in step.
    target.imgBacknf = Utils.findRequiredViewAsType(source, R.id.imgBacknf, "field 'imgBacknf'", ImageView.class);
    View view;
    // The title view is kept so unbind can remove the click listener set here.
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.rcylNewsFeed = Utils.findRequiredViewAsType(source, R.id.rcylNewsFeed, "field 'rcylNewsFeed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsFeedFragment target = this.target;
    // A second unbind throws, since target was cleared to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBacknf = null;
    target.txtTitle = null;
    target.rlNewsFeed = null;
    target.rcylNewsFeed = null;

    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
  }
}
