/*
 * Maps the two layouts activity_scan and content_scan to their binding classes. getDataBinder
 * turns a layout resource id into a local code, checks the root view's tag against that layout,
 * and builds the binding. getLayoutId goes the other way, from tag string to resource id. The tag
 * strings in getDataBinder and in InnerLayoutIdLookup must match each other.
 */
package com.telnorio.churchplus;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnorio.churchplus.databinding.ActivityScanBindingImpl;
import com.telnorio.churchplus.databinding.ContentScanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSCAN = 1;

  private static final int LAYOUT_CONTENTSCAN = 2;

  /**
   * Resource ids map to local codes 1 and 2; an id that is not in the table reads back as 0, which
   * means this mapper does not handle that layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorio.churchplus.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnorio.churchplus.R.layout.content_scan, LAYOUT_CONTENTSCAN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSCAN: {
          // The tag must be exactly "layout/activity_scan_0"; a null tag throws RuntimeException
          // above, and any other tag throws IllegalArgumentException below.
          if ("layout/activity_scan_0".equals(tag)) {
            return new ActivityScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTSCAN: {
          if ("layout/content_scan_0".equals(tag)) {
            return new ContentScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_scan is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id missing from the table, since its code is 0.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout has a case here, so even a registered id falls through to null after the tag
      // check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/content_scan_0" gives R.layout.content_scan; a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, giving "_all"; SparseArray returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each nested holder is initialized only on first use of its sKeys table.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_scan_0", com.telnorio.churchplus.R.layout.activity_scan);
      sKeys.put("layout/content_scan_0", com.telnorio.churchplus.R.layout.content_scan);
    }
  }
}
