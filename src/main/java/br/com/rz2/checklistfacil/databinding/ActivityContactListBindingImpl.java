/*
 * Concrete binding for activity_contact_list. The public constructor maps the inflated tree into
 * 15 slots, and the private one passes them to the parent constructor in that constructor's
 * parameter order. With no layout variables, the only thing bound is the included action bar.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are forwarded to it, while
 * one lock-guarded dirty-flag word tracks this binding's own state.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityContactListBindingImpl extends ActivityContactListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 is the total slot count; the view in slot 0 includes common_action_bar, whose binding
        // goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        // Ids map to slots 2 to 14. Slot 0, the root ConstraintLayout, has no id entry and is
        // found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.add_email_layout, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewAddEmail, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.email_edit_text_autocomplete, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_addEmail, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.noContact, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_list, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recycler_view, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.view_buttons, 9);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_buttons, 10);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.buttonCancel, 11);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.buttonSync, 12);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionMenuAdd, 13);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionButtonLocked, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to be filled before the private constructor can hand its entries to
        // super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked, the action bar as field 0. Casts follow the parent's
        // parameter order, for example slot 12 becomes buttonSync.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Makes the action bar a child binding so its changes reach onFieldChange.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag that located the root during mapping.
        this.mboundView0.setTag(null);
        // Lets a later lookup on the root find this binding.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) belongs to no variable; it only marks the binding as needing a
                // pass.
                mDirtyFlags = 0x2L;
        }
        // The child tracks its own flags and must be invalidated on its own.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the action bar counts as pending here.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included layout the same lifecycle owner.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // fieldId 0 covers any change in the child; it sets 0x1, and true asks for a rebind.
        if (fieldId == 0) {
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
            // Clearing first means a change raised while the child binds marks this binding dirty
            // again.
            mDirtyFlags = 0;
        }
        // Only the included action bar has bindings to run.
        executeBindingsOn(actionBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables; each id returns true and the value is ignored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
