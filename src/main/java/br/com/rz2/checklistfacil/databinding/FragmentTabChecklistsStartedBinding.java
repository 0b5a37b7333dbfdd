/*
 * Typed handle on the fragment_tab_checklists_started layout, exposing the list and the included
 * empty-state binding as final fields. Instances come either from inflating the layout with an
 * inflate overload or from wrapping an existing root view with bind. Each overload without a
 * component forwards with DataBindingUtil.getDefaultComponent(), and ViewDataBinding builds the
 * concrete subclass that fills these fields.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

public abstract class FragmentTabChecklistsStartedBinding extends ViewDataBinding {
  @NonNull
  public final ContentNochecklistsBinding noChecklistsView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the views found in the inflated tree, plus the number of observed local
   * fields.
   */
  protected FragmentTabChecklistsStartedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentNochecklistsBinding noChecklistsView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noChecklistsView = noChecklistsView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTabChecklistsStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistsStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only provides layout parameters for the root.
    return ViewDataBinding.<FragmentTabChecklistsStartedBinding>inflateInternal(inflater, R.layout.fragment_tab_checklists_started, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTabChecklistsStartedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabChecklistsStartedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return ViewDataBinding.<FragmentTabChecklistsStartedBinding>inflateInternal(inflater, R.layout.fragment_tab_checklists_started, null, false, component);
  }

  public static FragmentTabChecklistsStartedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabChecklistsStartedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the layout id passed here
    // picks the concrete binding.
    return (FragmentTabChecklistsStartedBinding)bind(component, view, R.layout.fragment_tab_checklists_started);
  }
}
