/*
 * Declares the typed view holder for the unit filter screen: one final reference for each view
 * with an id, the included action bar's binding, and a bindable handlers object. The concrete
 * subclass fills every field through the protected constructor and implements the abstract
 * setHandlers. The static inflate methods inflate the unit filter layout, and bind attaches to a
 * view that is already inflated. The overloads without a component argument pass the library's
 * default binding component.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.UnitFilterActivity;

public abstract class ActivityUnitFilterBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final FrameLayout addressListContainer;

  @NonNull
  public final View addressListOverlay;

  @NonNull
  public final RecyclerView addressRecyclerView;

  @NonNull
  public final AppCompatButton buttonClear;

  @NonNull
  public final AppCompatButton buttonFilter;

  @NonNull
  public final LinearLayout linearLayoutCity;

  @NonNull
  public final LinearLayout linearLayoutCountry;

  @NonNull
  public final LinearLayout linearLayoutState;

  @NonNull
  public final LinearLayout regionContainer;

  @NonNull
  public final Spinner regionSpinner;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final TextView textViewSpinnerForCity;

  @NonNull
  public final TextView textViewSpinnerForState;

  @NonNull
  public final LinearLayout unitContainer;

  @NonNull
  public final Spinner unitTypeSpinner;

  /**
   * Object whose click methods the layout's buttons call. It is null until setHandlers runs, and
   * getHandlers returns this field as is.
   */
  @Bindable
  protected UnitFilterActivity mHandlers;

  /**
   * Only stores views the subclass has already located and cast. _localFieldCount tells the base
   * class how many observable fields it tracks; the action bar is one of them.
   */
  protected ActivityUnitFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, EditText addressEditText,
      FrameLayout addressListContainer, View addressListOverlay, RecyclerView addressRecyclerView,
      AppCompatButton buttonClear, AppCompatButton buttonFilter,
      LinearLayout linearLayoutCity, LinearLayout linearLayoutCountry,
      LinearLayout linearLayoutState, LinearLayout regionContainer, Spinner regionSpinner,
      Spinner spinnerCountry, TextView textViewSpinnerForCity, TextView textViewSpinnerForState,
      LinearLayout unitContainer, Spinner unitTypeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.addressEditText = addressEditText;
    this.addressListContainer = addressListContainer;
    this.addressListOverlay = addressListOverlay;
    this.addressRecyclerView = addressRecyclerView;
    this.buttonClear = buttonClear;
    this.buttonFilter = buttonFilter;
    this.linearLayoutCity = linearLayoutCity;
    this.linearLayoutCountry = linearLayoutCountry;
    this.linearLayoutState = linearLayoutState;
    this.regionContainer = regionContainer;
    this.regionSpinner = regionSpinner;
    this.spinnerCountry = spinnerCountry;
    this.textViewSpinnerForCity = textViewSpinnerForCity;
    this.textViewSpinnerForState = textViewSpinnerForState;
    this.unitContainer = unitContainer;
    this.unitTypeSpinner = unitTypeSpinner;
  }

  /**
   * Implementations store the handlers, mark the binding dirty and request a rebind, so the button
   * listeners are attached on the next binding pass.
   */
  public abstract void setHandlers(@Nullable UnitFilterActivity handlers);

  @Nullable
  public UnitFilterActivity getHandlers() {
    return mHandlers;
  }

  /**
   * Delegates to the component overload with the default binding component. root and attachToRoot
   * keep their LayoutInflater meaning.
   */
  @NonNull
  public static ActivityUnitFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the unit filter layout and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityUnitFilterBinding>inflateInternal(inflater, R.layout.activity_unit_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<ActivityUnitFilterBinding>inflateInternal(inflater, R.layout.activity_unit_filter, null, false, component);
  }

  /**
   * Wraps a view already inflated from the unit filter layout. The cast in the overload below
   * assumes the view came from that layout.
   */
  public static ActivityUnitFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnitFilterBinding)bind(component, view, R.layout.activity_unit_filter);
  }
}
