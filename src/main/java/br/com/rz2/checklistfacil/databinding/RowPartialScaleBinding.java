/*
 * Holds the ImageView and two TextViews of the row_partial_scale layout and supplies factories to
 * inflate or bind that layout. Overloads with no component pass
 * DataBindingUtil.getDefaultComponent() on to their counterparts. All of them end in
 * ViewDataBinding.inflateInternal or bind using R.layout.row_partial_scale. The three view fields
 * are set once in the constructor.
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

public abstract class RowPartialScaleBinding extends ViewDataBinding {
  @NonNull public final ImageView imageViewScale;

  @NonNull public final TextView textViewScaleLabel;

  @NonNull public final TextView textViewScaleResult;

  /**
   * Views are assigned by position: imageViewScale first, then the label and result TextViews.
   */
  protected RowPartialScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewScale, TextView textViewScaleLabel, TextView textViewScaleResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewScale = imageViewScale;
    this.textViewScaleLabel = textViewScaleLabel;
    this.textViewScaleResult = textViewScaleResult;
  }

  /**
   * The row joins root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static RowPartialScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPartialScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPartialScaleBinding>inflateInternal(inflater, R.layout.row_partial_scale, root, attachToRoot, component);
  }

  /**
   * With no parent, the returned row is not attached to any container.
   */
  @NonNull
  public static RowPartialScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPartialScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPartialScaleBinding>inflateInternal(inflater, R.layout.row_partial_scale, null, false, component);
  }

  /**
   * Uses the default binding component for an already inflated view.
   */
  public static RowPartialScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for the view cast to this type, which holds only for a row_partial_scale
   * view.
   */
  @Deprecated
  public static RowPartialScaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPartialScaleBinding)bind(component, view, R.layout.row_partial_scale);
  }
}
