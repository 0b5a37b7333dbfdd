/*
 * Wraps the row_product_field_text layout, exposing its LinearLayout container and title TextView,
 * and provides static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their counterparts. Those counterparts call
 * ViewDataBinding.inflateInternal or bind with R.layout.row_product_field_text. The view
 * references are final and set only once, by the constructor.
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

public abstract class RowProductFieldTextBinding extends ViewDataBinding {
  @NonNull public final LinearLayout linearLayoutContainer;

  @NonNull public final TextView textViewTitle;

  /**
   * Fields are filled in the order received, the container before the title view.
   */
  protected RowProductFieldTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutContainer, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutContainer = linearLayoutContainer;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Forwards to the overload that takes a component, passing the default one. The row is added to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static RowProductFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductFieldTextBinding>inflateInternal(inflater, R.layout.row_product_field_text, root, attachToRoot, component);
  }

  /**
   * The row is inflated with a null parent and is not attached to any container.
   */
  @NonNull
  public static RowProductFieldTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductFieldTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductFieldTextBinding>inflateInternal(inflater, R.layout.row_product_field_text, null, false, component);
  }

  /**
   * Binding a view from any other layout would fail the cast in the delegate.
   */
  public static RowProductFieldTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductFieldTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowProductFieldTextBinding)bind(component, view, R.layout.row_product_field_text);
  }
}
