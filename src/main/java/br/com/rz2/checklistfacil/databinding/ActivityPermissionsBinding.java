/*
 * Gives typed access to the views of the activity_permissions layout (a continue button, an image
 * and two text views) and creates the binding by inflating that layout or by binding an existing
 * view. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated Object-typed versions. Those pass R.layout.activity_permissions to
 * ViewDataBinding so it can build the concrete subclass. The views arrive through the protected
 * constructor and are final, so they stay fixed for the binding's life.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Holds only plain views and no nested bindings, so nothing here has to forward lifecycle or
 * invalidation to an include.
 */
public abstract class ActivityPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonContinue;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewPermissionsSubtitle;

  @NonNull
  public final TextView textViewPermissionsTitle;

  /**
   * Subclasses pass views already located in the hierarchy; _localFieldCount sizes
   * ViewDataBinding's tracking of observed fields.
   */
  protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonContinue, ImageView imageView, TextView textViewPermissionsSubtitle,
      TextView textViewPermissionsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.imageView = imageView;
    this.textViewPermissionsSubtitle = textViewPermissionsSubtitle;
    this.textViewPermissionsTitle = textViewPermissionsTitle;
  }

  /**
   * root may be null; with attachToRoot false it only supplies layout parameters, and the caller
   * must attach the returned root.
   */
  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Matches the four-argument path with a null root and no attach.
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, null, false, component);
  }

  /**
   * Wraps an already inflated view; the layout id passed on tells ViewDataBinding which binding
   * type to build for it.
   */
  public static ActivityPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's general return type to this class.
    return (ActivityPermissionsBinding)bind(component, view, R.layout.activity_permissions);
  }
}
