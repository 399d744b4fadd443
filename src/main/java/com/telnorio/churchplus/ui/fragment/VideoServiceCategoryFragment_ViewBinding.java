/*
 * Binds a VideoServiceCategoryFragment's views from its inflated layout into the fragment's fields
 * using ButterKnife, and sends taps on the back image to the fragment's onViewClicked through a
 * debouncing click listener. Every lookup is required, so the constructor needs a view that holds
 * every listed ID. unbind then clears those fields and removes the click listener, and it can run
 * only once per binding.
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

public class VideoServiceCategoryFragment_ViewBinding implements Unbinder {
  private VideoServiceCategoryFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the fragment's field has been
   * set to null.
   */
  private View viewSource;

  public VideoServiceCategoryFragment_ViewBinding(final VideoServiceCategoryFragment target,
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
    target.txtCategoryName = Utils.findRequiredViewAsType(source, R.id.txtCategoryName, "field 'txtCategoryName'", TextView.class);
    target.cvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.cvCategoryTitle, "field 'cvCategoryTitle'", CardView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtRelatedServie = Utils.findRequiredViewAsType(source, R.id.txtRelatedServie, "field 'txtRelatedServie'", TextView.class);
    target.rcylSpeakerRelated = Utils.findRequiredViewAsType(source, R.id.rcylSpeakerRelated, "field 'rcylSpeakerRelated'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoServiceCategoryFragment target = this.target;
    // A null target marks a binding that is already released, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtCategoryName = null;
    target.cvCategoryTitle = null;
    target.txtDesc = null;
    target.txtRelatedServie = null;
    target.rcylSpeakerRelated = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
