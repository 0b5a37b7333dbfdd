/*
 * Gives typed access to the views of the activity_action_plan_list layout. The inflate overloads
 * build the view tree from that layout, and the bind overloads wrap a tree that already exists.
 * Both return an instance whose final fields point at the layout's views and at two nested
 * bindings for included layouts. This abstract class only holds the references; a concrete
 * subclass supplies them through the protected constructor and does the rebinding.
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
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to the
 * overload that takes one, so the two forms differ only in where the component comes from.
 */
public abstract class ActivityActionPlanListBinding extends ViewDataBinding {
  @NonNull
  public final app.ui.binding.SectionItemBinding accordionView;

  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final FloatingActionButton floatingActionButtonLocked;

  @NonNull
  public final FloatingActionButton floatingActionMenuAdd;

  @NonNull
  public final LinearLayout noActionPlanView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewMessageAddNew;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields. Every other
   * argument is stored as-is in a final field, so the subclass must pass views it has already
   * resolved, in this parameter order.
   */
  protected ActivityActionPlanListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, app.ui.binding.SectionItemBinding accordionView, CommonActionBarBinding actionBar,
      FloatingActionButton floatingActionButtonLocked, FloatingActionButton floatingActionMenuAdd,
      LinearLayout noActionPlanView, RecyclerView recyclerView, TextView textViewMessageAddNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionView = accordionView;
    this.actionBar = actionBar;
    this.floatingActionButtonLocked = floatingActionButtonLocked;
    this.floatingActionMenuAdd = floatingActionMenuAdd;
    this.noActionPlanView = noActionPlanView;
    this.recyclerView = recyclerView;
    this.textViewMessageAddNew = textViewMessageAddNew;
  }

  /**
   * When attachToParent is true the new root is added to parent. When it is false, parent only
   * lends layout parameters, and it may be null.
   */
  @NonNull
  public static ActivityActionPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActionPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionPlanListBinding>inflateInternal(inflater, R.layout.activity_action_plan_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityActionPlanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToParent false leaves the root detached and without parent layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  @Deprecated
  public static ActivityActionPlanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActionPlanListBinding>inflateInternal(inflater, R.layout.activity_action_plan_list, null, false, component);
  }

  public static ActivityActionPlanListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding is looked up by the activity_action_plan_list layout id, so view should be the
   * root of a tree inflated from that layout.
   */
  @Deprecated
  public static ActivityActionPlanListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActionPlanListBinding)bind(component, view, R.layout.activity_action_plan_list);
  }
}
