/*
 * Maps layout resource ids and view tags to the binding classes for three layouts in this module.
 * The getDataBinder methods first turn a layout id into a local index through layoutIds, then
 * check that the root view's tag matches the expected "layout/<name>_0" string before building the
 * binding. A layout outside the table gives null, while a missing or mismatched tag throws.
 * getLayoutId does the reverse lookup from tag to layout id, and convertBrIdToString names binding
 * variable ids. Both lookup tables sit in nested classes.
 */
package br.com.rz2.checklistfacil.presentation_dashboards;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.databinding.CommonActionBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Holds local indexes 1 to 3 for the switch statements. SparseIntArray.get returns 0 for an
   * absent key, so 0 means the layout is not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    layoutIds.put(R.layout.activity_new_dashboards, 1);
    layoutIds.put(R.layout.activity_new_fullscreen_dashboard, 2);
    layoutIds.put(R.layout.common_action_bar, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The only dependency is the library's base-adapters mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.common_action_bar gives 3 and goes to case 3, while an unknown layout
    // gives 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws RuntimeException. A non-null tag that differs from the expected string
      // throws IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_new_dashboards_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.presentation_dashboards.databinding.ActivityNewDashboardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_dashboards is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_new_fullscreen_dashboard_0".equals(tag)) {
            return new br.com.rz2.checklistfacil.presentation_dashboards.databinding.ActivityNewFullscreenDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_fullscreen_dashboard is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/common_action_bar_0".equals(tag)) {
            // This binding's constructor takes a view array, so the single root is wrapped in one.
            return new CommonActionBarBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for common_action_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both return 0, which is also the value this class uses for
    // "not found" in layoutIds.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"). SparseArray.get returns null for any other id.
    String tmpVal = BrIdLookup.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the first view only. Of the three layouts, only common_action_bar is
      // built from several views. The other two fall out of the switch and return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  3: {
          if("layout/common_action_bar_0".equals(tag)) {
            return new CommonActionBarBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for common_action_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * The nested holder class builds its map only when the class is first used, which follows Java
   * class initialization.
   */
  private static class BrIdLookup {
    static final SparseArray<String> brIdToName = new SparseArray<String>(1);
    static {
      brIdToName.put(0, "_all");
    }
  }

  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutTagToId = new HashMap<String, Integer>(3);

    static {
      layoutTagToId.put("layout/activity_new_dashboards_0", R.layout.activity_new_dashboards);
      layoutTagToId.put("layout/activity_new_fullscreen_dashboard_0", R.layout.activity_new_fullscreen_dashboard);
      layoutTagToId.put("layout/common_action_bar_0", R.layout.common_action_bar);
    }
  }
}
