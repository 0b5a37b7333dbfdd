/*
 * Concrete binding for the workflow-units layout. The constructor maps the inflated tree into
 * seven slots: the root, two included bindings and four views by id. It registers both includes as
 * contained bindings. Each include has its own dirty bit, set when it reports a change, plus a
 * shared full-invalidation bit. executeBindings clears all bits and runs the pending bindings of
 * both includes. Invalidation, pending checks and the lifecycle owner are forwarded to both
 * includes in the same order.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.binding.ContentLoadingBinding;

public class ActivityWorkflowUnitsBindingImpl extends ActivityWorkflowUnitsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root LinearLayout, and 1 and 2 are the action bar and
        // content_loading includes, in the order of the parallel arrays. Slots 3 to 6 are the
        // views by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar", "content_loading"},
            new int[] {1, 2},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar,
                br.com.rz2.checklistfacil.R.layout.content_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutNoUnitsFound, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewTitleNoChecklist, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.buttonCleanFilters, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkflowUnitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityWorkflowUnitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: the action bar is local field 0 and the loading content is local
        // field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (ContentLoadingBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Registering the include lets its changes reach onFieldChange. The same is done below for
        // loadingContent.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.loadingContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 means the action bar changed, 0x2 means the loading content changed,
                // and 0x4 means full invalidation. For example, a pending value of 0x3 becomes 0x4
                // here, because this assignment replaces the bits instead of ORing them.
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        // Both includes are invalidated too, so a full rebind refreshes them as well.
        loadingContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        // Checked after the action bar, and only if neither this binding nor the action bar has
        // pending work.
        if (loadingContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing, since this class has no variable fields.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        // Forwarded so both included bindings work with the same lifecycle owner as this binding.
        loadingContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                // Local field 1 is the loading content. Any other local field id falls through and
                // returns false.
                return onChangeLoadingContent((ContentLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoadingContent(ContentLoadingBinding LoadingContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Example: loading content reports field id 0, so the flags become 0x2 and
                        // true is returned. The base class then schedules a rebind, and
                        // executeBindings clears the flags. Other field ids return false and cause
                        // no rebind.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so a change reported while they execute sets a
            // fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
        // Runs after the action bar, so the two includes are always refreshed in that order.
        executeBindingsOn(loadingContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
