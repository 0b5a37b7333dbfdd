/*
 * Gives typed access to the trash screen's action bar, empty-state content and list, and offers
 * static factories that inflate or bind activity_checklists_trash. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;
import br.com.rz2.checklistfacil.databinding.ContentNochecklistsTrashBinding;

/**
 * Binding of activity_checklists_trash: the action bar, the empty view shown when the trash holds
 * nothing, and the list of trashed checklist responses.
 */
public abstract class ChecklistsTrashBaseBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final ContentNochecklistsTrashBinding content;

  @NonNull
  public final RecyclerView recyclerView;

  protected ChecklistsTrashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, ContentNochecklistsTrashBinding content,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.content = content;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ChecklistsTrashBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default one set through DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistsTrashBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent supplies layout parameters, and when attachToRoot is true the new view is also
    // added to it.
    return ViewDataBinding.<ChecklistsTrashBaseBinding>inflateInternal(inflater, R.layout.activity_checklists_trash, root, attachToRoot, component);
  }

  @NonNull
  public static ChecklistsTrashBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistsTrashBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ChecklistsTrashBaseBinding>inflateInternal(inflater, R.layout.activity_checklists_trash, null, false, component);
  }

  public static ChecklistsTrashBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChecklistsTrashBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_checklists_trash layout for the returned binding to
    // be of this type.
    return (ChecklistsTrashBaseBinding)bind(component, view, R.layout.activity_checklists_trash);
  }
}
