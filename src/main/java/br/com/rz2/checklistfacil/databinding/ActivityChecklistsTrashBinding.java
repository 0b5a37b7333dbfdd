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
 * Base binding for the activity_checklists_trash layout; the layout has no views with an id, so it holds only the root.
 */
public abstract class ActivityChecklistsTrashBinding extends ViewDataBinding {
  protected ActivityChecklistsTrashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityChecklistsTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistsTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistsTrashBinding>inflateInternal(inflater, R.layout.activity_checklists_trash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChecklistsTrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChecklistsTrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChecklistsTrashBinding>inflateInternal(inflater, R.layout.activity_checklists_trash, null, false, component);
  }

  @NonNull
  public static ActivityChecklistsTrashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChecklistsTrashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_checklists_trash.
    return (ActivityChecklistsTrashBinding)bind(component, view, R.layout.activity_checklists_trash);
  }
}
