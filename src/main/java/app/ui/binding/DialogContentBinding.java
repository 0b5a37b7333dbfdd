/*
 * Concrete dialog binding. It finds six views by id plus a ConstraintLayout root, hands them to
 * DialogBinding, and keeps a single dirty bit. There are no includes or observable fields, so a
 * rebind only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class DialogContentBinding extends  DialogBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 6; slot 0 is the root, found without an id.
        sViewsWithIds.put(2131362535, 1);
        sViewsWithIds.put(2131363598, 2);
        sViewsWithIds.put(2131363447, 3);
        sViewsWithIds.put(2131363448, 4);
        sViewsWithIds.put(2131362088, 5);
        sViewsWithIds.put(2131362079, 6);
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public DialogContentBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogContentBinding(DataBindingComponent bindingComponent,
                                 View root, Object[] bindings) {
        // Slot 6 is the positive button and slot 5 the negative one. Slot 1 is the icon, slot 3
        // the title, slot 4 the message and slot 2 the footer.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[6],
                (android.widget.Button) bindings[5], (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping has used it.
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
            // Bit 0 alone stands for the whole layout.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id is accepted and ignored.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the pass ends once the flag is zero.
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
