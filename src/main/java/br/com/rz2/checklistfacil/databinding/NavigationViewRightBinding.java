/*
 * Gives typed access to the twenty-two views of the navigation_view_right layout, plus the factory
 * methods that produce them. Inflation and binding both go through ViewDataBinding with
 * R.layout.navigation_view_right as the key. That helper constructs the concrete subclass, which
 * feeds each located view into the protected constructor. The plain overloads pick up
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component explicitly. Besides the view references set at construction, the class keeps no state
 * of its own.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationViewRightBinding extends ViewDataBinding {
  /**
   * The fields are assigned once in the constructor and never change, so a reference taken from
   * one stays valid for the binding's lifetime.
   */
  @NonNull
  public final AppCompatButton buttonFilter;

  @NonNull
  public final AppCompatButton buttonFilterClean;

  @NonNull
  public final AppCompatButton buttonScheduleEnd;

  @NonNull
  public final AppCompatButton buttonScheduleStart;

  @NonNull
  public final LinearLayout linearLayoutRegion;

  @NonNull
  public final LinearLayout linearLayoutScheduleChecklist;

  @NonNull
  public final LinearLayout linearLayoutScheduleUnit;

  @NonNull
  public final LinearLayout linearLayoutUnitType;

  @NonNull
  public final LinearLayout linearLayoutWorkflowUnit;

  @NonNull
  public final NavigationView navViewRight;

  @NonNull
  public final NestedScrollView nestedScrollViewFilterSchedule;

  @NonNull
  public final NestedScrollView nestedScrollViewFilterWorkflow;

  @NonNull
  public final Spinner spinnerScheduleOrder;

  @NonNull
  public final Spinner spinnerScheduleRegion;

  @NonNull
  public final Spinner spinnerScheduleUnitType;

  /**
   * Three of the toggles are platform Switch widgets, while switchWorkflowBlocked is an AppCompat
   * SwitchCompat. Code that handles all four together has to treat them through their common
   * CompoundButton type.
   */
  @NonNull
  public final Switch switchApplybefore;

  @NonNull
  public final Switch switchDelayed;

  @NonNull
  public final Switch switchOutofdate;

  @NonNull
  public final SwitchCompat switchWorkflowBlocked;

  @NonNull
  public final TextView textViewScheduleChecklist;

  @NonNull
  public final TextView textViewScheduleUnit;

  @NonNull
  public final TextView textViewWorkflowUnit;

  /**
   * Parameters are in alphabetical field order. Many share a type (five LinearLayouts, three
   * Spinners, three Switches, three TextViews), so a swapped argument still compiles and silently
   * binds the wrong view.
   */
  protected NavigationViewRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonFilter, AppCompatButton buttonFilterClean,
      AppCompatButton buttonScheduleEnd, AppCompatButton buttonScheduleStart,
      LinearLayout linearLayoutRegion, LinearLayout linearLayoutScheduleChecklist,
      LinearLayout linearLayoutScheduleUnit, LinearLayout linearLayoutUnitType,
      LinearLayout linearLayoutWorkflowUnit, NavigationView navViewRight,
      NestedScrollView nestedScrollViewFilterSchedule,
      NestedScrollView nestedScrollViewFilterWorkflow, Spinner spinnerScheduleOrder,
      Spinner spinnerScheduleRegion, Spinner spinnerScheduleUnitType, Switch switchApplybefore,
      Switch switchDelayed, Switch switchOutofdate, SwitchCompat switchWorkflowBlocked,
      TextView textViewScheduleChecklist, TextView textViewScheduleUnit,
      TextView textViewWorkflowUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFilter = buttonFilter;
    this.buttonFilterClean = buttonFilterClean;
    this.buttonScheduleEnd = buttonScheduleEnd;
    this.buttonScheduleStart = buttonScheduleStart;
    this.linearLayoutRegion = linearLayoutRegion;
    this.linearLayoutScheduleChecklist = linearLayoutScheduleChecklist;
    this.linearLayoutScheduleUnit = linearLayoutScheduleUnit;
    this.linearLayoutUnitType = linearLayoutUnitType;
    this.linearLayoutWorkflowUnit = linearLayoutWorkflowUnit;
    this.navViewRight = navViewRight;
    this.nestedScrollViewFilterSchedule = nestedScrollViewFilterSchedule;
    this.nestedScrollViewFilterWorkflow = nestedScrollViewFilterWorkflow;
    this.spinnerScheduleOrder = spinnerScheduleOrder;
    this.spinnerScheduleRegion = spinnerScheduleRegion;
    this.spinnerScheduleUnitType = spinnerScheduleUnitType;
    this.switchApplybefore = switchApplybefore;
    this.switchDelayed = switchDelayed;
    this.switchOutofdate = switchOutofdate;
    this.switchWorkflowBlocked = switchWorkflowBlocked;
    this.textViewScheduleChecklist = textViewScheduleChecklist;
    this.textViewScheduleUnit = textViewScheduleUnit;
    this.textViewWorkflowUnit = textViewWorkflowUnit;
  }

  @NonNull
  public static NavigationViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater.inflate, a non-null root with attachToRoot true adds the inflated
    // tree to root. Otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NavigationViewRightBinding>inflateInternal(inflater, R.layout.navigation_view_right, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationViewRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationViewRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree is created detached, and its root layout attributes
    // are not resolved against any container.
    return ViewDataBinding.<NavigationViewRightBinding>inflateInternal(inflater, R.layout.navigation_view_right, null, false, component);
  }

  /**
   * Returns the binding for a tree that was already inflated from this layout, without creating
   * new views.
   */
  public static NavigationViewRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationViewRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding instantiates for the view.
    return (NavigationViewRightBinding)bind(component, view, R.layout.navigation_view_right);
  }
}
