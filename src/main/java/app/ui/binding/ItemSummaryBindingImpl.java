/*
 * Builds a binding for a summary item whose root is a LinearLayout. mapBindings fills a four-slot
 * array from the id table, and the private constructor casts those slots into the arguments of the
 * ImageFrameBindingBase constructor, with null as the last argument. A dirty-flag long guarded by
 * synchronized(this) is the only state: invalidateAll sets one bit and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports it. No variables or observed fields
 * exist, so a pass changes no view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ItemSummaryBindingImpl extends ImageFrameBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings is given null here.
        sIncludes = null;

        // R.id.mediaSide, R.id.image and R.id.imageIcon take slots 1 to 3, and slot 0 is the root,
        // which matches the size 4 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaSide, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.imageIcon, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views first because the private constructor must hand them to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. R.id.mediaSide, held in slot 1, is passed third and the fourth
        // argument is null. A slot holding a different widget class makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , null
            );
        // The root taken from slot 0 must be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The lookup tag is cleared once the view is kept in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first bind runs against a fully built object.
        invalidateAll();
    }

    /**
     * Replaces the all-bits starting value with one pending bit and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the lock shared with executeBindings; any nonzero value means a pass is
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both arguments and answers true for every id; there is nothing to store.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Resetting the flag is the entire pass; no view is touched.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * No observed fields exist, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
