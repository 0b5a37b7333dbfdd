/*
 * Concrete binding for bottom_sheet_pendencies that resolves its views once and does no view work
 * on rebind. mapBindings uses the id table to fill a 9-slot array. The constructor hands slots 1
 * to 8 to the superclass and keeps slot 0 as the root LinearLayout. A single dirty bit set by
 * invalidateAll and cleared by executeBindings is the only state it tracks.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class BottomSheetPendenciesBindingImpl extends BottomSheetPendenciesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so views are placed by id alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to indices 1 to 8 and index 0 is the root, which gives the 9 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.imageViewClose, 2);
        sViewsWithIds.put(R.id.linearLayout4, 3);
        sViewsWithIds.put(R.id.txtCategoryName, 4);
        sViewsWithIds.put(R.id.linearLayout5, 5);
        sViewsWithIds.put(R.id.progressBarDrawer, 6);
        sViewsWithIds.put(R.id.textViewProgressDrawer, 7);
        sViewsWithIds.put(R.id.linearLayout7, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomSheetPendenciesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetPendenciesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The slot picks follow the superclass parameter order; for
        // example, the close ImageView comes from slot 2 and the category AppCompatTextView from
        // slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root LinearLayout. setRootTag then links root to this
        // binding so bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it marks a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bit counts, as there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing.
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
            // Resetting the flag is the whole rebind, since no view depends on binding data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
