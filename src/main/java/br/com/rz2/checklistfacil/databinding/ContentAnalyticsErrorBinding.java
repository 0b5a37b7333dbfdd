/*
 * Exposes three views of the content_analytics_error layout, two LinearLayouts and a title
 * TextView, and creates bindings for it. An instance is produced either by inflating the layout
 * through inflate or by attaching to an already inflated view with bind; in both cases
 * ViewDataBinding resolves the concrete subclass from the layout id. Overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated variants, the only places
 * the layout id is named.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ContentAnalyticsErrorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final LinearLayout linearLayoutUpdate;

  @NonNull
  public final TextView textViewErrorTitle;

  /**
   * The three views arrive positionally and are kept as final fields; two of them share the
   * LinearLayout type, so a swapped argument order would compile and bind the wrong views.
   */
  protected ContentAnalyticsErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayoutContent, LinearLayout linearLayoutUpdate,
      TextView textViewErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayoutContent = linearLayoutContent;
    this.linearLayoutUpdate = linearLayoutUpdate;
    this.textViewErrorTitle = textViewErrorTitle;
  }

  @NonNull
  public static ContentAnalyticsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentAnalyticsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; root can be null, and then no
    // parent layout parameters are applied.
    return ViewDataBinding.<ContentAnalyticsErrorBinding>inflateInternal(inflater, R.layout.content_analytics_error, root, attachToRoot, component);
  }

  @NonNull
  public static ContentAnalyticsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentAnalyticsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentAnalyticsErrorBinding>inflateInternal(inflater, R.layout.content_analytics_error, null, false, component);
  }

  public static ContentAnalyticsErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentAnalyticsErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentAnalyticsErrorBinding)bind(component, view, R.layout.content_analytics_error);
  }
}
