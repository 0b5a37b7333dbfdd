/*
 * Holds the views of the dialog_custom layout (an AppCompatCheckBox and a title and a subtitle
 * TextView) and creates its binding either by inflating that layout or by binding a view inflated
 * from it. The overloads without a component argument pass the library's default component to the
 * deprecated ones, which call the library with the dialog_custom id.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class DialogCustomBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final android.widget.TextView textViewSubTitle;
    @NonNull
    public final android.widget.TextView textViewTitle;

    /**
     * Subclasses pass the views found in the tree in this order; _localFieldCount is passed
     * through unchanged to the base as the count of observed fields.
     */
    protected DialogCustomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , android.widget.TextView textViewSubTitle
        , android.widget.TextView textViewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.textViewSubTitle = textViewSubTitle;
        this.textViewTitle = textViewTitle;
    }
    @NonNull
    public static DialogCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, root, attachToRoot, component);
    }
    @NonNull
    public static DialogCustomBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates the view detached, with no parent layout parameters.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogCustomBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogCustomBinding>inflateInternal(inflater, R.layout.dialog_custom, null, false, component);
    }
    public static DialogCustomBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogCustomBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already built from dialog_custom rather than inflating another.
        return (DialogCustomBinding)bind(component, view, R.layout.dialog_custom);
    }
}
