/*
 * Concrete binding that maps activity_action_plan into a ten-slot array and links the two included
 * bindings to itself. It passes invalidation, pending checks, the lifecycle owner and execution on
 * to both includes. The includes are watched as local fields 0 and 1: a full change in either sets
 * dirty bit 0x1 or 0x2, while invalidateAll sets 0x4. executeBindings clears the flags and then
 * runs the includes' own pending bindings, writing to none of its own views.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.BR;

public class ActivityActionPlanBindingImpl extends ActivityActionPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table is sized to the ten slots. The view in slot 0, the root, holds the
        // common_action_bar include placed in slot 2. The view in slot 1 holds the
        // accordion_details include placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{2}, new int[]{br.com.rz2.checklistfacil.R.layout.common_action_bar});
        sIncludes.setIncludes(1, new String[]{"accordion_details"}, new int[]{3}, new int[]{br.com.rz2.checklistfacil.R.layout.accordion_details});
        // The six views with ids take slots 4 to 9, after the root, the unnamed container and the
        // two includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.containerLooseActionPlan, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.container, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_responsibleFill, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionButtonMedia, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionButtonLocked, 9);
    }
    /**
     * Slots 0 and 1 have no ids, so they are kept only as private fields, and their tags are
     * cleared in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityActionPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten slots are the root (0), the unnamed container (1), the two includes (2 and 3)
        // and the six views with ids (4 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityActionPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 2 covers the two includes, which onFieldChange handles as cases 0 and
        // 1. The casts follow the slot numbers; for example, actionBar comes from slot 2 and
        // accordionLayout from slot 3.
        super(bindingComponent, root, 2
                , (app.ui.binding.SectionItemBinding) bindings[3]
                , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
        );
        // Makes this binding the container of each include, so rebind requests from an include
        // pass through this binding.
        this.setContainedBinding(this.accordionLayout);
        this.setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies outside the two per-include bits and marks a full invalidation. Both
            // includes are invalidated as well, so the whole tree is bound again.
            mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        accordionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (accordionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        accordionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is actionBar and field id 1 is accordionLayout; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1:
                return onChangeAccordionLayout((app.ui.binding.SectionItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Only a full change (BR._all) counts, and a single-property change returns false. For
        // example, flags at 0x0 become 0x1 after actionBar reports _all, and 0x3 if
        // accordionLayout then reports _all too.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeAccordionLayout(app.ui.binding.SectionItemBinding AccordionLayout, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag before running the includes, actionBar first and then accordionLayout.
        // A change raised during their pass can therefore set a new flag and trigger another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
        executeBindingsOn(accordionLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
    flag 1 (0x2L): accordionLayout
    flag mapping end*/
}
