/*
 * Binds a VideoServiceDetailFragment's views from its inflated layout into the fragment's fields
 * with ButterKnife. Both the back image and the title are wired to the fragment's onViewClicked
 * through debouncing click listeners. Every lookup is required, so the source view must hold every
 * listed ID. unbind clears the fields and both listeners and can run only once.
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

public class VideoServiceDetailFragment_ViewBinding implements Unbinder {
  private VideoServiceDetailFragment target;

  /**
   * One saved view per clickable ID, so unbind can detach each listener after the fragment's
   * fields are set to null.
   */
  private View viewSource;

  private View viewSource1;

  public VideoServiceDetailFragment_ViewBinding(final VideoServiceDetailFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVideoTitle, "field 'txtVideoTitle' and method 'onViewClicked'");
    target.txtVideoTitle = Utils.castView(view, R.id.txtVideoTitle, "field 'txtVideoTitle'", TextView.class);
    // The title is both a bound field and a second click target; it calls the same handler as the
    // back image.
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoServiceDetailFragment target = this.target;
    // A null target means this binding was already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtVideoTitle = null;
    target.rlNewsFeed = null;
    target.expandList = null;
    target.etComment = null;
    target.llComment = null;

    // Detaches the listeners through the saved views, since the fragment's own references were
    // cleared above.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
