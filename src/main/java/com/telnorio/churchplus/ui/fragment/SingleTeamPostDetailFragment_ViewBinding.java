/*
 * Connects SingleTeamPostDetailFragment to its layout when constructed. Eight fragment fields are
 * filled by id, and the back icon, title and post image get debouncing click listeners. These
 * listeners pass the clicked view to onViewClicked, which switches on its id. Those three views
 * are also kept in fields here so that unbind can remove their listeners. unbind nulls all eight
 * fragment fields and the kept views, and a second call throws IllegalStateException.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

/**
 * Holds the views of SingleTeamPostDetailFragment and clears them again in unbind.
 */
public class SingleTeamPostDetailFragment_ViewBinding implements Unbinder {
  private SingleTeamPostDetailFragment target;

  private View imgBackView;

  private View txtTitleView;

  private View imgChurchView;

  public SingleTeamPostDetailFragment_ViewBinding(final SingleTeamPostDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on lets onViewClicked tell the three clickable views apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
    target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    txtTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgChurch, "field 'imgChurch' and method 'onViewClicked'");
    target.imgChurch = Utils.castView(view, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    imgChurchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylTeamComment = Utils.findRequiredViewAsType(source, R.id.rcylTeamComment, "field 'rcylTeamComment'", RecyclerView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
  }

  @Override
  public void unbind() {
    SingleTeamPostDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the check above.
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.rcylTeamComment = null;
    target.etComment = null;

    // Removing the listeners stops a late click from reaching the fragment after its views are
    // gone.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    imgChurchView.setOnClickListener(null);
    imgChurchView = null;
  }
}
