/*
 * Concrete binding for the workflow list tab, coordinating three included bindings for the
 * loading, error and empty states. The constructor maps the view tree into a ten-slot array from
 * the static include and id tables, casts the slots into the parent's fields, links the includes
 * and marks everything dirty. mDirtyFlags, under the instance lock, holds one bit per include plus
 * a whole-binding bit. Change callbacks and invalidateAll set bits, hasPendingBindings also asks
 * each include, and executeBindings clears the bits and then rebinds the includes in a fixed
 * order. The lifecycle owner and invalidation are forwarded to all three.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ContentLoadingBinding;

public class FragmentTabWorkflowListBindingImpl extends FragmentTabWorkflowListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 the inner refresh layout, 2 to 4 the includes, and
        // 5 to 9 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Inside the root view in slot 0, content_loading fills slot 2 and content_workflows_error
        // fills slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"content_loading", "content_workflows_error"},
            new int[] {2, 4},
            new int[] {br.com.rz2.checklistfacil.R.layout.content_loading, br.com.rz2.checklistfacil.R.layout.content_workflows_error});
        // The empty-state include sits inside the slot-1 view, swiperefreshlayoutLoading, and
        // fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"content_empty_workflows"},
            new int[] {3},
            new int[] {br.com.rz2.checklistfacil.R.layout.content_empty_workflows});
        // Views known only by id: filters row 5, counter 6, clear button 7, srScreen 8, list 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutFilters, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.title_filters_counter, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.button_filter_clean, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.sr_screen, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabWorkflowListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTabWorkflowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved, one per include. The casts follow the parent's
        // parameter order, so for example slot 8 becomes srScreen and slot 1 becomes
        // swiperefreshlayoutLoading.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (TitleTextBinding) bindings[3]
            , (ContentLoadingBinding) bindings[2]
            , (br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Each include is linked to this binding so that its rebind requests are routed here.
        setContainedBinding(this.contentEmptyWorkflows);
        setContainedBinding(this.contentLoading);
        setContainedBinding(this.contentWorkflowsError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 0 and 1 have their tags reset after mapping, and setRootTag then records this
        // binding on the root.
        this.swiperefreshlayoutLoading.setTag(null);
        setRootTag(root);
        // This runs after the field initializers, leaving mDirtyFlags at 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the whole-binding bit. Include bits 0x1 to 0x4 are overwritten because
                // every include is invalidated below anyway.
                mDirtyFlags = 0x8L;
        }
        contentLoading.invalidateAll();
        contentEmptyWorkflows.invalidateAll();
        contentWorkflowsError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any pending work counts, whether in this binding or in one of the includes. The checks
        // stop at the first hit, in the order loading, empty, error.
        if (contentLoading.hasPendingBindings()) {
            return true;
        }
        if (contentEmptyWorkflows.hasPendingBindings()) {
            return true;
        }
        if (contentWorkflowsError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing, and any variableId is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so all of them observe LiveData under one lifecycle.
        contentLoading.setLifecycleOwner(lifecycleOwner);
        contentEmptyWorkflows.setLifecycleOwner(lifecycleOwner);
        contentWorkflowsError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to includes: 0 is the empty state, 1 the error and 2 the loading
        // state. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContentEmptyWorkflows((TitleTextBinding) object, fieldId);
            case 1 :
                return onChangeContentWorkflowsError((br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding) object, fieldId);
            case 2 :
                return onChangeContentLoading((ContentLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentEmptyWorkflows(TitleTextBinding ContentEmptyWorkflows, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change (fieldId 0) of the empty-state include sets 0x1;
                        // other field ids are ignored and return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentWorkflowsError(br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding ContentWorkflowsError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The error include maps to bit 0x2.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeContentLoading(ContentLoadingBinding ContentLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // The loading include maps to 0x4. For example, a change here after a pass
                        // leaves the flags at 0x4 until the next executeBindings.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the includes run, so changes raised while they bind are
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        // Includes are rebound in the order loading, empty, error, which is independent of the
        // local field numbering.
        executeBindingsOn(contentLoading);
        executeBindingsOn(contentEmptyWorkflows);
        executeBindingsOn(contentWorkflowsError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentEmptyWorkflows
        flag 1 (0x2L): contentWorkflowsError
        flag 2 (0x4L): contentLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
