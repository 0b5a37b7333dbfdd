/*
 * Exposes the single GridView of the color_picket_bottom_sheet layout and creates bindings for it
 * by inflating the layout or by wrapping a view already inflated from it. The three-argument
 * inflate, the one-argument inflate and the one-argument bind forward DataBindingUtil's default
 * component to deprecated overloads. Those pass the layout id to ViewDataBinding, which returns
 * the matching concrete subclass.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ColorPicketBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final GridView colorsGridView;

  protected ColorPicketBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridView colorsGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once here; the subclass passes the grid it found in the inflated tree.
    this.colorsGridView = colorsGridView;
  }

  @NonNull
  public static ColorPicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorPicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ColorPicketBottomSheetBinding>inflateInternal(inflater, R.layout.color_picket_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ColorPicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ColorPicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root that the caller must add to a
    // container itself.
    return ViewDataBinding.<ColorPicketBottomSheetBinding>inflateInternal(inflater, R.layout.color_picket_bottom_sheet, null, false, component);
  }

  public static ColorPicketBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ColorPicketBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ColorPicketBottomSheetBinding)bind(component, view, R.layout.color_picket_bottom_sheet);
  }
}
