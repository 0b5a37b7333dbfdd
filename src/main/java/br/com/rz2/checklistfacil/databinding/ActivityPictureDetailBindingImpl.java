/*
 * Connects the views of the picture-detail screen to the fields of ActivityPictureDetailBinding
 * and keeps the included action-bar binding in step with it. Two static tables list the included
 * layout and the views found by id, and each entry names a slot in one bindings array. The public
 * constructor has mapBindings fill that array from the inflated root, and the private constructor
 * hands the slots to the superclass. No variables are bound, so the only state is mDirtyFlags:
 * invalidateAll and onFieldChange set bits in it, and executeBindings clears it and then rebinds
 * the action bar.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.BR;

public class ActivityPictureDetailBindingImpl extends ActivityPictureDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 is the length of the bindings array: slot 0 holds the root, slot 1 the included
        // action bar, and slots 2 to 8 the views found by id. It must equal the count passed to
        // mapBindings in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Index 0 places the include under the root view, and the view tagged common_action_bar
        // lands in slot 1, built from the common_action_bar layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        // Each value is the slot a view is stored in. The private constructor casts those same
        // slots to the superclass field types, so a number changed here must also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.layoutContentPictureDetailActivity, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.touchImageView_picture_detail, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.edit_fab, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionButtonLocked, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_picture_legend, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.inputText_picture_legend, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.button_save_picture_legend, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPictureDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 9-slot array described by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPictureDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and the action bar is the only one.
        // onFieldChange knows it as local field id 0.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.Button) bindings[8]
            , (com.github.clans.fab.FloatingActionButton) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (br.com.rz2.checklistfacil.utils.TouchImageView) bindings[3]
            );
        // Registers the action bar as a binding contained in this one, so its updates follow this
        // binding.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings matched on the root layout. setRootTag then records
        // this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction by marking everything dirty, which schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with bit 1 alone (0x2L), so hasPendingBindings
                // returns true until executeBindings clears the flags.
                mDirtyFlags = 0x2L;
        }
        // The included action bar is invalidated with this binding because its views are part of
        // the same screen.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts: 0x1L after an action-bar change, 0x2L after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending only in the included binding also makes the answer true.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is ignored and the method still returns
        // true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the action bar observes the same lifecycle as this binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the action bar, is handled; any other id returns false and leaves
        // the flags alone.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0. A change to one property of the action
        // bar returns false and leaves the flags untouched.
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
            // The flags are cleared under the lock before the rebind, so a change that arrives
            // while it runs sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so the only work is to run the action bar's
        // pending bindings.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
