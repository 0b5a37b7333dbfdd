/*
 * Gives typed access to the views of the activity_analytics_bi layout: three nested bindings for
 * included layouts, a LinearLayout, an AppCompatSpinner, a TextView and a WebView. The inflate
 * overloads create the tree from that layout, and the bind overloads wrap an existing one. A
 * subclass supplies the references through the protected constructor. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.ContentLoadingBinding;

public abstract class ActivityAnalyticsBiBinding extends ViewDataBinding {
  @NonNull
  public final CommonActionBarBinding actionBar;

  /**
   * contentError and contentLoading are bindings of included layouts, like actionBar. Their inner
   * views are reached through them, not through fields here.
   */
  @NonNull
  public final ContentAnalyticsErrorBinding contentError;

  @NonNull
  public final ContentLoadingBinding contentLoading;

  @NonNull
  public final LinearLayout linearLayoutContent;

  @NonNull
  public final AppCompatSpinner spinnerDashboards;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final WebView webView;

  /**
   * Each argument goes straight into its final field, so the subclass must pass views it has
   * already resolved, in this parameter order.
   */
  protected ActivityAnalyticsBiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonActionBarBinding actionBar, ContentAnalyticsErrorBinding contentError,
      ContentLoadingBinding contentLoading, LinearLayout linearLayoutContent,
      AppCompatSpinner spinnerDashboards, TextView textViewInfo, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.contentError = contentError;
    this.contentLoading = contentLoading;
    this.linearLayoutContent = linearLayoutContent;
    this.spinnerDashboards = spinnerDashboards;
    this.textViewInfo = textViewInfo;
    this.webView = webView;
  }

  /**
   * attachToParent true adds the new root to parent. False uses parent only for layout parameters,
   * and parent may then be null.
   */
  @NonNull
  public static ActivityAnalyticsBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAnalyticsBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnalyticsBiBinding>inflateInternal(inflater, R.layout.activity_analytics_bi, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityAnalyticsBiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToParent false returns a detached root without parent layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityAnalyticsBiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnalyticsBiBinding>inflateInternal(inflater, R.layout.activity_analytics_bi, null, false, component);
  }

  public static ActivityAnalyticsBiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding is looked up by the activity_analytics_bi layout id, so view should be the root of
   * a tree inflated from that layout.
   */
  @Deprecated
  public static ActivityAnalyticsBiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAnalyticsBiBinding)bind(component, view, R.layout.activity_analytics_bi);
  }
}
