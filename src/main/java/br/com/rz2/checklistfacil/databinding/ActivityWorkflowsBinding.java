/*
 * Holds typed references to the views of the activity_workflows layout: one action-bar
 * sub-binding, three state sub-bindings for empty, loading and error content, and a RecyclerView.
 * It also offers static factories that either inflate that layout or attach to a view that already
 * exists. Each overload that takes no component forwards to its component-taking twin with
 * DataBindingUtil.getDefaultComponent(). The inflate twins call ViewDataBinding.inflateInternal
 * with R.layout.activity_workflows, and bind casts the result of ViewDataBinding.bind for the same
 * layout id. A concrete subclass supplies every field through the protected constructor.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ContentLoadingBinding;

@SuppressWarnings("unchecked")
public abstract class ActivityWorkflowsBinding extends ViewDataBinding {

    public final CommonActionBarBinding actionBar;

    public final TitleTextBinding contentEmptyWorkflows;

    public final ContentLoadingBinding contentLoading;

    public final ContentWorkflowsErrorBinding contentWorkflowsError;

    public final RecyclerView recyclerView;

    /**
     * The fields are final, so the subclass must resolve every view and included binding before it
     * calls this constructor. _localFieldCount is handed to ViewDataBinding as the number of
     * observed local fields; ActivityWorkflowsBindingImpl passes 4, one for each included binding.
     */
    protected ActivityWorkflowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CommonActionBarBinding actionBar, TitleTextBinding contentEmptyWorkflows,
                                       ContentLoadingBinding contentLoading, ContentWorkflowsErrorBinding contentWorkflowsError,
                                       RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.contentEmptyWorkflows = contentEmptyWorkflows;
        this.contentLoading = contentLoading;
        this.contentWorkflowsError = contentWorkflowsError;
        this.recyclerView = recyclerView;
    }

    public static ActivityWorkflowsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false and a non-null root, root still supplies layout params but the
        // view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkflowsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWorkflowsBinding>inflateInternal(inflater, R.layout.activity_workflows, root, attachToRoot, component);
    }

    public static ActivityWorkflowsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityWorkflowsBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // A null parent and attachToRoot false return a detached root view, and the caller must
        // add it to a hierarchy itself.
        return ViewDataBinding.<ActivityWorkflowsBinding>inflateInternal(inflater, R.layout.activity_workflows, null, false, component);
    }

    public static ActivityWorkflowsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWorkflowsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_workflows layout, because the cast assumes bind
        // returns this type for that layout id.
        return (ActivityWorkflowsBinding)bind(component, view, R.layout.activity_workflows);
    }
}
