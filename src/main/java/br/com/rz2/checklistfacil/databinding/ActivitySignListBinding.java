/*
 * Wraps the activity_sign_list layout in a binding that declares no view fields, so callers get
 * only what ViewDataBinding offers, such as getRoot(). Its overloads resolve to inflateInternal
 * for new trees and to bind for existing views. They use DataBindingUtil.getDefaultComponent()
 * when no component is given.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.R;

/**
 * Base binding for the activity_sign_list layout (portrait and landscape), holding its views with an id.
 */
public abstract class ActivitySignListBinding extends ViewDataBinding {
  /**
   * Protected; instances come only through a subclass for this layout.
   */
  protected ActivitySignListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root drops the layout root's own layout parameters; attachToRoot adds the view to
    // root only when root is non-null.
    return ViewDataBinding.<ActivitySignListBinding>inflateInternal(inflater, R.layout.activity_sign_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ActivitySignListBinding>inflateInternal(inflater, R.layout.activity_sign_list, null, false, component);
  }

  @NonNull
  public static ActivitySignListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_sign_list.
    return (ActivitySignListBinding)bind(component, view, R.layout.activity_sign_list);
  }
}
