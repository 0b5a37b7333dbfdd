/*
 * Concrete binding for the detail form layout. It finds 18 views by id plus the root and passes
 * them, by slot index, to DetailFormBinding's constructor. It has no included layouts and no
 * observable fields, so its dirty flags only record that a rebind was requested. invalidateAll
 * sets one bit, and executeBindings clears it and does nothing else.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class DetailFormContentBinding extends DetailFormBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no include, mapBindings gets null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 18; slot 0 is the root, which has no entry here.
        sViewsWithIds.put(2131362150, 1);
        sViewsWithIds.put(2131363644, 2);
        sViewsWithIds.put(2131362942, 3);
        sViewsWithIds.put(2131363436, 4);
        sViewsWithIds.put(2131363642, 5);
        sViewsWithIds.put(2131363641, 6);
        sViewsWithIds.put(2131363639, 7);
        sViewsWithIds.put(2131363638, 8);
        sViewsWithIds.put(2131362928, 9);
        sViewsWithIds.put(2131363640, 10);
        sViewsWithIds.put(2131363631, 11);
        sViewsWithIds.put(2131363643, 12);
        sViewsWithIds.put(2131363645, 13);
        sViewsWithIds.put(2131363593, 14);
        sViewsWithIds.put(2131363637, 15);
        sViewsWithIds.put(2131363636, 16);
        sViewsWithIds.put(2131362903, 17);
        sViewsWithIds.put(2131363720, 18);
    }

    /**
     * Every bit is set at creation, so hasPendingBindings is true before the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public DetailFormContentBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root plus 18 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DetailFormContentBinding(DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // Slots reach the base parameters out of order. For example, slot 1 becomes
        // layoutLocation, slot 17 layoutThirdPerson, slot 9 layoutUnit and slot 3 layoutVerifier.
        // A localFieldCount of 0 means no fields are watched.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1],
                (android.widget.LinearLayout) bindings[17], (android.widget.LinearLayout) bindings[9],
                (android.widget.LinearLayout) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[14], (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[15],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.TextView) bindings[12],
                (androidx.appcompat.widget.AppCompatTextView) bindings[2], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[18]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind; with no expressions to apply, that pass only resets the
        // flags.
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
            // Only bit 0 is used, and it stands for the whole layout.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flags is the whole pass.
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
