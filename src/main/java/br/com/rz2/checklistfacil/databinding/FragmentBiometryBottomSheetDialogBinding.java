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
 * Base binding for the fragment_biometry_bottom_sheet_dialog layout; the layout has no views with an id, so it holds only the root.
 */
public abstract class FragmentBiometryBottomSheetDialogBinding extends ViewDataBinding {
  protected FragmentBiometryBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentBiometryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBiometryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBiometryBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_biometry_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBiometryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBiometryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBiometryBottomSheetDialogBinding>inflateInternal(inflater, R.layout.fragment_biometry_bottom_sheet_dialog, null, false, component);
  }

  @NonNull
  public static FragmentBiometryBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBiometryBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_biometry_bottom_sheet_dialog.
    return (FragmentBiometryBottomSheetDialogBinding)bind(component, view, R.layout.fragment_biometry_bottom_sheet_dialog);
  }
}
