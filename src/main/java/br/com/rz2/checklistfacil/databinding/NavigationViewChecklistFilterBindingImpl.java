/*
 * Builds the concrete binding for the checklist filter layout by collecting its views into an
 * array and passing them to the parent constructor. A static table maps each view id to an array
 * slot, mapBindings fills the slots, and slot 0 holds the root NavigationView. The layout binds no
 * variables, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings just clears the flag.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class NavigationViewChecklistFilterBindingImpl extends NavigationViewChecklistFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 come from view ids. Slot 0 is not listed because the root is found through
        // its binding tag. The constructor reads slots by these numbers, so renumbering an entry
        // means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_categories, 1);
        sViewsWithIds.put(R.id.btnScaleBad, 2);
        sViewsWithIds.put(R.id.btnScaleRegular, 3);
        sViewsWithIds.put(R.id.btnScaleGood, 4);
        sViewsWithIds.put(R.id.btnScaleMedal, 5);
        sViewsWithIds.put(R.id.btnScaleAlert, 6);
        sViewsWithIds.put(R.id.btnScaleNotApply, 7);
        sViewsWithIds.put(R.id.btnScaleYes, 8);
        sViewsWithIds.put(R.id.btnScaleNot, 9);
        sViewsWithIds.put(R.id.switch_unanswered, 10);
        sViewsWithIds.put(R.id.btnActionPlan, 11);
        sViewsWithIds.put(R.id.btnMedia, 12);
        sViewsWithIds.put(R.id.btnComment, 13);
        sViewsWithIds.put(R.id.button_filter_clean, 14);
        sViewsWithIds.put(R.id.button_filter, 15);
    }

    public NavigationViewChecklistFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root plus the fifteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NavigationViewChecklistFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's alphabetical parameter order. For example, the first
        // argument, btnActionPlan, is slot 11, which the static table assigned to
        // R.id.btnActionPlan.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.Switch) bindings[10]
            );
        // Clearing the root's tag removes the marker that mapBindings used to find it. setRootTag
        // then stores this binding on the root, so a later bind() on the same view can return it.
        this.navViewRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this layout. Any non-zero value makes hasPendingBindings
                // report true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No values need setting on the views, so clearing the flags is all a rebind does
            // here.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
