/*
 * Wraps the activity_checklist_analyzed layout in a data binding object, either by inflating the
 * layout or by attaching to a view that is already inflated. Each convenience overload ends in one
 * of two calls: ViewDataBinding.inflateInternal for a new tree, or the static bind for an existing
 * view. Both take a data binding component, and the short overloads pass
 * DataBindingUtil.getDefaultComponent().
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
 * Base binding for the activity_checklist_analyzed layout; the layout has no views with an id, so it holds only the root.
 */
public abstract class ActivityChecklistAnalyzedBinding extends ViewDataBinding {
  /**
   * Protected, so only a subclass for this layout can create an instance; the three arguments go
   * straight to ViewDataBinding.
   */
  protected ActivityChecklistAnalyzedBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set earlier through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout root's own layout parameters are not applied, and attachToRoot
    // only adds the view to root when root is non-null.
    return ViewDataBinding.<ActivityChecklistAnalyzedBinding>inflateInternal(inflater, R.layout.activity_checklist_analyzed, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistAnalyzedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistAnalyzedBinding>inflateInternal(inflater, R.layout.activity_checklist_analyzed, null, false, component);
  }

  @NonNull
  public static ActivityChecklistAnalyzedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistAnalyzedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_checklist_analyzed.
    return (ActivityChecklistAnalyzedBinding)bind(component, view, R.layout.activity_checklist_analyzed);
  }
}
