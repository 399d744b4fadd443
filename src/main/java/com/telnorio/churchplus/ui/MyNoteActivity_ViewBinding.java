/*
 * Connects MyNoteActivity to its layout. Required views are found under the source view and cast
 * into the activity's fields, and clicks on imgBack and imgEdit go to onViewClicked through
 * debouncing listeners. unbind clears those fields and listeners and throws if it is called a
 * second time.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  private View imgBackView;
  private View imgEditView;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    // Uses the activity window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    // Kept so that unbind can remove this view's click listener.
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgEdit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = Utils.castView(view, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The note list has no click binding, so only its field is assigned.
    target.rcylMyNote = Utils.findRequiredViewAsType(source, R.id.rcylMyNote, "field 'rcylMyNote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoteActivity target = this.target;
    // target is cleared first, so repeating unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgEdit = null;
    target.rcylMyNote = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgEditView.setOnClickListener(null);
    imgEditView = null;
  }
}
