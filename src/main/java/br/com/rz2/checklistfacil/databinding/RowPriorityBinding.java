/*
 * Gives typed access to the row_priority layout, whose binding holds only the root because no
 * child views are exposed. Overloads without a component argument add DataBindingUtil's default
 * component and forward the call. The component-taking ones hand the row_priority id to
 * ViewDataBinding's inflateInternal or bind.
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
 * Base binding for the row_priority layout; the layout has no views with an id, so it holds only the root.
 */
public abstract class RowPriorityBinding extends ViewDataBinding {
  /**
   * Only passes its arguments to ViewDataBinding, because there are no view fields to assign.
   */
  protected RowPriorityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent and attach choice through unchanged, together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPriorityBinding>inflateInternal(inflater, R.layout.row_priority, root, attachToRoot, component);
  }

  @NonNull
  public static RowPriorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, leaving the returned root free to be added
    // elsewhere.
    return ViewDataBinding.<RowPriorityBinding>inflateInternal(inflater, R.layout.row_priority, null, false, component);
  }

  @NonNull
  public static RowPriorityBinding bind(@NonNull View view) {
    // Binds an existing row view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPriorityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from row_priority.
    return (RowPriorityBinding)bind(component, view, R.layout.row_priority);
  }
}
