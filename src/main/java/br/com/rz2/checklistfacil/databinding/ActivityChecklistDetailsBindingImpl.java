/*
 * Builds the details screen binding from a plain view tree with no includes and no observed
 * fields. mapBindings fills 21 slots: slot 0 is the ConstraintLayout root, and slots 1 to 20 are
 * the views in sViewsWithIds, which the constructor passes to the superclass by slot number. With
 * no expressions or variables, the dirty mask uses only the invalidate-all bit 0x1: invalidateAll
 * sets it and requests a rebind, and executeBindings just clears it.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChecklistDetailsBindingImpl extends ActivityChecklistDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so only id-to-slot lookups are needed.
        sIncludes = null;
        // For example, gridFrame maps to slot 17, which becomes the first view argument to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutHeader, 1);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewMenu, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewLastEdit, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.nestedScrollView, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewTitle, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.viewTitle, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutPartialResult, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewPartialResult, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutUnit, 9);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewUnit, 10);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewChecklist, 11);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewStartDate, 12);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutDescription, 13);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewDescription, 14);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutChecklistImages, 15);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.layout, 16);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.gridFrame, 17);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutChecklistFiles, 18);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.layout2, 19);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.gridFrame2, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChecklistDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one root slot plus the 20 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityChecklistDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields, which matches an onFieldChange that
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[6]
            );
        // The root is kept here since it has no public field; its tag is cleared before setRootTag
        // records this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial mask with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this mask counts, because there is no child binding to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, there is nothing to watch.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask is the whole pass; afterwards hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
