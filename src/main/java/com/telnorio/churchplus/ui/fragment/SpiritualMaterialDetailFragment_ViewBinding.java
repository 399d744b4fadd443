/*
 * Binds the fragment's annotated views: the constructor finds each required view in the inflated
 * layout by id, stores it in the matching fragment field, and gives the back image, title and
 * subscribe bar debounced click listeners that all forward to onViewClicked. unbind reverses this
 * once by nulling the fields and removing the listeners.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualMaterialDetailFragment_ViewBinding implements Unbinder {
  private SpiritualMaterialDetailFragment target;

  /**
   * Kept so unbind can detach the listeners after the fragment's fields have been nulled.
   */
  private View imgBackView;
  private View txtActivityTitleView;
  private View llSubscribeView;

  public SpiritualMaterialDetailFragment_ViewBinding(final SpiritualMaterialDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error ButterKnife throws if the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debounced listener lets quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    txtActivityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.llSubscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    llSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
  }

  @Override
  public void unbind() {
    SpiritualMaterialDetailFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtActivityTitle = null;
    target.rlNewsFeed = null;
    target.expandList = null;
    target.llSubscribe = null;
    target.imgAdd = null;
    target.txtSubscribe = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtActivityTitleView.setOnClickListener(null);
    txtActivityTitleView = null;
    llSubscribeView.setOnClickListener(null);
    llSubscribeView = null;
  }
}
