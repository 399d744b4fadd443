package com.telnorio.churchplus.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout content_scan: the scanner's frame and the link to the search by name.
 */
public abstract class ContentScanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flScanner;

  @NonNull
  public final TextView txtSearch;

  /**
   * Both views are found by id and are non-null, and the binding holds no variables.
   */
  protected ContentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flScanner, TextView txtSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flScanner = flScanner;
    this.txtSearch = txtSearch;
  }
}
