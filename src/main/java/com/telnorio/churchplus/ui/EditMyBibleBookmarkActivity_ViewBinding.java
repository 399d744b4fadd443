/*
 * Binds the bookmark-edit screen's cancel and OK text views, its bookmark RecyclerView and its
 * remove row onto EditMyBibleBookmarkActivity. Each of the three clickable views gets a debouncing
 * listener that forwards to onViewClicked. Each is also kept in a field of this class so unbind
 * can detach its listener. The RecyclerView is bound as a field only, with no click handling here.
 */
package com.telnorio.churchplus.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class EditMyBibleBookmarkActivity_ViewBinding implements Unbinder {
  private EditMyBibleBookmarkActivity target;

  private View txtCancelView;

  private View txtOkView;

  private View llRemoveBookmarkView;

  public EditMyBibleBookmarkActivity_ViewBinding(
      EditMyBibleBookmarkActivity target) {
    // Uses the decor view as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public EditMyBibleBookmarkActivity_ViewBinding(
      final EditMyBibleBookmarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // absent from the tree, so a layout without txtCancel fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onViewClicked'");
    target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtOk, "field 'txtOk' and method 'onViewClicked'");
    target.txtOk = Utils.castView(view, R.id.txtOk, "field 'txtOk'", TextView.class);
    txtOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcylEditMyBookmark = Utils.findRequiredViewAsType(source, R.id.rcylEditMyBookmark, "field 'rcylEditMyBookmark'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llRemoveBookmark, "field 'llRemoveBookmark' and method 'onViewClicked'");
    target.llRemoveBookmark = Utils.castView(view, R.id.llRemoveBookmark, "field 'llRemoveBookmark'", LinearLayout.class);
    llRemoveBookmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditMyBibleBookmarkActivity target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCancel = null;
    target.txtOk = null;
    target.rcylEditMyBookmark = null;
    target.llRemoveBookmark = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtOkView.setOnClickListener(null);
    txtOkView = null;
    llRemoveBookmarkView.setOnClickListener(null);
    llRemoveBookmarkView = null;
  }
}
