/*
 * Binds SundayServiceBibleFragment's eleven annotated view fields and connects four clickable
 * views to its onViewClicked. The constructor looks up each id in the inflated source, casts it to
 * the field type and assigns it. For imgBack, txtTitle, rlBookmarks and rlSettings it also sets a
 * DebouncingOnClickListener that forwards the clicked view. unbind clears the target reference
 * first, nulls every field and detaches the four listeners, throwing IllegalStateException if the
 * bindings were already cleared.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SundayServiceBibleFragment_ViewBinding implements Unbinder {
  private SundayServiceBibleFragment target;

  /**
   * Each of these four fields holds one clickable view only so unbind can later remove its
   * listener.
   */
  private View view7f0800be;

  private View view7f080301;

  private View view7f0801db;

  private View view7f080202;

  public SundayServiceBibleFragment_ViewBinding(final SundayServiceBibleFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a layout that drops a bound view
    // fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0800be = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    view7f080301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and cast in one step with findRequiredViewAsType.
    target.cv = Utils.findRequiredViewAsType(source, R.id.cv, "field 'cv'", CardView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.rlSpinner = Utils.findRequiredViewAsType(source, R.id.rlSpinner, "field 'rlSpinner'", RelativeLayout.class);
    target.imgBookmark = Utils.findRequiredViewAsType(source, R.id.imgBookmark, "field 'imgBookmark'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlBookmarks, "field 'rlBookmarks' and method 'onViewClicked'");
    target.rlBookmarks = Utils.castView(view, R.id.rlBookmarks, "field 'rlBookmarks'", RelativeLayout.class);
    view7f0801db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgSetting = Utils.findRequiredViewAsType(source, R.id.imgSetting, "field 'imgSetting'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlSettings, "field 'rlSettings' and method 'onViewClicked'");
    target.rlSettings = Utils.castView(view, R.id.rlSettings, "field 'rlSettings'", RelativeLayout.class);
    view7f080202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSpinner = Utils.findRequiredViewAsType(source, R.id.llSpinner, "field 'llSpinner'", LinearLayout.class);
    target.rcylRelatedBible = Utils.findRequiredViewAsType(source, R.id.rcylRelatedBible, "field 'rcylRelatedBible'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SundayServiceBibleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later unbind sees null and fails fast.
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.cv = null;
    target.spinner = null;
    target.rlSpinner = null;
    target.imgBookmark = null;
    target.rlBookmarks = null;
    target.imgSetting = null;
    target.rlSettings = null;
    target.llSpinner = null;
    target.rcylRelatedBible = null;

    // The anonymous listeners capture target, so removing them stops the detached views from
    // holding a reference back to the fragment.
    view7f0800be.setOnClickListener(null);
    view7f0800be = null;
    view7f080301.setOnClickListener(null);
    view7f080301 = null;
    view7f0801db.setOnClickListener(null);
    view7f0801db = null;
    view7f080202.setOnClickListener(null);
    view7f080202 = null;
  }
}
