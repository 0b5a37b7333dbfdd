/*
 * Builds an item header binding whose root is a RelativeLayout. mapBindings fills four slots from
 * the id table, and the private constructor casts them into the parent's icon and title fields. A
 * dirty-flag long guarded by synchronized(this) is the only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it. No variables are
 * bound, so the pass updates no view.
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

public class ItemHeaderBindingImpl extends ItemHeaderBinding3 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only the id table guides mapBindings.
        sIncludes = null;

        // Three ids take slots 1 to 3 and the root takes slot 0, giving the array size of 4 used
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.buttonLefty, 2);
        sViewsWithIds.put(R.id.buttonRighty, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Views are resolved first because the private constructor must pass them to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced through the table: R.id.buttonLefty is in slot 2 and becomes leftIcon,
        // R.id.buttonRighty in slot 3 becomes rightIcon, and R.id.title in slot 1 becomes
        // titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 holds the root, which must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's lookup tag now that the view is stored in a field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set, so the first scheduled bind sees a complete object.
        invalidateAll();
    }

    /**
     * Sets a single pending bit in place of the initial all-bits value, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Takes the lock that executeBindings also takes, so the read never sees a half-finished
     * clear; a nonzero value means a pass is still owed.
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
     * Reads neither argument and returns true for any id; no variable is held.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Only resets the flag, since there are no bound expressions.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    /**
     * No fields are observed, so false is always returned and no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
