/*
 * Fills the speaker fragment's view fields from the inflated layout and routes taps on the back
 * icon and the speaker name to onViewClicked. Every lookup throws, naming the field, if the id is
 * missing or the view has the wrong type, so layout mismatches surface when the view is created.
 * unbind clears the fields and both listeners, and it throws if called again.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SundayServiceSpeakerFragment_ViewBinding implements Unbinder {
  private SundayServiceSpeakerFragment target;

  /**
   * Held so unbind can remove the listener; the field on the fragment is nulled separately.
   */
  private View imgBackClickTarget;

  private View txtSpeakerNameClickTarget;

  @UiThread
  public SundayServiceSpeakerFragment_ViewBinding(final SundayServiceSpeakerFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error says what depended on this
    // id.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackClickTarget = view;
    // Debouncing keeps a quick double tap from popping the back stack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSpeakerName, "field 'txtSpeakerName' and method 'onViewClicked'");
    target.txtSpeakerName = Utils.castView(view, R.id.txtSpeakerName, "field 'txtSpeakerName'", TextView.class);
    txtSpeakerNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views are bound without listeners; the fragment sets the photo's click handler
    // itself.
    target.cvSpeakerTitle = Utils.findRequiredViewAsType(source, R.id.cvSpeakerTitle, "field 'cvSpeakerTitle'", CardView.class);
    target.imgSpeaker = Utils.findRequiredViewAsType(source, R.id.imgSpeaker, "field 'imgSpeaker'", ImageView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txtDesc, "field 'txtDesc'", TextView.class);
    target.txtRelatedServie = Utils.findRequiredViewAsType(source, R.id.txtRelatedServie, "field 'txtRelatedServie'", TextView.class);
    target.rcylSpeakerRelated = Utils.findRequiredViewAsType(source, R.id.rcylSpeakerRelated, "field 'rcylSpeakerRelated'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SundayServiceSpeakerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.imgBack = null;
    target.txtSpeakerName = null;
    target.cvSpeakerTitle = null;
    target.imgSpeaker = null;
    target.txtDesc = null;
    target.txtRelatedServie = null;
    target.rcylSpeakerRelated = null;

    // Removing the listeners breaks the link from the views back to the cleared fragment.
    imgBackClickTarget.setOnClickListener(null);
    imgBackClickTarget = null;
    txtSpeakerNameClickTarget.setOnClickListener(null);
    txtSpeakerNameClickTarget = null;
  }
}
