/*
 * Concrete binding for a coordinator layout that holds an included common action bar and a content
 * layout. The public constructor maps the view tree into a three-slot array. The private one casts
 * slot 1 to the included binding, slot 2 to the content LinearLayout and slot 0 to the root. A
 * long of dirty bits, guarded by synchronizing on this, records pending work. invalidateAll,
 * hasPendingBindings and executeBindings each also reach the included action bar, so the two
 * refresh together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class CoordinatorActionBarBinding extends ToolbarContainerBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(3);
        // The include at index 0 goes into slot 1, which is the CommonActionBarBinding passed to super.
        sIncludes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{2131558542});
        sViewsWithIds = new SparseIntArray();
        // Only one view is looked up by id, and it lands in slot 2, the LinearLayout cast below;
        // slot 0 is the root.
        sViewsWithIds.put(2131363152, 2);
    }

    private final CoordinatorLayout rootLayout2;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public CoordinatorActionBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CoordinatorActionBarBinding(DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // A local field count of 1 reserves one watched field: the included action bar, whose
        // changes arrive through onFieldChange.
        super(bindingComponent, root, 1, (CommonActionBarBinding) bindings[1],
                (android.widget.LinearLayout) bindings[2]);
        // Registers the include as a child of this binding, so its rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.commonActionBar);
        this.rootLayout2 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included action bar counts too, even when this binding's own
        // bits are all clear.
        if (commonActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) marks the whole layout dirty; bit 0 is left for the included binding's
            // change notices.
            dirtyFlags = 0x2L;
        }
        commonActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared before the include runs, so a change that arrives during the
            // include's pass sets a fresh bit and is kept for the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(commonActionBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
