/*
 * Typed view holder for the row_unit_info layout: a title text view and a LinearLayout container,
 * both reached through public final fields. The inflate overloads create the row and bind wraps an
 * existing one; each resolves the layout through R.layout.row_unit_info.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class RowUnitInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Keeps the container and title references. The container is a LinearLayout, so code filling it
   * can add child views to it directly.
   */
  protected RowUnitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutContainer, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutContainer = linearLayoutContainer;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static RowUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the non-deprecated ones pass
    // DataBindingUtil.getDefaultComponent() here.
    return ViewDataBinding.<RowUnitInfoBinding>inflateInternal(inflater, R.layout.row_unit_info, root, attachToRoot, component);
  }

  @NonNull
  public static RowUnitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowUnitInfoBinding>inflateInternal(inflater, R.layout.row_unit_info, null, false, component);
  }

  public static RowUnitInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowUnitInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated row_unit_info.
    return (RowUnitInfoBinding)bind(component, view, R.layout.row_unit_info);
  }
}
