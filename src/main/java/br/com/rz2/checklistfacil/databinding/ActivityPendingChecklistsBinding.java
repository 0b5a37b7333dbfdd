/*
 * Gives typed access to the activity_pending_checklists layout: a nested action bar binding, a
 * nested binding for the no-checklists content, and a RecyclerView. Overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated Object-typed
 * versions. Those pass R.layout.activity_pending_checklists to ViewDataBinding, which builds the
 * concrete subclass and fills the final fields through the protected constructor.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityPendingChecklistsBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding actionBar;

  /**
   * A binding for a separately included layout, reached as a whole rather than as a single view.
   */
  @NonNull
  public final ContentNochecklistsBinding noChecklistsView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fields are assigned once here from views the subclass has already located; _localFieldCount
   * sizes ViewDataBinding's tracking of observed fields.
   */
  protected ActivityPendingChecklistsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonActionBarBinding actionBar,
      ContentNochecklistsBinding noChecklistsView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.noChecklistsView = noChecklistsView;
    this.recyclerView = recyclerView;
  }

  /**
   * root may be null; with attachToRoot false it only provides layout parameters, and the caller
   * adds the returned root view.
   */
  @NonNull
  public static ActivityPendingChecklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPendingChecklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPendingChecklistsBinding>inflateInternal(inflater, R.layout.activity_pending_checklists, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingChecklistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPendingChecklistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated root gets no parent layout parameters.
    return ViewDataBinding.<ActivityPendingChecklistsBinding>inflateInternal(inflater, R.layout.activity_pending_checklists, null, false, component);
  }

  /**
   * Builds the binding over an existing view inflated from this layout instead of inflating a new
   * one.
   */
  public static ActivityPendingChecklistsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPendingChecklistsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns.
    return (ActivityPendingChecklistsBinding)bind(component, view, R.layout.activity_pending_checklists);
  }
}
