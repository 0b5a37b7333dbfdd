package br.com.rz2.checklistfacil.checklists.impl;

import resources.Layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.d_2;
import androidx.databinding.e_2;
import androidx.databinding.g_2;

import databinding.ActivityStartedOnWebWebViewBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends d_2 {

  /**
   * SparseIntArray.get returns 0 for an unknown key, so the local constants must start at 1 to
   * tell a match from a miss.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  private static final int LAYOUT_ACTIVITYSTARTEDONWEBWEBVIEW = 1;

  static {
    layoutIds.put(Layouts.activity_started_on_web_web_view, LAYOUT_ACTIVITYSTARTEDONWEBWEBVIEW);
  }

  @Override
  public List<d_2> a() {
    ArrayList<d_2> result = new ArrayList<d_2>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public g_2 b(e_2 bindingDataComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout is not one handled here, so null is returned without checking the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSTARTEDONWEBWEBVIEW: {
          // Only the exact generated tag is accepted; any other tag throws instead of binding the
          // wrong layout.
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
  public g_2 c(e_2 bindingDataComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked, and no multi-view layout is handled here, so the
    // result is always null unless that check throws.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
