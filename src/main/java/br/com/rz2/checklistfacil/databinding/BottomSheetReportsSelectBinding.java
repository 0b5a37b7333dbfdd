/*
 * Gives typed, non-null access to the four views of the bottom_sheet_reports_select layout, a
 * close image and three text views, and builds instances of itself from that layout. A caller gets
 * an instance in one of two ways: an inflate overload inflates the layout, or bind wraps a view
 * already inflated from it. Both paths end in ViewDataBinding, which supplies the concrete
 * subclass matching the layout id. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, so the layout id appears only in
 * three delegating calls.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class BottomSheetReportsSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewAnalytics;

  @NonNull
  public final TextView textViewDashboards;

  /**
   * Stores the views as final fields, set exactly once here; the subclass calling this constructor
   * has already found them in the inflated tree and passes them in a fixed order.
   */
  protected BottomSheetReportsSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewClose, TextView textView,
      TextView textViewAnalytics, TextView textViewDashboards) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.textView = textView;
    this.textViewAnalytics = textViewAnalytics;
    this.textViewDashboards = textViewDashboards;
  }

  @NonNull
  public static BottomSheetReportsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetReportsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetReportsSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_reports_select, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetReportsSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetReportsSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<BottomSheetReportsSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_reports_select, null, false, component);
  }

  public static BottomSheetReportsSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetReportsSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BottomSheetReportsSelectBinding)bind(component, view, R.layout.bottom_sheet_reports_select);
  }
}
