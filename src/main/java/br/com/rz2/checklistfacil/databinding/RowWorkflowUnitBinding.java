/*
 * Typed view holder for the row_workflow_unit layout, whose only exposed view is the unit name
 * text. Inflate creates the row, optionally attaching it to a parent, and bind wraps a row view
 * that already exists.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class RowWorkflowUnitBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewUnitName;

  /**
   * Only one reference to store; the rest of the setup is left to ViewDataBinding.
   */
  protected RowWorkflowUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textViewUnitName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textViewUnitName = textViewUnitName;
  }

  @NonNull
  public static RowWorkflowUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot false with a non-null root is the usual list-row case: root supplies
    // layout params, but the row is not added to it here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowWorkflowUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowWorkflowUnitBinding>inflateInternal(inflater, R.layout.row_workflow_unit, root, attachToRoot, component);
  }

  @NonNull
  public static RowWorkflowUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowWorkflowUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWorkflowUnitBinding>inflateInternal(inflater, R.layout.row_workflow_unit, null, false, component);
  }

  public static RowWorkflowUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWorkflowUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the row_workflow_unit layout id and casts the result to this type.
    return (RowWorkflowUnitBinding)bind(component, view, R.layout.row_workflow_unit);
  }
}
