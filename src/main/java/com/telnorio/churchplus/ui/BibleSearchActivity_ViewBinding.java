/*
 * Binds the search activity's views and click handlers by resource id. The one-argument
 * constructor uses the window's decor view as the root; each required view is looked up, cast and
 * stored in the activity's fields. The back image and the version/range label route clicks through
 * debouncing listeners to onViewClicked. unbind reverses this by nulling the fields and detaching
 * both listeners, and it throws if called a second time.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class BibleSearchActivity_ViewBinding implements Unbinder {
  private BibleSearchActivity target;

  /**
   * Kept so that unbind can detach the back image's click listener.
   */
  private View view7f0800be;

  /**
   * Kept so that unbind can detach the version/range label's click listener.
   */
  private View view7f080303;

  public BibleSearchActivity_ViewBinding(BibleSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BibleSearchActivity_ViewBinding(final BibleSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0800be = view;
    // DebouncingOnClickListener ignores further clicks that follow in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.lblSearchRange = Utils.findRequiredViewAsType(source, R.id.lblSearchRange, "field 'lblSearchRange'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txtVersionAndRange, "field 'txtVersionAndRange' and method 'onViewClicked'");
    target.txtVersionAndRange = Utils.castView(view, R.id.txtVersionAndRange, "field 'txtVersionAndRange'", TextView.class);
    view7f080303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
    target.rlSearchRange = Utils.findRequiredViewAsType(source, R.id.rlSearchRange, "field 'rlSearchRange'", RelativeLayout.class);
    target.txtNoOfResult = Utils.findRequiredViewAsType(source, R.id.txtNoOfResult, "field 'txtNoOfResult'", TextView.class);
    target.rcylBibleResult = Utils.findRequiredViewAsType(source, R.id.rcylBibleResult, "field 'rcylBibleResult'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BibleSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind reach the exception above.
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.llSearch = null;
    target.lblSearchRange = null;
    target.txtVersionAndRange = null;
    target.imgArrow = null;
    target.rlSearchRange = null;
    target.txtNoOfResult = null;
    target.rcylBibleResult = null;
    target.progress = null;

    // Listeners are detached before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
  }
}
