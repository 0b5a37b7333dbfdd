/*
 * Exposes the views of the row_partial_refund layout, a LinearLayout plus four TextViews, together
 * with factories that inflate or bind that layout. Inflate and bind overloads lacking a component
 * use DataBindingUtil.getDefaultComponent(). The others call ViewDataBinding.inflateInternal or
 * bind directly with R.layout.row_partial_refund. Nothing here writes to the views; they are set
 * once in the constructor.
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

public abstract class RowPartialRefundBinding extends ViewDataBinding {
  @NonNull public final LinearLayout linearLayoutRefund;

  @NonNull public final TextView textViewRefundAverage;

  @NonNull public final TextView textViewRefundLabel;

  @NonNull public final TextView textViewRefundQuantity;

  @NonNull public final TextView textViewRefundTotal;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. The five views must arrive in the
   * declared order because they are assigned by position.
   */
  protected RowPartialRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutRefund, TextView textViewRefundAverage, TextView textViewRefundLabel,
      TextView textViewRefundQuantity, TextView textViewRefundTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutRefund = linearLayoutRefund;
    this.textViewRefundAverage = textViewRefundAverage;
    this.textViewRefundLabel = textViewRefundLabel;
    this.textViewRefundQuantity = textViewRefundQuantity;
    this.textViewRefundTotal = textViewRefundTotal;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; otherwise root, which may be
   * null, only informs layout parameters.
   */
  @NonNull
  public static RowPartialRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPartialRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPartialRefundBinding>inflateInternal(inflater, R.layout.row_partial_refund, root, attachToRoot, component);
  }

  @NonNull
  public static RowPartialRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the result is never attached to a container.
   */
  @Deprecated
  @NonNull
  public static RowPartialRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPartialRefundBinding>inflateInternal(inflater, R.layout.row_partial_refund, null, false, component);
  }

  public static RowPartialRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding returned for R.layout.row_partial_refund, so the view must come from that
   * layout.
   */
  @Deprecated
  public static RowPartialRefundBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPartialRefundBinding)bind(component, view, R.layout.row_partial_refund);
  }
}
