/*
 * Typed handle on the views of the fragment_tab_checklists_scheduled layout: the filter row and
 * its counter text, the clear-filter button, the list and an included empty-state binding. Callers
 * get an instance in one of two ways: they inflate the layout through an inflate overload, or they
 * wrap an already inflated root view with bind. Each overload without a component argument
 * forwards to its counterpart with DataBindingUtil.getDefaultComponent(). Every path ends in
 * ViewDataBinding, which builds the concrete subclass and hands the located views to the protected
 * constructor.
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

public abstract class FragmentTabChecklistsScheduledBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonFilterClean;

  @NonNull
  public final LinearLayout linearLayoutFilters;

  /**
   * This is the binding of the included empty-state layout, not a plain View, so its own views are
   * reached through it.
   */
  @NonNull
  public final ContentNochecklistsBinding noChecklistsView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleFiltersCounter;

  /**
   * Subclasses pass the views already found in the inflated tree, in this parameter order.
   * _localFieldCount tells ViewDataBinding how many observed local fields to track.
   */
  protected FragmentTabChecklistsScheduledBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonFilterClean, LinearLayout linearLayoutFilters,
      ContentNochecklistsBinding noChecklistsView, RecyclerView recyclerView,
      TextView titleFiltersCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilterClean = buttonFilterClean;
    this.linearLayoutFilters = linearLayoutFilters;
    this.noChecklistsView = noChecklistsView;
    this.recyclerView = recyclerView;
    this.titleFiltersCounter = titleFiltersCounter;
  }

  @NonNull
  public static FragmentTabChecklistsScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistsScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout resource and returns its binding. With attachToParent false, the parent
    // only supplies layout parameters for the root.
    return ViewDataBinding.<FragmentTabChecklistsScheduledBinding>inflateInternal(inflater, R.layout.fragment_tab_checklists_scheduled, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabChecklistsScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistsScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentTabChecklistsScheduledBinding>inflateInternal(inflater, R.layout.fragment_tab_checklists_scheduled, null, false, component);
  }

  public static FragmentTabChecklistsScheduledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabChecklistsScheduledBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this layout, because the layout id passed here is
    // what selects the concrete binding class.
    return (FragmentTabChecklistsScheduledBinding)bind(component, view, R.layout.fragment_tab_checklists_scheduled);
  }
}
