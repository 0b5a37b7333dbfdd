/*
 * Gives typed access to the views of the fragment_camera_tensor_flow layout: a capture
 * ImageButton, a control LinearLayout, two text views and an AutoFitTextureView. Callers obtain it
 * through inflate, which creates the views, or bind, which adopts an already inflated tree. Each
 * convenience overload supplies DataBindingUtil's default component and passes to a deprecated
 * overload that calls the library with the fixed layout id, and the constructor sets every field
 * once.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.utils.tensorFlow.AutoFitTextureView;

public abstract class FragmentCameraTensorFlowBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonTakePic;

  @NonNull
  public final LinearLayout control;

  @NonNull
  public final TextView textViewClasifier;

  @NonNull
  public final TextView textViewPrecision;

  /**
   * Typed as the project's own AutoFitTextureView, so the matching view in the layout must be that
   * class for the cast during binding to succeed.
   */
  @NonNull
  public final AutoFitTextureView textureView;

  /**
   * Stores the views in the order the concrete subclass passes them; the field names are used as
   * they stand.
   */
  protected FragmentCameraTensorFlowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton buttonTakePic, LinearLayout control,
      TextView textViewClasifier, TextView textViewPrecision, AutoFitTextureView textureView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTakePic = buttonTakePic;
    this.control = control;
    this.textViewClasifier = textViewClasifier;
    this.textViewPrecision = textViewPrecision;
    this.textureView = textureView;
  }

  /**
   * attachToRoot true adds the new root to root right away; false only borrows root's layout
   * parameters.
   */
  @NonNull
  public static FragmentCameraTensorFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraTensorFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraTensorFlowBinding>inflateInternal(inflater, R.layout.fragment_camera_tensor_flow, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; attaching the root to the fragment's container is up to the caller.
   */
  @NonNull
  public static FragmentCameraTensorFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCameraTensorFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraTensorFlowBinding>inflateInternal(inflater, R.layout.fragment_camera_tensor_flow, null, false, component);
  }

  /**
   * Binds to a view tree already built from fragment_camera_tensor_flow rather than inflating a
   * new one.
   */
  public static FragmentCameraTensorFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraTensorFlowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever binding the library creates for this layout id, cast to this type.
    return (FragmentCameraTensorFlowBinding)bind(component, view, R.layout.fragment_camera_tensor_flow);
  }
}
