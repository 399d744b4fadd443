/*
 * Connects the fragment's view fields to views in an inflated layout and detaches them again. The
 * constructor looks up each id in the source view and casts it to the field's type. unbind nulls
 * the same fields and works only once, because it clears its target reference first.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class NewsFeedDetailFragment_ViewBinding implements Unbinder {
  private NewsFeedDetailFragment target;

  public NewsFeedDetailFragment_ViewBinding(NewsFeedDetailFragment target, View source) {
    this.target = target;

    // Required lookups throw, naming the quoted field, when the id is missing or the view has the
    // wrong type, so no field is left null.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtChurchTitle = Utils.findRequiredViewAsType(source, R.id.txtChurchTitle, "field 'txtChurchTitle'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.imgChurch = Utils.findRequiredViewAsType(source, R.id.imgChurch, "field 'imgChurch'", ImageView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.rcylNewsFeedComment = Utils.findRequiredViewAsType(source, R.id.rcylNewsFeedComment, "field 'rcylNewsFeedComment'", RecyclerView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.imgBack, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    NewsFeedDetailFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops references to the destroyed view hierarchy.
    target.txtTitle = null;
    target.txtChurchTitle = null;
    target.txtDate = null;
    target.txtDesc = null;
    target.imgChurch = null;
    target.llComment = null;
    target.etComment = null;
    target.rcylNewsFeedComment = null;
    target.imgBack = null;
  }
}
