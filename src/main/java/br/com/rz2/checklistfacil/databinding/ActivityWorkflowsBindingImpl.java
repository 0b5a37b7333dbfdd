/*
 * Concrete binding for activity_workflows that wires in four included sub-bindings plus a
 * RecyclerView and keeps them in step with its own rebind cycle. The static tables tell
 * mapBindings where each view lands in the bindings array. The constructor then hands those slots
 * to the superclass and registers the includes as contained bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each fan out to all four children. One
 * mDirtyFlags long, guarded by synchronized(this), records which child reported a change, while
 * executeBindings clears it and runs every child regardless of which bit was set.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.TitleTextBinding;
import app.ui.binding.ContentLoadingBinding;

public class ActivityWorkflowsBindingImpl extends ActivityWorkflowsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: index 0 is the root LinearLayout, 1 to 4 are the includes and 5 is the
        // RecyclerView. The count must match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes sit inside root slot 0. Tag names, target indices and layout ids are
        // parallel arrays, so the i-th entry of each must describe the same include; for example,
        // content_loading goes to index 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar", "content_loading", "content_empty_workflows", "content_workflows_error"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.common_action_bar, R.layout.content_loading, R.layout.content_empty_workflows,
                R.layout.content_workflows_error});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by its id rather than by a binding tag and lands at index 5.
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWorkflowsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityWorkflowsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from slot order. The empty-state include comes
        // from bindings[3] and the loading include from bindings[2], matching the sIncludes
        // indices.
        super(bindingComponent, root, 4
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (TitleTextBinding) bindings[3]
            , (ContentLoadingBinding) bindings[2]
            , (br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registering each include as a contained binding makes that child send its rebind
        // requests through this binding, which runs the child in executeBindings.
        this.setContainedBinding(this.actionBar);
        this.setContainedBinding(this.contentEmptyWorkflows);
        this.setContainedBinding(this.contentLoading);
        this.setContainedBinding(this.contentWorkflowsError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root LinearLayout by mapping. setRootTag then attaches this
        // binding to root so that bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which has no field behind it and marks a full rebind. The four
                // children are invalidated separately below so that they also rebind.
                mDirtyFlags = 0x10L;
        }
        actionBar.invalidateAll();
        contentLoading.invalidateAll();
        contentEmptyWorkflows.invalidateAll();
        contentWorkflowsError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits under the lock first, then asks each child outside
            // the lock, so pending work in any one child makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id, stores nothing and reports success; executeBindings reads no variable.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        contentLoading.setLifecycleOwner(lifecycleOwner);
        contentEmptyWorkflows.setLifecycleOwner(lifecycleOwner);
        contentWorkflowsError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order the includes were observed in: 0 action bar, 1 empty, 2
        // error, 3 loading. Each handler sets the matching bit 0x1, 0x2, 0x4 or 0x8, so an unknown
        // id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeContentEmptyWorkflows((TitleTextBinding) object, fieldId);
            case 2 :
                return onChangeContentWorkflowsError((br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding) object, fieldId);
            case 3 :
                return onChangeContentLoading((ContentLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other fieldId returns false, so no
        // rebind is triggered for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentEmptyWorkflows(TitleTextBinding ContentEmptyWorkflows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentWorkflowsError(br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding ContentWorkflowsError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLoading(ContentLoadingBinding ContentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run. A change a child reports while running
            // therefore sets a fresh bit and schedules another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
        executeBindingsOn(contentLoading);
        executeBindingsOn(contentEmptyWorkflows);
        executeBindingsOn(contentWorkflowsError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): contentEmptyWorkflows
        flag 2 (0x4L): contentWorkflowsError
        flag 3 (0x8L): contentLoading
        flag 4 (0x10L): null
    flag mapping end*/
}
