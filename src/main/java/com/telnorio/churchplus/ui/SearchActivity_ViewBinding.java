/*
 * Binds SearchActivity's views by id and wires the back image to onViewClicked through a
 * debouncing click listener. unbind clears these references and may run only once.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Keeps the back image so unbind can detach its click listener.
   */
  private View view2131230910;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no view given, the activity's whole decor view is used as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout, naming the field in the message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edtsearch, "field 'etSearch'", EditText.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rcylChurchList = Utils.findRequiredViewAsType(source, R.id.rcylChurchList, "field 'rcylChurchList'", RecyclerView.class);
    target.txt_tip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txt_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onViewClicked'");
    view2131230910 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive close together, so onViewClicked
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.linear = null;
    target.progress = null;
    target.rcylChurchList = null;
    target.txt_tip = null;

    // Detaching the listener stops the retained view from calling back into the activity after
    // unbinding.
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
  }
}
