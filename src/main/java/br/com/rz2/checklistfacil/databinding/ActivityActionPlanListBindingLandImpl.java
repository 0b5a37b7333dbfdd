/*
 * Binds the landscape variant of the action plan list layout. A static table maps the included
 * action bar and accordion layouts and four views with ids to slots in the bindings array, and the
 * constructor hands those slots to the parent binding. The binding has no variables of its own.
 * Its 64-bit dirty mask therefore records only changes in the two child bindings plus the initial
 * full refresh. executeBindings clears the mask and pushes pending work down to both children.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.BR;

public class ActivityActionPlanListBindingLandImpl extends ActivityActionPlanListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 and 1 are the root ConstraintLayout and the LinearLayout holding the
        // includes, 2 and 3 are the included bindings, and 4 to 7 are the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Both includes sit inside slot 1: common_action_bar fills slot 2 and accordion_details
        // fills slot 3.
        sIncludes.setIncludes(1,
            new String[] {"common_action_bar", "accordion_details"},
            new int[] {2, 3},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar,
                br.com.rz2.checklistfacil.R.layout.accordion_details});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.no_action_plan_view, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_messageAddNew, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recycler_view, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionButtonLocked, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityActionPlanListBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityActionPlanListBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, one per child binding, which matches cases
        // 0 and 1 in onFieldChange. The null is passed for a parent field that has no slot in this
        // table.
        super(bindingComponent, root, 2
            , (app.ui.binding.SectionItemBinding) bindings[3]
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , null
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root so that the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 2, the one not tied to a child, then invalidates both children so
                // they refresh as well.
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        accordionView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work means any set flag here or pending bindings in either child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (accordionView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so every id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the same lifecycle owner to both children so that their observed data follows
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        accordionView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the action bar and 1 is the accordion. A change on either with BR._all
        // sets that child's flag and returns true so a rebind follows. Any other field id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeAccordionView((app.ui.binding.SectionItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccordionView(app.ui.binding.SectionItemBinding AccordionView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the children run, so a change arriving
        // mid-pass sets a fresh flag for a later pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
        executeBindingsOn(accordionView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): accordionView
        flag 2 (0x4L): null
    flag mapping end*/
}
