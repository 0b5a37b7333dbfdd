/*
 * Concrete binding for the started-checklists tab. Its constructor maps the view tree into a
 * three-slot array (root, the included empty-state binding, the list), fills the parent's fields
 * and marks everything dirty. mDirtyFlags, guarded by the instance lock, records pending work.
 * invalidateAll and the child-change callback set bits, hasPendingBindings reads them, and
 * executeBindings clears them before rebinding the child. Invalidation and the lifecycle owner are
 * passed on to the child.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTabChecklistsStartedBindingImpl extends FragmentTabChecklistsStartedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are three slots: 0 is the root, 1 is the include, and 2 is the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The content_nochecklists include sits inside the slot-0 view and fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"content_nochecklists"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.content_nochecklists});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list is found by id, and it goes into slot 2.
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabChecklistsStartedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTabChecklistsStartedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the child. Slots 1 and 2 become noChecklistsView and
        // recyclerView.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.ContentNochecklistsBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.noChecklistsView);
        setRootTag(root);
        // Field initializers have already run, so this call leaves mDirtyFlags at 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the full-invalidation bit, and it replaces the previous value rather
                // than being ORed into it.
                mDirtyFlags = 0x2L;
        }
        noChecklistsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first, then the child's pending work.
        if (noChecklistsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored, and any id is reported as set.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child observes LiveData under the same owner as this binding.
        noChecklistsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the child, is handled; anything else returns false and
                // schedules nothing.
                return onChangeNoChecklistsView((br.com.rz2.checklistfacil.databinding.ContentNochecklistsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoChecklistsView(br.com.rz2.checklistfacil.databinding.ContentNochecklistsBinding NoChecklistsView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A whole-object change of the child (fieldId 0) sets 0x1. Returning true
                        // lets the library schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change arriving while the child binds is recorded
            // again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noChecklistsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noChecklistsView
        flag 1 (0x2L): null
    flag mapping end*/
}
