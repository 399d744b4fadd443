/*
 * Abstract binding for activity_scan that exposes the toolbar and the nested content_scan binding
 * as final fields, handed in by the concrete subclass.
 */
package com.telnorio.churchplus.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_scan: the toolbar and the included content_scan.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final ContentScanBinding content;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentScanBinding content, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    // Links the included binding to this one, so it takes part in this binding's lifecycle.
    setContainedBinding(this.content);
    this.toolbar = toolbar;
  }
}
