/*
 * Connects the product-info views to ActivityProductInfoBinding and keeps the included action bar
 * rebinding with it. A three-slot array holds the CoordinatorLayout root, the action bar and the
 * fields container. mapBindings fills the array, and the private constructor passes its slots up.
 * mDirtyFlags is the only state: invalidateAll and action-bar changes set it, and executeBindings
 * clears it and then runs the action bar's bindings.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.BR;

public class ActivityProductInfoBindingImpl extends ActivityProductInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root 0, action bar 1, fields container 2. The same count is passed to
        // mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root (index 0), and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // product_info_fields_container is the only view looked up by id, and it is stored in slot
        // 2.
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.product_info_fields_container, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the three-slot array from root in a single pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the action bar, known as local field 0.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Links the action-bar binding to this binding as its container.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's binding tag after mapping, before setRootTag records this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a full invalidation, which schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2L alone, so the binding stays pending until
                // executeBindings resets it.
                mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        // Schedules the rebind after both bindings have been marked dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the action bar also counts as pending here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables; every id is ignored and the method returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The action bar follows the same lifecycle owner as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the action bar; every other id falls through to false.
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // A whole-object change (BR._all) sets bit 0, for example turning 0 into 0x1L. A
        // single-property change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change during the rebind leaves a fresh bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The action bar's bindings are the only bindings to run.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
