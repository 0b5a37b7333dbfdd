/*
 * Maps the one data-binding layout, activity_started_on_web_web_view, to its binding class for the
 * androidx data-binding runtime. A layout resource id is first translated through layoutIds to a
 * small local constant. Only a view whose tag equals the expected tag string yields an
 * ActivityStartedOnWebWebViewBindingImpl. getLayoutId and convertBrIdToString are the reverse
 * lookups, from tag string to layout id and from binding id to name.
 */
package br.com.rz2.checklistfacil.checklists.impl;

import resources.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.ActivityStartedOnWebWebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout resource ids and values are the local constants below, which start at 1 so
   * that 0 can mean "not registered".
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  private static final int LAYOUT_ACTIVITYSTARTEDONWEBWEBVIEW = 1;

  static {
    layoutIds.put(R.layout.activity_started_on_web_web_view, LAYOUT_ACTIVITYSTARTEDONWEBWEBVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is returned as a dependency, so its bindings are consulted
    // alongside this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingDataComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // SparseIntArray.get returns 0 for an unregistered id, so a positive value means this mapper
    // owns the layout; any other id returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTARTEDONWEBWEBVIEW: {
          // The tag must match exactly. A registered layout with any other tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/activity_started_on_web_web_view_0".equals(tag)) {
            return new ActivityStartedOnWebWebViewBindingImpl(bindingDataComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_started_on_web_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingDataComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This layout is never bound from several root views. So after the tag check, which throws
    // only when the first view has no tag, this method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag maps to 0, the same not-found value that layoutIds uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Index 0 is the only binding id registered, so any other id gives null.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_started_on_web_web_view_0", R.layout.activity_started_on_web_web_view);
    }
  }
}
