/*
 * Gives typed access to the product-info screen: the included action-bar binding and a
 * LinearLayout meant to hold the product fields. The inflate overloads build activity_product_info
 * through inflateInternal, and the bind overloads wrap a view that already exists. Overloads that
 * take no component use DataBindingUtil's default component.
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

public abstract class ActivityProductInfoBinding extends ViewDataBinding {
  /**
   * This field is the binding of the included action bar, not a view. Its views are reached
   * through this binding.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final LinearLayout productInfoFieldsContainer;

  protected ActivityProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, LinearLayout productInfoFieldsContainer) {
    // _localFieldCount is the number of observed fields. ActivityProductInfoBindingImpl passes 1,
    // for the action bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.productInfoFieldsContainer = productInfoFieldsContainer;
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_product_info, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the view is returned on its own.
    return ViewDataBinding.<ActivityProductInfoBinding>inflateInternal(inflater, R.layout.activity_product_info, null, false, component);
  }

  public static ActivityProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an activity_product_info layout for the cast to hold.
    return (ActivityProductInfoBinding)bind(component, view, R.layout.activity_product_info);
  }
}
