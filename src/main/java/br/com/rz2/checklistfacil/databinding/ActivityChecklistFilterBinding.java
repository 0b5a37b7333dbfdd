/*
 * Declares the typed handle for the checklist filter layout. It exposes the included action-bar
 * binding, two buttons, a container and a department spinner, plus one bindable variable holding a
 * ChecklistFilterActivity as the handlers. setHandlers is left to the implementing subclass, and
 * getHandlers reads mHandlers back, which stays null until something assigns it. Instances come
 * from the inflate overloads or from bind on a view already inflated from
 * activity_checklist_filter.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.activity.ChecklistFilterActivity;

public abstract class ActivityChecklistFilterBinding extends ViewDataBinding {
  /**
   * This field is the binding of the included action-bar layout, not a plain view.
   */
  public final CommonActionBarBinding actionBar;

  public final AppCompatButton buttonClear;

  public final AppCompatButton buttonFilter;

  public final LinearLayout checklistContainer;

  public final Spinner departmentSpinner;

  @Bindable
  protected ChecklistFilterActivity mHandlers;

  protected ActivityChecklistFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBarBinding actionBar, AppCompatButton buttonClear,
      AppCompatButton buttonFilter, LinearLayout checklistContainer, Spinner departmentSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonClear = buttonClear;
    this.buttonFilter = buttonFilter;
    this.checklistContainer = checklistContainer;
    this.departmentSpinner = departmentSpinner;
  }

  /**
   * Abstract here, so the subclass decides how the value is stored and whether a rebind follows.
   */
  public abstract void setHandlers(@Nullable ChecklistFilterActivity handlers);

  @Nullable
  public ChecklistFilterActivity getHandlers() {
    // Returns the current value, or null if none has been set.
    return mHandlers;
  }

  @NonNull
  public static ActivityChecklistFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_checklist_filter and returns its binding, passing the component through
    // untyped.
    return ViewDataBinding.<ActivityChecklistFilterBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_checklist_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and without attaching, so no parent layout params apply.
    return ViewDataBinding.<ActivityChecklistFilterBinding>inflateInternal(inflater, br.com.rz2.checklistfacil.R.layout.activity_checklist_filter, null, false, component);
  }

  public static ActivityChecklistFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from the activity_checklist_filter layout named in
    // the call.
    return (ActivityChecklistFilterBinding)bind(component, view, br.com.rz2.checklistfacil.R.layout.activity_checklist_filter);
  }
}
