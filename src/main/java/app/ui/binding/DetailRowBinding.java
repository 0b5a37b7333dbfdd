/*
 * Binds a two-column row: the root LinearLayout and three views found by id are passed to
 * TwoColumnBinding, with the root doubling as its headerLayout. No variables or includes are
 * bound, so the flags only say whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailRowBinding extends TwoColumnBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Fills slots 1 to 3 of the four-slot array; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    static {
        viewIdMap.put(2131363489, 1);
        viewIdMap.put(2131363488, 2);
        viewIdMap.put(2131362888, 3);
    }

    public DetailRowBinding(DataBindingComponent bindingRefs, View view) {
        this(bindingRefs, view, mapBindings(bindingRefs, view, 4, includes, viewIdMap));
    }

    private DetailRowBinding(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        super(
                bindingRefs,
                view,
                0,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        // Replaced by 1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        // headerLayout is slot 0, the root, so this clears the root's tag; there is no separate
        // root field.
        this.headerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No local fields, so bit 1L << 0 alone marks a pending rebind.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
