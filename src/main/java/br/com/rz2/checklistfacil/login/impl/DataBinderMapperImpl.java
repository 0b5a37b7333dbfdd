/*
 * Maps layout ids and view tags to data binding classes for one layout,
 * activity_started_on_web_web_view. layoutIdMap turns a resource id into a local index, and
 * getDataBinder switches on that index and checks the view tag before building the binding. The
 * inner lookups answer the reverse questions: tag to layout id, and binding id to name.
 */
package br.com.rz2.checklistfacil.login.impl;

import br.com.rz2.checklistfacil.R;

import databinding.ActivityStartedOnWebWebViewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local index 1 stands for the only mapped layout. Unmapped ids read back as 0 from a
   * SparseIntArray, which is why callers test for a value above 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

  static {
    layoutIdMap.put(R.layout.activity_started_on_web_web_view, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A mapped layout with no tag throws rather than returning null, so a null result from this
      // method means only that the layout id is not mapped.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_started_on_web_web_view_0".equals(tag)) {
            return new ActivityStartedOnWebWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_started_on_web_web_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null. For the mapped layout, only the first view's tag is
    // checked, and then null is returned.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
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
