/*
 * Builds a toolbar-style item binding whose root is a RelativeLayout. mapBindings fills five slots
 * from the id table, and the private constructor casts them into the ImageActionBindingBase
 * constructor: two image views, an image button and a title. The only state is a dirty-flag long
 * guarded by synchronized(this). invalidateAll sets one bit and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. No variables are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ItemToolbarBindingImpl extends ImageActionBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings uses only the id table.
        sIncludes = null;

        // Four ids take slots 1 to 4, and the root fills slot 0, giving the array size of 5 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.buttonLefty, 2);
        sViewsWithIds.put(R.id.buttonSecondary, 3);
        sViewsWithIds.put(R.id.buttonRighty, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views must be resolved before the private constructor can pass them to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table: R.id.buttonLefty in slot 2 is passed first,
        // R.id.buttonSecondary in slot 3 is cast to ImageButton and passed second,
        // R.id.buttonRighty in slot 4 is passed third, and R.id.title in slot 1 is passed last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 holds the root, which must be a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The lookup tag is cleared once the root is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind only after all fields are in place.
        invalidateAll();
    }

    /**
     * Sets a single pending bit in place of whatever was there, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Uses the same lock as executeBindings, so a nonzero flag reliably means no pass has run
     * since the last invalidation.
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
     * Neither argument is read, and true comes back for any id; no variable is kept.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only the flag is cleared, since there are no bound expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * With no observed fields, a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
