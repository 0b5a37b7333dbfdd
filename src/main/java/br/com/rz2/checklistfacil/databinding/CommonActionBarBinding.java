/*
 * Builds bindings for the common_action_bar layout, either through inflate, which inflates it, or
 * through bind, which wraps a view already inflated from it. Each overload without a component
 * argument forwards DataBindingUtil's default component. The deprecated overloads hand the layout
 * id to ViewDataBinding, which returns the subclass matching that layout.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Binding for the common_action_bar layout, exposing the view under the status bar and the
 * Toolbar, both assigned once and never null afterwards.
 */
public abstract class CommonActionBarBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both views are plain positional parameters, so the subclass's call must keep statusBarView
   * before toolbar.
   */
  protected CommonActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBarView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBarView = statusBarView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and may be null.
    return ViewDataBinding.<CommonActionBarBinding>inflateInternal(inflater, R.layout.common_action_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the root carries no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<CommonActionBarBinding>inflateInternal(inflater, R.layout.common_action_bar, null, false, component);
  }

  public static CommonActionBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonActionBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from common_action_bar.
    return (CommonActionBarBinding)bind(component, view, R.layout.common_action_bar);
  }
}
