/*
 * Gives typed access to the activity_workflow_units layout. The layout has four plain views and
 * two included layouts, an action bar and a content-loading section, which are exposed as child
 * binding objects rather than views. The protected constructor receives all six from
 * ActivityWorkflowUnitsBindingImpl in this document. Static inflate and bind factories create
 * instances. Their overloads without a component use DataBindingUtil.getDefaultComponent() and
 * resolve to R.layout.activity_workflow_units.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.ContentLoadingBinding;

public abstract class ActivityWorkflowUnitsBinding extends ViewDataBinding {
  /**
   * This is a binding for an included layout, not a View. ActivityWorkflowUnitsBindingImpl
   * registers it as a contained binding so that its changes reach this binding.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final AppCompatButton buttonCleanFilters;

  @NonNull
  public final LinearLayout linearLayoutNoUnitsFound;

  /**
   * Also an included binding. The subclass forwards invalidation, pending checks and the lifecycle
   * owner to it, alongside actionBar.
   */
  @NonNull
  public final ContentLoadingBinding loadingContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitleNoChecklist;

  /**
   * The views must be given in this parameter order. The subclass passes the loading include from
   * slot 2 as the fourth view and the RecyclerView from slot 6 as the fifth.
   */
  protected ActivityWorkflowUnitsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBarBinding actionBar, AppCompatButton buttonCleanFilters,
      LinearLayout linearLayoutNoUnitsFound, ContentLoadingBinding loadingContent,
      RecyclerView recyclerView, TextView textViewTitleNoChecklist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonCleanFilters = buttonCleanFilters;
    this.linearLayoutNoUnitsFound = linearLayoutNoUnitsFound;
    this.loadingContent = loadingContent;
    this.recyclerView = recyclerView;
    this.textViewTitleNoChecklist = textViewTitleNoChecklist;
  }

  @NonNull
  public static ActivityWorkflowUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkflowUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return ViewDataBinding.<ActivityWorkflowUnitsBinding>inflateInternal(inflater, R.layout.activity_workflow_units, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkflowUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkflowUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attachToRoot false, so the caller must attach the returned
    // root view.
    return ViewDataBinding.<ActivityWorkflowUnitsBinding>inflateInternal(inflater, R.layout.activity_workflow_units, null, false, component);
  }

  @NonNull
  public static ActivityWorkflowUnitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkflowUnitsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view of this layout that is already inflated; no views are created.
    return (ActivityWorkflowUnitsBinding) bind(component, view, R.layout.activity_workflow_units);
  }
}
