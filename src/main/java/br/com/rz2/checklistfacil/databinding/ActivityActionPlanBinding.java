/*
 * Abstract binding for the activity_action_plan layout that exposes six views and two nested
 * bindings of included layouts. accordionLayout is a SectionItemBinding from another package, and
 * actionBar is a CommonActionBarBinding. The inflate and bind overloads follow the same pattern as
 * AccordionDetailsBinding: the ones without a component use DataBindingUtil.getDefaultComponent(),
 * and all of them resolve through ViewDataBinding with R.layout.activity_action_plan.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityActionPlanBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding rather than a view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final app.ui.binding.SectionItemBinding accordionLayout;

  /**
   * Binding of the included action bar layout. The concrete subclass watches it as local field 0.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerLooseActionPlan;

  /**
   * Two separate floating buttons. The concrete subclass takes this one from slot 9 and
   * floatingActionButtonMedia from slot 8.
   */
  @NonNull
  public final FloatingActionButton floatingActionButtonLocked;

  @NonNull
  public final FloatingActionButton floatingActionButtonMedia;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutResponsibleFill;

  /**
   * _localFieldCount is 2 in the concrete subclass, one for each nested binding. The argument
   * order must match the casts the subclass makes from its bindings array.
   */
  protected ActivityActionPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      app.ui.binding.SectionItemBinding accordionLayout, CommonActionBarBinding actionBar,
      LinearLayout container, LinearLayout containerLooseActionPlan,
      FloatingActionButton floatingActionButtonLocked, FloatingActionButton floatingActionButtonMedia,
      LinearLayout linearLayout, LinearLayout linearLayoutResponsibleFill) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accordionLayout = accordionLayout;
    this.actionBar = actionBar;
    this.container = container;
    this.containerLooseActionPlan = containerLooseActionPlan;
    this.floatingActionButtonLocked = floatingActionButtonLocked;
    this.floatingActionButtonMedia = floatingActionButtonMedia;
    this.linearLayout = linearLayout;
    this.linearLayoutResponsibleFill = linearLayoutResponsibleFill;
  }

  /**
   * root supplies the layout params, and attachToRoot decides whether the inflated view is also
   * added to root.
   */
  @NonNull
  public static ActivityActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_action_plan, viewGroup, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActionPlanBinding>inflateInternal(inflater, R.layout.activity_action_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the view, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityActionPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_action_plan, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityActionPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActionPlanBinding>inflateInternal(inflater, R.layout.activity_action_plan, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_action_plan layout; the generic result is
   * cast to this type.
   */
  public static ActivityActionPlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityActionPlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityActionPlanBinding)bind(component, view, R.layout.activity_action_plan);
  }
}
