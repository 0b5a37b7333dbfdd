/*
 * Declares the typed view holder for the units list screen. It holds the included action bar
 * binding, a units RecyclerView, a no-units-found panel with its title text, a clean-filters
 * button and a bindable handlers object. A concrete subclass fills the fields through the
 * protected constructor and must implement setHandlers. Callers get an instance from the static
 * inflate overloads, which inflate the units list layout, or from bind, which wraps a view already
 * inflated from it. Overloads without a component pass the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.UnitListActivity;

public abstract class ActivityUnitsListBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final AppCompatButton buttonCleanFilters;

  @NonNull
  public final LinearLayout linearLayoutNoUnitsFound;

  @NonNull
  public final TextView textViewTitleNoChecklist;

  @NonNull
  public final RecyclerView unitsRecyclerView;

  /**
   * Handlers object supplied through the abstract setHandlers. It is null until then, and
   * getHandlers returns it unchanged.
   */
  @Bindable
  protected UnitListActivity mHandlers;

  /**
   * Only assigns views that are already cast. The base class receives the observed-field count
   * chosen by the subclass.
   */
  protected ActivityUnitsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, AppCompatButton buttonCleanFilters,
      LinearLayout linearLayoutNoUnitsFound, TextView textViewTitleNoChecklist,
      RecyclerView unitsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.buttonCleanFilters = buttonCleanFilters;
    this.linearLayoutNoUnitsFound = linearLayoutNoUnitsFound;
    this.textViewTitleNoChecklist = textViewTitleNoChecklist;
    this.unitsRecyclerView = unitsRecyclerView;
  }

  /**
   * Subclasses store the value in mHandlers and decide how the bindings react to the change.
   */
  public abstract void setHandlers(@Nullable UnitListActivity handlers);

  @Nullable
  public UnitListActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ActivityUnitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the units list layout through inflateInternal. The non-deprecated overloads reach
    // this method with the default component.
    return ViewDataBinding.<ActivityUnitsListBinding>inflateInternal(inflater, R.layout.activity_units_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must place the returned root view.
    return ViewDataBinding.<ActivityUnitsListBinding>inflateInternal(inflater, R.layout.activity_units_list, null, false, component);
  }

  public static ActivityUnitsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the units list layout, so the view must come from that layout.
    return (ActivityUnitsListBinding)bind(component, view, R.layout.activity_units_list);
  }
}
