package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the fragment_info_bottom_sheet_dialog layout, holding its views with an id.
 */
public abstract class FragmentInfoBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull public final android.widget.LinearLayout container;

  protected FragmentInfoBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_info_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInfoBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInfoBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_info_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static FragmentInfoBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInfoBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_info_bottom_sheet_dialog.
    return (FragmentInfoBottomSheetDialogBinding)bind(component, view, R.layout.fragment_info_bottom_sheet_dialog);
  }
}
