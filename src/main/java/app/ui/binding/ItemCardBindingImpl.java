/*
 * Builds a binding for a card item whose root is a LinearLayout. mapBindings fills a four-slot
 * array using the id table, and the private constructor casts those slots into the arguments of
 * the ImageFrameBindingBase constructor, passing null for one of them. The only state is a
 * dirty-flag long guarded by synchronized(this). invalidateAll sets one bit and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. With no variables and no observed
 * fields, a bind pass changes no view.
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

public class ItemCardBindingImpl extends ImageFrameBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings is given null and relies on the id table alone.
        sIncludes = null;

        // The ids take slots 1 to 3, and the root takes slot 0, which is why the array size below
        // is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mediaLeft, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.imageIcon, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are resolved before the private constructor runs, because they are needed as
        // super arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0. The third argument is passed as null, and R.id.mediaLeft, which
        // sits in slot 1, is passed fourth. Each cast must match the widget class at that slot, or
        // a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , null
            , (android.widget.LinearLayout) bindings[1]
            );
        // Slot 0 is the tree's root, so the layout's root must be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root now that the view is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the first scheduled bind sees every field assigned.
        invalidateAll();
    }

    /**
     * Overwrites the initial all-bits value with a single bit. Since nothing is bound, this only
     * signals that a pass is pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock executeBindings uses to clear it; any nonzero value means
     * a pass has not yet run.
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
     * No variables exist: the id and value are not read, and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clearing the flag is the whole pass; there are no views to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * No observable fields are registered, so a notification never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
