/*
 * Holds the views of the activity_started_on_web_web_view layout in final fields that are set once
 * in the constructor. The static inflate and bind methods all end in ViewDataBinding, which builds
 * the binding for this layout. The overloads without a component pass DataBindingUtil's default
 * component, and the deprecated ones let the caller pass their own.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import br.com.rz2.checklistfacil.R;

/**
 * Binding of activity_started_on_web_web_view: the web checklist page and the offline panel
 * (message, retry button and pull to refresh) shown instead of it.
 */
public abstract class ActivityStartedOnWebWebViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout noConnectionView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final WebView webView;

  /**
   * Protected, so only a subclass creates instances, and callers obtain one through inflate or
   * bind.
   */
  protected ActivityStartedOnWebWebViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText, LinearLayout noConnectionView,
      MaterialButton retryButton, SwipeRefreshLayout swipeRefresh, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.noConnectionView = noConnectionView;
    this.retryButton = retryButton;
    this.swipeRefresh = swipeRefresh;
    this.webView = webView;
  }

  @NonNull
  public static ActivityStartedOnWebWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent(), so this behaves like the deprecated overload
    // with the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartedOnWebWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added under root; with false, root only supplies
    // layout parameters and may be null.
    return ViewDataBinding.<ActivityStartedOnWebWebViewBinding>inflateInternal(inflater, R.layout.activity_started_on_web_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartedOnWebWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null root and false, so the view
    // comes back detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartedOnWebWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartedOnWebWebViewBinding>inflateInternal(inflater, R.layout.activity_started_on_web_web_view, null, false, component);
  }

  /**
   * For a view tree that already exists, such as one set as the activity's content, so nothing is
   * inflated again.
   */
  public static ActivityStartedOnWebWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartedOnWebWebViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the layout-id lookup is cast, so view must be the root of
    // activity_started_on_web_web_view.
    return (ActivityStartedOnWebWebViewBinding)bind(component, view, R.layout.activity_started_on_web_web_view);
  }
}
