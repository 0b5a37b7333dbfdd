/*
 * Gives typed access to two views of the activity_update_data_2 layout: a root ConstraintLayout
 * and a header LinearLayout. Static factories create instances. Each inflate or bind overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the overload that
 * takes one. That overload then calls the base class with R.layout.activity_update_data_2.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityUpdateData2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  /**
   * Subclasses pass the views they located in the inflated tree. _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected ActivityUpdateData2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LinearLayout linearLayoutHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.linearLayoutHeader = linearLayoutHeader;
  }

  @NonNull
  public static ActivityUpdateData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root only when attachToRoot is true. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateData2Binding>inflateInternal(inflater, R.layout.activity_update_data_2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateData2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated unattached, with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateData2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateData2Binding>inflateInternal(inflater, R.layout.activity_update_data_2, null, false, component);
  }

  @NonNull
  public static ActivityUpdateData2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateData2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating new views, then casts the base
    // result to this type.
    return (ActivityUpdateData2Binding) bind(component, view, R.layout.activity_update_data_2);
  }
}
