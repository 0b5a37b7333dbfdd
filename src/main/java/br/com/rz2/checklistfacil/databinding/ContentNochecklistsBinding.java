/*
 * Exposes the three views of the content_nochecklists layout as final fields: a root LinearLayout,
 * a title TextView and a subtitle TextView. The binding is created either by inflating that layout
 * or by binding a view already inflated from it. Each inflate and bind overload ends in a library
 * call keyed by the same layout id, and the overloads without a component argument forward the
 * library's default component.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ContentNochecklistsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout noChecklists;
    @NonNull
    public final android.widget.TextView textViewSubtitleNoChecklist;
    @NonNull
    public final android.widget.TextView textViewTitleNoChecklist;

    /**
     * Subclasses pass the views already found in the inflated tree in this order; _localFieldCount
     * goes to the base unchanged.
     */
    protected ContentNochecklistsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout noChecklists
        , android.widget.TextView textViewSubtitleNoChecklist
        , android.widget.TextView textViewTitleNoChecklist
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noChecklists = noChecklists;
        this.textViewSubtitleNoChecklist = textViewSubtitleNoChecklist;
        this.textViewTitleNoChecklist = textViewTitleNoChecklist;
    }
    @NonNull
    public static ContentNochecklistsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root only lends layout parameters unless attachToRoot is true, in which case the new
        // view is also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentNochecklistsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentNochecklistsBinding>inflateInternal(inflater, R.layout.content_nochecklists, root, attachToRoot, component);
    }
    @NonNull
    public static ContentNochecklistsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentNochecklistsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the view comes back detached and without parent
        // layout parameters.
        return ViewDataBinding.<ContentNochecklistsBinding>inflateInternal(inflater, R.layout.content_nochecklists, null, false, component);
    }
    public static ContentNochecklistsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentNochecklistsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Returns the binding for a view that content_nochecklists already produced, instead of
        // inflating another.
        return (ContentNochecklistsBinding)bind(component, view, R.layout.content_nochecklists);
    }
}
