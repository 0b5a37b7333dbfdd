/*
 * Gives typed access to three views of the activity_update_schedules layout: a root
 * ConstraintLayout, a header LinearLayout and a loading TextView. Subclasses supply the views
 * through the protected constructor. Callers create instances through the static inflate and bind
 * factories. The overloads without a component forward DataBindingUtil.getDefaultComponent() to
 * the overloads that take one, and those name R.layout.activity_update_schedules.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityUpdateSchedulesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final TextView textViewLoading;

  /**
   * The views must be given in this parameter order. A subclass that swaps two of them would store
   * the wrong view in a field.
   */
  protected ActivityUpdateSchedulesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, LinearLayout linearLayoutHeader,
      TextView textViewLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.linearLayoutHeader = linearLayoutHeader;
    this.textViewLoading = textViewLoading;
  }

  @NonNull
  public static ActivityUpdateSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateSchedulesBinding>inflateInternal(inflater, R.layout.activity_update_schedules, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is never attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateSchedulesBinding>inflateInternal(inflater, R.layout.activity_update_schedules, null, false, component);
  }

  @NonNull
  public static ActivityUpdateSchedulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateSchedulesBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an inflated view of this layout instead of creating one, and casts the base result to
    // this type.
    return (ActivityUpdateSchedulesBinding) bind(component, view, R.layout.activity_update_schedules);
  }
}
