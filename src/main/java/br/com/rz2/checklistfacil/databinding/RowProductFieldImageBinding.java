/*
 * Gives typed access to the ImageView and title TextView of the row_product_field_image layout.
 * Static methods either inflate that layout or bind an existing view of it. The component-free
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the overloads that call
 * ViewDataBinding.inflateInternal or bind with R.layout.row_product_field_image. Both view fields
 * are final and set only in the constructor.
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

public abstract class RowProductFieldImageBinding extends ViewDataBinding {
  @NonNull public final ImageView imageView;

  @NonNull public final TextView textViewTitle;

  /**
   * imageView and textViewTitle are assigned in the order received, and the local field count goes
   * unchanged to ViewDataBinding.
   */
  protected RowProductFieldImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
  }

  /**
   * root may be null, and the row is attached to it only when attachToRoot is true.
   */
  @NonNull
  public static RowProductFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowProductFieldImageBinding>inflateInternal(inflater, R.layout.row_product_field_image, root, attachToRoot, component);
  }

  /**
   * Inflates the row detached from any parent.
   */
  @NonNull
  public static RowProductFieldImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductFieldImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductFieldImageBinding>inflateInternal(inflater, R.layout.row_product_field_image, null, false, component);
  }

  /**
   * The view must have been inflated from row_product_field_image for the cast in the delegate to
   * succeed.
   */
  public static RowProductFieldImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowProductFieldImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowProductFieldImageBinding)bind(component, view, R.layout.row_product_field_image);
  }
}
