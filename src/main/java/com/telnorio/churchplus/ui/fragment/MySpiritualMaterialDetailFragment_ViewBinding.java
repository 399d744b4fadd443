/*
 * Connects the fragment to its layout: the constructor finds each required view in source, casts
 * it and writes it to the fragment's field. Three of those views, the back arrow, the title and
 * the subscribe bar, get debouncing click listeners that forward to onViewClicked. unbind clears
 * the fields and removes those listeners, and it may run only once.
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

public class MySpiritualMaterialDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and that null is how a second unbind call is detected.
   */
  private MySpiritualMaterialDetailFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View imgBackView;

  private View txtActivityTitleView;

  private View llSubscribeView;

  public MySpiritualMaterialDetailFragment_ViewBinding(final MySpiritualMaterialDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description text, when the id
    // is absent from source.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a click that arrives before clicks have been re-enabled
    // after the previous one, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
    target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
    txtActivityTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so the fragment only reads or restyles them.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.llSubscribe, "field 'llSubscribe' and method 'onViewClicked'");
    target.llSubscribe = Utils.castView(view, R.id.llSubscribe, "field 'llSubscribe'", LinearLayout.class);
    llSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
    target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
  }

  @Override
  public void unbind() {
    MySpiritualMaterialDetailFragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtActivityTitle = null;
    target.rlNewsFeed = null;
    target.expandList = null;
    target.llSubscribe = null;
    target.imgAdd = null;
    target.txtSubscribe = null;

    // The listeners are removed from the saved views, because the fragment's fields were already
    // set to null above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtActivityTitleView.setOnClickListener(null);
    txtActivityTitleView = null;
    llSubscribeView.setOnClickListener(null);
    llSubscribeView = null;
  }
}
