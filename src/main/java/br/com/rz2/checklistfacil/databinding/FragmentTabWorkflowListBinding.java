/*
 * Typed handle on the fragment_tab_workflow_list layout. It exposes the filter row, the counter
 * and the clear button, two SwipeRefreshLayouts, the list, and three included bindings for the
 * loading, error and empty states, two of them typed from the app.ui.binding package. Instances
 * come from an inflate overload or from bind on an existing root. Overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(), and ViewDataBinding builds the concrete
 * subclass whose constructor supplies every field.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ContentLoadingBinding;

public abstract class FragmentTabWorkflowListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonFilterClean;

  /**
   * This is a binding, not a View: the empty-workflows include, typed as TitleTextBinding.
   */
  @NonNull
  public final TitleTextBinding contentEmptyWorkflows;

  @NonNull
  public final ContentLoadingBinding contentLoading;

  /**
   * Included binding for the error state; its views are reached through it.
   */
  @NonNull
  public final ContentWorkflowsErrorBinding contentWorkflowsError;

  @NonNull
  public final LinearLayout linearLayoutFilters;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * These are two separate refresh containers. The concrete binding places the empty-state include
   * inside swiperefreshlayoutLoading, not inside srScreen.
   */
  @NonNull
  public final SwipeRefreshLayout srScreen;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutLoading;

  @NonNull
  public final TextView titleFiltersCounter;

  /**
   * The parameter order is fixed by this signature, so subclasses must pass each view in exactly
   * this position.
   */
  protected FragmentTabWorkflowListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonFilterClean,
      TitleTextBinding contentEmptyWorkflows, ContentLoadingBinding contentLoading,
      ContentWorkflowsErrorBinding contentWorkflowsError, LinearLayout linearLayoutFilters,
      RecyclerView recyclerView, SwipeRefreshLayout srScreen,
      SwipeRefreshLayout swiperefreshlayoutLoading, TextView titleFiltersCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilterClean = buttonFilterClean;
    this.contentEmptyWorkflows = contentEmptyWorkflows;
    this.contentLoading = contentLoading;
    this.contentWorkflowsError = contentWorkflowsError;
    this.linearLayoutFilters = linearLayoutFilters;
    this.recyclerView = recyclerView;
    this.srScreen = srScreen;
    this.swiperefreshlayoutLoading = swiperefreshlayoutLoading;
    this.titleFiltersCounter = titleFiltersCounter;
  }

  @NonNull
  public static FragmentTabWorkflowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabWorkflowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout parameters.
    return ViewDataBinding.<FragmentTabWorkflowListBinding>inflateInternal(inflater, R.layout.fragment_tab_workflow_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabWorkflowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabWorkflowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and no attachment.
    return ViewDataBinding.<FragmentTabWorkflowListBinding>inflateInternal(inflater, R.layout.fragment_tab_workflow_list, null, false, component);
  }

  public static FragmentTabWorkflowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabWorkflowListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This works only on a root inflated from this layout, because the id passed here selects the
    // concrete class.
    return (FragmentTabWorkflowListBinding)bind(component, view, R.layout.fragment_tab_workflow_list);
  }
}
