/*
 * Concrete row binding with an icon, a label and a value. It maps the root and three views by id
 * into four slots and hands them to IconTextRowBinding. One dirty bit tracks rebind requests, and
 * executeBindings only clears it. It uses the same id table and casts as RowIconTextAltBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RowIconTextBinding extends IconTextRowBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids; slot 0, the root, has no entry.
        sViewsWithIds.put(2131362602, 1);
        sViewsWithIds.put(2131363601, 2);
        sViewsWithIds.put(2131363600, 3);
    }

    /**
     * All bits start set, so a pending binding is reported before the first pass.
     */
    private long dirtyFlags = -1L;

    public RowIconTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowIconTextBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings) {
        // The root in slot 0 is stored by the base class as rootLayout. The label comes from slot
        // 3 and the value from slot 2.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        // This uses the field set by super, so it cannot move above the constructor call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, bit 0, covers the whole layout.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id counts as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all this pass does, since there is nothing to bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
