/*
 * Holds typed references to the views of the picture-edit screen: the included action bar, the
 * undo, redo, colour-picker, rotate and delete buttons, and the layouts that contain them. Every
 * static inflate and bind method resolves to the activity_picture_edit layout. The inflate methods
 * build a new view tree through inflateInternal, and the bind methods wrap a view that already
 * exists. A concrete subclass such as ActivityPictureEditBindingImpl fills the final fields
 * through the protected constructor. Overloads that take no component use DataBindingUtil's
 * default component.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ActivityPictureEditBinding extends ViewDataBinding {
  /**
   * This field is the binding of the included common_action_bar layout, not a plain view, so the
   * action bar's own views are reached through it.
   */
  @NonNull
  public final CommonActionBarBinding actionBar;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageButton imageButtonColorPicker;

  @NonNull
  public final ImageButton imageButtonDelete;

  @NonNull
  public final ImageButton imageButtonRedo;

  @NonNull
  public final ImageButton imageButtonRotate;

  @NonNull
  public final ImageButton imageButtonUndo;

  @NonNull
  public final ConstraintLayout layoutContentPictureEditActivity;

  @NonNull
  public final LinearLayout linearLayout;

  protected ActivityPictureEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, LinearLayout containerLayout,
      ImageButton imageButtonColorPicker, ImageButton imageButtonDelete,
      ImageButton imageButtonRedo, ImageButton imageButtonRotate, ImageButton imageButtonUndo,
      ConstraintLayout layoutContentPictureEditActivity, LinearLayout linearLayout) {
    // _localFieldCount is the number of observed fields. ActivityPictureEditBindingImpl passes 1,
    // which covers the action bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.containerLayout = containerLayout;
    this.imageButtonColorPicker = imageButtonColorPicker;
    this.imageButtonDelete = imageButtonDelete;
    this.imageButtonRedo = imageButtonRedo;
    this.imageButtonRotate = imageButtonRotate;
    this.imageButtonUndo = imageButtonUndo;
    this.layoutContentPictureEditActivity = layoutContentPictureEditActivity;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers do not need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. Otherwise root only supplies layout
    // parameters, and it may be null.
    return ViewDataBinding.<ActivityPictureEditBinding>inflateInternal(inflater, R.layout.activity_picture_edit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPictureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached and takes no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPictureEditBinding>inflateInternal(inflater, R.layout.activity_picture_edit, null, false, component);
  }

  public static ActivityPictureEditBinding bind(@NonNull View view) {
    // The view must come from activity_picture_edit, because the overload below binds against that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPictureEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_picture_edit.
    return (ActivityPictureEditBinding)bind(component, view, R.layout.activity_picture_edit);
  }
}
