/*
 * Turns an inflated view tree into the seventeen view fields of FormBaseBinding. The public
 * constructor calls mapBindings with eighteen slots: slot 0 for the LinearLayout root and slots 1
 * to 17 for the ids in sViewsWithIds. The private constructor casts each entry in that order, then
 * tags the root and invalidates. The dirty flag is the only state: invalidateAll sets it to 0x1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it under the same
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Binding of layout/fragment_image_recognition_answer_bottom_sheet_dialog, the FormBaseBinding that
 * ImageRecognitionAnswerBottomSheetDialogFragment reads; written in the data-binding compiler's form
 * (the tree held the base class only). The layout has no variables.
 */
public class FormBaseBindingImpl extends FormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slots are reserved for child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.barrier, 2);
        sViewsWithIds.put(R.id.headerLabel, 3);
        sViewsWithIds.put(R.id.contentPanel, 4);
        sViewsWithIds.put(R.id.formLayout, 5);
        sViewsWithIds.put(R.id.logoImage, 6);
        sViewsWithIds.put(R.id.captionText, 7);
        sViewsWithIds.put(R.id.primaryButton, 8);
        sViewsWithIds.put(R.id.secondaryButton, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.actionRow, 11);
        sViewsWithIds.put(R.id.footerLayout, 12);
        sViewsWithIds.put(R.id.hintText, 13);
        sViewsWithIds.put(R.id.errorText, 14);
        sViewsWithIds.put(R.id.helpText, 15);
        sViewsWithIds.put(R.id.statusText, 16);
        sViewsWithIds.put(R.id.counterText, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 has every bit set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x1 and a later executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public FormBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 must cover the highest slot in sViewsWithIds, 17, plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private FormBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slots 1 to 17 in order, which must also be the order of FormBaseBinding's
        // constructor parameters. A view whose class differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (View) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0 above), so field changes never affect this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
