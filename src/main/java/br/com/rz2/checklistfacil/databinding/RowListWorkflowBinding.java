/*
 * Declares the view fields and factory methods for the row_list_workflow layout: one LinearLayout
 * and eleven TextView or AppCompatTextView fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.row_list_workflow. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() instead. The constructor only
 * stores the views handed over by a subclass, so the fields are set once and never change
 * afterwards.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class RowListWorkflowBinding extends ViewDataBinding {
  @NonNull public final LinearLayout checklistResponseId;

  @NonNull public final TextView textLocal;

  @NonNull public final TextView textViewBlockedActionPlans;

  @NonNull public final TextView textViewChecklistName;

  @NonNull public final AppCompatTextView textViewStep;

  @NonNull public final TextView textViewUnitName;

  @NonNull public final TextView textViewUnitTitle;

  @NonNull public final AppCompatTextView textViewWorkflowStartAtSubtitle;

  @NonNull public final AppCompatTextView textViewWorkflowStartAtTitle;

  @NonNull public final TextView textViewWorkflowSubtitle;

  @NonNull public final AppCompatTextView textViewWorkflowTitle;

  @NonNull public final TextView textViewWorkflowUnique;

  /**
   * Views are matched to fields by position alone. A subclass passing them in another order would
   * store them under the wrong fields, and its casts must match the types declared here.
   */
  protected RowListWorkflowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout checklistResponseId, TextView textLocal, TextView textViewBlockedActionPlans,
      TextView textViewChecklistName, AppCompatTextView textViewStep, TextView textViewUnitName,
      TextView textViewUnitTitle, AppCompatTextView textViewWorkflowStartAtSubtitle,
      AppCompatTextView textViewWorkflowStartAtTitle, TextView textViewWorkflowSubtitle,
      AppCompatTextView textViewWorkflowTitle, TextView textViewWorkflowUnique) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checklistResponseId = checklistResponseId;
    this.textLocal = textLocal;
    this.textViewBlockedActionPlans = textViewBlockedActionPlans;
    this.textViewChecklistName = textViewChecklistName;
    this.textViewStep = textViewStep;
    this.textViewUnitName = textViewUnitName;
    this.textViewUnitTitle = textViewUnitTitle;
    this.textViewWorkflowStartAtSubtitle = textViewWorkflowStartAtSubtitle;
    this.textViewWorkflowStartAtTitle = textViewWorkflowStartAtTitle;
    this.textViewWorkflowSubtitle = textViewWorkflowSubtitle;
    this.textViewWorkflowTitle = textViewWorkflowTitle;
    this.textViewWorkflowUnique = textViewWorkflowUnique;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new row is added to root
   * or whether root only supplies layout parameters.
   */
  @NonNull
  public static RowListWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowListWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowListWorkflowBinding>inflateInternal(inflater, R.layout.row_list_workflow, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned row is not attached to any container and the caller
   * must add it.
   */
  @NonNull
  public static RowListWorkflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowListWorkflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowListWorkflowBinding>inflateInternal(inflater, R.layout.row_list_workflow, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component. The cast in the delegate
   * assumes the view came from row_list_workflow.
   */
  public static RowListWorkflowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowListWorkflowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowListWorkflowBinding)bind(component, view, R.layout.row_list_workflow);
  }
}
