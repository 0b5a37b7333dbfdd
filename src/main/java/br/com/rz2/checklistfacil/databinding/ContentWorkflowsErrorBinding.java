/*
 * Exposes the views of the content_workflows_error layout: a root LinearLayout, an update
 * LinearLayout, and a title and a subtitle TextView. Inflating (with or without a parent) and
 * binding an existing view all end in a library call with that layout id; the overloads without a
 * component argument forward the library's default component. The resulting binding keeps the four
 * views in final fields.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public abstract class ContentWorkflowsErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout linearLayoutNoMessage;
    @NonNull
    public final android.widget.LinearLayout linearLayoutUpdate;
    @NonNull
    public final android.widget.TextView textViewErrorSubTitle;
    @NonNull
    public final android.widget.TextView textViewErrorTitle;

    /**
     * Parameters follow the field names alphabetically, and the subclass matches that order, so
     * the update layout comes second even though its slot is 3.
     */
    protected ContentWorkflowsErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearLayoutNoMessage
        , android.widget.LinearLayout linearLayoutUpdate
        , android.widget.TextView textViewErrorSubTitle
        , android.widget.TextView textViewErrorTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayoutNoMessage = linearLayoutNoMessage;
        this.linearLayoutUpdate = linearLayoutUpdate;
        this.textViewErrorSubTitle = textViewErrorSubTitle;
        this.textViewErrorTitle = textViewErrorTitle;
    }
    @NonNull
    public static ContentWorkflowsErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the view is
        // also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentWorkflowsErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContentWorkflowsErrorBinding>inflateInternal(inflater, R.layout.content_workflows_error, root, attachToRoot, component);
    }
    @NonNull
    public static ContentWorkflowsErrorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ContentWorkflowsErrorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the caller attaches the returned root itself.
        return ViewDataBinding.<ContentWorkflowsErrorBinding>inflateInternal(inflater, R.layout.content_workflows_error, null, false, component);
    }
    public static ContentWorkflowsErrorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ContentWorkflowsErrorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Wraps an already inflated content_workflows_error view; no new view is created.
        return (ContentWorkflowsErrorBinding)bind(component, view, R.layout.content_workflows_error);
    }
}
