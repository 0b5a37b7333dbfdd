/*
 * Keeps references to the views of the row_partial_refund_period layout, a LinearLayout and four
 * TextViews, and provides static factories that inflate or bind it. The shorter overloads forward
 * to the component-taking ones with DataBindingUtil.getDefaultComponent(). Those in turn reach
 * ViewDataBinding.inflateInternal or bind with R.layout.row_partial_refund_period. The view fields
 * are final and filled only by the constructor.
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

public abstract class RowPartialRefundPeriodBinding extends ViewDataBinding {
  @NonNull public final LinearLayout linearLayoutRefund;

  @NonNull public final TextView textViewRefundApproved;

  @NonNull public final TextView textViewRefundInApprove;

  @NonNull public final TextView textViewRefundLabel;

  @NonNull public final TextView textViewRefundToApprove;

  /**
   * The view parameters map to fields by position. A subclass that swapped two TextViews would
   * still compile but would fill the wrong fields.
   */
  protected RowPartialRefundPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayoutRefund, TextView textViewRefundApproved,
      TextView textViewRefundInApprove, TextView textViewRefundLabel,
      TextView textViewRefundToApprove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutRefund = linearLayoutRefund;
    this.textViewRefundApproved = textViewRefundApproved;
    this.textViewRefundInApprove = textViewRefundInApprove;
    this.textViewRefundLabel = textViewRefundLabel;
    this.textViewRefundToApprove = textViewRefundToApprove;
  }

  /**
   * Behaves like the four-argument inflate, using the default binding component.
   */
  @NonNull
  public static RowPartialRefundPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPartialRefundPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPartialRefundPeriodBinding>inflateInternal(inflater, R.layout.row_partial_refund_period, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to add the row to a
   * container.
   */
  @NonNull
  public static RowPartialRefundPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPartialRefundPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPartialRefundPeriodBinding>inflateInternal(inflater, R.layout.row_partial_refund_period, null, false, component);
  }

  /**
   * Binds an existing view with the default component; the view must come from
   * row_partial_refund_period for the cast to hold.
   */
  public static RowPartialRefundPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPartialRefundPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowPartialRefundPeriodBinding)bind(component, view, R.layout.row_partial_refund_period);
  }
}
