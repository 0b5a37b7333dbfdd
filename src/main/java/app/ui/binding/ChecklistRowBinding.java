/*
 * Binds a row layout rooted in a LinearLayout. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated view tree into an 11-slot array. The private
 * constructor passes slots 1 to 10 to ChecklistRowBindingBase and keeps slot 0 as the root. No
 * variables or expressions are bound, so dirtyFlags is the only state: invalidateAll sets it to 1
 * and asks for a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it
 * is nonzero, each while holding this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChecklistRowBinding extends ChecklistRowBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 is reserved for the root, so mapped views start at 1. A listed id that is absent from
     * the inflated tree leaves its slot null, and the matching field is then null.
     */
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll call replaces it with 1
     * before the constructor returns.
     */
    private long dirtyFlags = -1;

    static {
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex.put(2131362150, 1);
        viewIdToIndex.put(2131363490, 2);
        viewIdToIndex.put(2131363458, 3);
        viewIdToIndex.put(2131363577, 4);
        viewIdToIndex.put(2131362805, 5);
        viewIdToIndex.put(2131363477, 6);
        viewIdToIndex.put(2131362804, 7);
        viewIdToIndex.put(2131363476, 8);
        viewIdToIndex.put(2131362526, 9);
        viewIdToIndex.put(2131362761, 10);
    }

    public ChecklistRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdToIndex));
    }

    private ChecklistRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 1 becomes
        // container, 9 closeButton, 10 row1, 3 label1, and so on. Pointing at the wrong slot gives
        // a ClassCastException or the wrong view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageButton) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so the tag is cleared here. setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings returns true until the first executeBindings clears
        // the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and the result is true for any id and any value.
        return true;
    }

    /**
     * Clearing the flag is the whole rebind and no view is written, so hasPendingBindings stays
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
