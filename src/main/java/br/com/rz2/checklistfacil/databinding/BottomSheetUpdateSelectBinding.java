/*
 * Exposes the four views of the bottom_sheet_update_select layout, a close image and three text
 * views, as final fields and creates instances bound to that layout. An instance comes from one of
 * two routes: an inflate overload inflates the layout, or bind attaches to a view already inflated
 * from it. In both cases ViewDataBinding resolves the concrete subclass from the layout id.
 * Overloads lacking a component argument forward DataBindingUtil's default component to their
 * deprecated counterparts, which hold the only references to the layout id.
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

public abstract class BottomSheetUpdateSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewUpdateData;

  @NonNull
  public final TextView textViewUpdateSchedules;

  protected BottomSheetUpdateSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageViewClose, TextView textView,
      TextView textViewUpdateData, TextView textViewUpdateSchedules) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
    this.textView = textView;
    this.textViewUpdateData = textViewUpdateData;
    this.textViewUpdateSchedules = textViewUpdateSchedules;
  }

  @NonNull
  public static BottomSheetUpdateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetUpdateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout parameters and may be null.
    return ViewDataBinding.<BottomSheetUpdateSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_select, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetUpdateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetUpdateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetUpdateSelectBinding>inflateInternal(inflater, R.layout.bottom_sheet_update_select, null, false, component);
  }

  public static BottomSheetUpdateSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetUpdateSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view's hierarchy was inflated from bottom_sheet_update_select.
    return (BottomSheetUpdateSelectBinding)bind(component, view, R.layout.bottom_sheet_update_select);
  }
}
