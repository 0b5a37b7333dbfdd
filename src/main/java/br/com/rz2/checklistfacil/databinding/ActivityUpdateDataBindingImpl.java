/*
 * Concrete binding for the activity_update_data layout, which has no included layouts, variables
 * or observed fields. The constructor maps the inflated tree into nine slots, passes them to
 * ActivityUpdateDataBinding and marks the binding dirty. executeBindings only clears that flag,
 * because there are no expressions to evaluate.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUpdateDataBindingImpl extends ActivityUpdateDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Null because this layout includes no other layouts, so mapBindings has no child bindings
        // to create.
        sIncludes = null;
    }

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indexes 1 to 8 are views found by id. Index 0 is left for the root, so the array size of
        // 9 in the constructor is one more than the largest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutHeader, 1);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_checklist, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutLoginContent, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutLoading, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.synchronizing_text_view, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewLoadingStatus2, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progress_bar, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutFooter, 8);
    }

    public ActivityUpdateDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityUpdateDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, so onFieldChange never receives a field to
        // handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. It stays set until executeBindings runs, so
                // hasPendingBindings reports true until then.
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
        // Returns true for any id and stores nothing, since this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with zero local fields no observable is registered, so no field change can
        // start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind here; hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
