/*
 * Concrete icon-and-text row binding. It maps the root and three views by id into four slots and
 * passes them to IconTextRowBinding. It keeps one dirty bit and binds no expressions itself. Its
 * id table and slot order are the same as RowIconTextBinding's.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class RowIconTextAltBinding extends IconTextRowBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(2131362602, 1);
        sViewsWithIds.put(2131363601, 2);
        sViewsWithIds.put(2131363600, 3);
    }

    /**
     * Every bit is set at creation, so the first hasPendingBindings call returns true.
     */
    private long dirtyFlags = -1L;

    public RowIconTextAltBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RowIconTextAltBinding(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // Slot 0, the root, goes straight to the base class's rootLayout. Slot 3 becomes the label
        // and slot 2 the value, so the id listed second fills the value.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0],
                (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2]);
        // This reads the root through the base field, so it must run after super has stored it.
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
            // Bit 0 is the only flag used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, the pass ends once the flag is cleared.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
