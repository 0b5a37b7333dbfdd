/*
 * Exposes the WebView of activity_sensors_notification and the factory methods that create this
 * binding. The overloads without a component pass DataBindingUtil's default component to the ones
 * that take one. Both inflate paths call inflateInternal with the same layout id, while bind
 * attaches to a view that is already inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Base for the sensors notification screen: a single WebView.
 */
public abstract class WebViewBinding2 extends ViewDataBinding {

    public final WebView webView;

    protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WebViewBinding2>inflateInternal(inflater, R.layout.activity_sensors_notification, root, attachToRoot, component);
    }

    @NonNull
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the returned root has no parent until
        // the caller adds it somewhere.
        return ViewDataBinding.<WebViewBinding2>inflateInternal(inflater, R.layout.activity_sensors_notification, null, false, component);
    }

    public static WebViewBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for view, and the cast
        // assumes that the view was inflated from this layout.
        return (WebViewBinding2) bind(component, view, R.layout.activity_sensors_notification);
    }
}
