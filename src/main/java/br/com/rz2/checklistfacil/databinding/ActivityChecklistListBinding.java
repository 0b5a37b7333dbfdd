/*
 * Gives typed access to the activity_checklist_list layout, whose single id-bearing view is a
 * RecyclerView kept in a final field. The inflate overloads create the view tree and the bind
 * overloads wrap an existing one. Each ends in ViewDataBinding, with the default component when
 * none is passed.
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
 * Base binding for the activity_checklist_list layout: the root and the checklists' RecyclerView.
 */
public abstract class ActivityChecklistListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The RecyclerView is stored once here; this class sets neither an adapter nor a layout manager,
   * so callers must attach both.
   */
  protected ActivityChecklistListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistListBinding>inflateInternal(inflater, R.layout.activity_checklist_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload, which inflates with no parent and leaves
    // the root detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistListBinding>inflateInternal(inflater, R.layout.activity_checklist_list, null, false, component);
  }

  @NonNull
  public static ActivityChecklistListBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the one-argument bind above still delegates here.
   */
  @Deprecated
  public static ActivityChecklistListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_checklist_list.
    return (ActivityChecklistListBinding)bind(component, view, R.layout.activity_checklist_list);
  }
}
