/*
 * Connects PreyForChurchDetailFragment to its inflated layout. The constructor looks up each
 * required view by id and assigns it to the fragment's field. For the title, both pray panels and
 * the back image it also installs a debouncing listener that forwards taps to onViewClicked.
 * unbind reverses this by nulling the fields and removing those listeners, and it may run only
 * once per binding because a second call throws.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class PreyForChurchDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private PreyForChurchDetailFragment target;

  /**
   * Kept only so unbind can remove the click listeners these four views received.
   */
  private View txtTitleView;
  private View llPreyForItView;
  private View llisprayedView;
  private View imgBackView;

  /**
   * Must run on the UI thread. findRequiredView throws if an id is absent from the layout and
   * names the field in the message, so a layout missing any of these views fails at bind time.
   * DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
   * not open the comment screen or the confirm dialog twice.
   */
  @UiThread
  public PreyForChurchDetailFragment_ViewBinding(final PreyForChurchDetailFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only fill fields and get no listener here; imgChurch's click listener is set in
    // onCreateView instead.
    target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.rcylPreyForChurchComment = Utils.findRequiredViewAsType(source, R.id.rcylPreyForChurchComment, "field 'rcylPreyForChurchComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llPreyForIt, "field 'llPreyForIt' and method 'onViewClicked'");
    target.llPreyForIt = Utils.castView(view, R.id.llPreyForIt, "field 'llPreyForIt'", LinearLayout.class);
    llPreyForItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llisprayed, "field 'llisprayed' and method 'onViewClicked'");
    target.llisprayed = Utils.castView(view, R.id.llisprayed, "field 'llisprayed'", LinearLayout.class);
    llisprayedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so resetting the fields and removing the listeners
    // happen at most once per binding.
    PreyForChurchDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rlNewsFeed = null;
    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.rcylPreyForChurchComment = null;
    target.llPreyForIt = null;
    target.llisprayed = null;
    target.imgBack = null;

    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    llPreyForItView.setOnClickListener(null);
    llPreyForItView = null;
    llisprayedView.setOnClickListener(null);
    llisprayedView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
