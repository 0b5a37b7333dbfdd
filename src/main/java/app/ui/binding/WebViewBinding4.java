/*
 * Holds a ProgressBar and a WebView for the webview layout and offers static inflate helpers.
 * inflate uses the default binding component, and inflateWithComponent calls
 * ViewDataBinding.inflateInternal on R.layout.webview with no parent and no attachment, then casts
 * the result to this type. The constructor stores both views in public final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class WebViewBinding4 extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    /**
     * The two views are stored as given, after the base class is set up.
     */
    protected WebViewBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.webView = webView;
    }

    /**
     * Convenience overload that uses the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static WebViewBinding4 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller choose the binding component; the layout is always R.layout.webview.
     */
    @NonNull
    public static WebViewBinding4 inflateWithComponent(@NonNull LayoutInflater inflater,
            Object _bindingComponent) {
        // Passing a null parent with attach false returns a detached tree for the caller to place.
        // The cast requires the layout's binding to be this type.
        return (WebViewBinding4)ViewDataBinding.inflateInternal(inflater, R.layout.webview, null, false, _bindingComponent);
    }

}
