/*
 * Declares the typed view holder for the unit info screen: the included action bar's binding, a
 * floating action button and the container for the unit's info fields. It declares no bindable
 * variables, so the concrete subclass only fills these fields through the protected constructor.
 * The static inflate methods create the layout together with its binding, and bind attaches to a
 * view already inflated from that layout. Overloads without a component use the library's default
 * binding component.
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

public abstract class ActivityUnitInfoBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout unitInfoFieldsContainer;

  /**
   * Stores views the subclass has already located. _localFieldCount is passed on so the base class
   * can size its tracking of observed fields.
   */
  protected ActivityUnitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, FloatingActionButton fab,
      LinearLayout unitInfoFieldsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.fab = fab;
    this.unitInfoFieldsContainer = unitInfoFieldsContainer;
  }

  @NonNull
  public static ActivityUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component-taking overloads do the work by calling inflateInternal with the unit info
   * layout. They are deprecated, but the non-deprecated overloads still call them.
   */
  @NonNull
  @Deprecated
  public static ActivityUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitInfoBinding>inflateInternal(inflater, R.layout.activity_unit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitInfoBinding>inflateInternal(inflater, R.layout.activity_unit_info, null, false, component);
  }

  public static ActivityUnitInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the unit info layout.
    return (ActivityUnitInfoBinding)bind(component, view, R.layout.activity_unit_info);
  }
}
