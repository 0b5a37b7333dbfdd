/*
 * Connects the views of the picture-edit screen to the fields of ActivityPictureEditBinding and
 * keeps the included action-bar binding up to date. Static tables map the include and each view id
 * to a slot in a 10-entry array. The public constructor has mapBindings fill that array, and the
 * private constructor passes the slots to the superclass. The only state is mDirtyFlags:
 * invalidateAll and action-bar changes set bits, and executeBindings clears them and then runs the
 * action bar's bindings.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.BR;

public class ActivityPictureEditBindingImpl extends ActivityPictureEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 10 slots: the root in slot 0, the action bar in slot 1, and the eight id-tagged views in
        // slots 2 to 9. The same count is passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Declares that the root (index 0) contains the common_action_bar include, whose binding
        // is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        // The slot numbers are not in constructor order: for example, undo is slot 5 but is passed
        // last among the buttons. Each cast below must read the slot listed here for that id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.layoutContentPictureEditActivity, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.containerLayout, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageButton_undo, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageButton_redo, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageButton_colorPicker, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageButton_rotate, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageButton_delete, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPictureEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings makes one pass over root and collects every view and include into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPictureEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the action bar, matches local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Makes this binding the container of the included action-bar binding.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root layout's binding tag once it has been mapped, before setRootTag stores
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 1 (0x2L) is set after a full invalidation.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding so the whole screen is refreshed together.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means bit 0 (action bar changed) or bit 1 (full invalidation) is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked only when this binding's own flags are clear.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout; every id is ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the action bar.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Reacts only to BR._all, which stands for a change to the whole object; other field ids
        // return false.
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
            // Resetting the flags first means a change raised during the rebind sets a new bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        // The only binding work is delegated to the action bar.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
