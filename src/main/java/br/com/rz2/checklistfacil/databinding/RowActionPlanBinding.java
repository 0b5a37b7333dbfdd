/*
 * Exposes the views of the row_action_plan layout together with one bindable ActionPlanResponse,
 * and offers the inflate and bind factories for it. The subclass implements the abstract setter.
 * The value it stores in mActionPlanResponse is what getActionPlanResponse returns and what the
 * row's label is built from. Factories without a component use DataBindingUtil's default
 * component.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;

public abstract class RowActionPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteActionPlanButton;

  @NonNull
  public final TextView txtName;

  /**
   * Written only by the subclass setter; it is null until a response is set.
   */
  @Bindable
  protected ActionPlanResponse mActionPlanResponse;

  protected RowActionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteActionPlanButton, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteActionPlanButton = deleteActionPlanButton;
    this.txtName = txtName;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setActionPlanResponse(@Nullable ActionPlanResponse actionPlanResponse);

  @Nullable
  public ActionPlanResponse getActionPlanResponse() {
    return mActionPlanResponse;
  }

  @NonNull
  public static RowActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the row is added to root immediately.
    return ViewDataBinding.<RowActionPlanBinding>inflateInternal(inflater, R.layout.row_action_plan, root, attachToRoot, component);
  }

  @NonNull
  public static RowActionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowActionPlanBinding>inflateInternal(inflater, R.layout.row_action_plan, null, false, component);
  }

  public static RowActionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowActionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to create for an already inflated
    // row.
    return (RowActionPlanBinding)bind(component, view, R.layout.row_action_plan);
  }
}
