/*
 * Abstract base binding holding three views of a loading layout, a container LinearLayout, a
 * ProgressBar and a status TextView, as non-null public fields that the subclass constructor
 * injects; it adds no binding logic of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusText;

    protected ContentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loadingLayout
        , ProgressBar progressBar
        , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingLayout = loadingLayout;
        this.progressBar = progressBar;
        this.statusText = statusText;
    }

}
