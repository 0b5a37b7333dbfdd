/*
 * Typed view holder for the row_support_phone layout, exposing its flag image, number text and
 * title text as public final fields. Callers either inflate the layout through an inflate overload
 * or wrap an already inflated view with bind, then fill the three views directly.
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

public abstract class RowSupportPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageViewSupportPhoneFlag;

  @NonNull
  public final TextView textViewSupportPhoneNumber;

  @NonNull
  public final TextView textViewSupportPhoneTitle;

  /**
   * Sets up ViewDataBinding with the component, root and local field count, then stores the three
   * views found in the row.
   */
  protected RowSupportPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewSupportPhoneFlag, TextView textViewSupportPhoneNumber,
      TextView textViewSupportPhoneTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewSupportPhoneFlag = imageViewSupportPhoneFlag;
    this.textViewSupportPhoneNumber = textViewSupportPhoneNumber;
    this.textViewSupportPhoneTitle = textViewSupportPhoneTitle;
  }

  @NonNull
  public static RowSupportPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSupportPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowSupportPhoneBinding>inflateInternal(inflater, R.layout.row_support_phone, root, attachToRoot, component);
  }

  @NonNull
  public static RowSupportPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself, and layout params that a parent would supply are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowSupportPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowSupportPhoneBinding>inflateInternal(inflater, R.layout.row_support_phone, null, false, component);
  }

  public static RowSupportPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowSupportPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated row_support_phone; the cast relies on the binding
    // found for that layout id being this type.
    return (RowSupportPhoneBinding)bind(component, view, R.layout.row_support_phone);
  }
}
