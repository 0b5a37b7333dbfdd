/*
 * Binds a form rooted in a ConstraintLayout that holds two included layouts, an input field, two
 * floating action buttons and a container. mapBindings fills a 7-slot array: the root at 0, the
 * container at 1, the two include bindings at 2 and 3, and the mapped views at 4 to 6. Both
 * includes are registered as contained bindings, and this binding forwards invalidateAll,
 * hasPendingBindings and executeBindings to them, so one rebind of the form also rebinds them.
 * dirtyFlags keeps bits 0 and 1 for the includes and bit 2 for the form itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class FormBinding extends FormBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray viewIdToIndex;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The root view, slot 0, includes the common_action_bar layout, and its binding goes to
        // slot 2. The arrays give the layout names, the target slots and the layout resource ids.
        includes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{2}, new int[]{2131558542});
        // The container, slot 1, includes accordion_details, and its binding goes to slot 3.
        includes.setIncludes(1, new String[]{"accordion_details"}, new int[]{3}, new int[]{2131558429});
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362335, 4);
        viewIdToIndex.put(2131362453, 5);
        viewIdToIndex.put(2131362451, 6);
    }

    public FormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // includedBar receives slot 3, the accordion_details include, cast to SectionItemBinding.
        // accordionDetails receives slot 2, the common_action_bar include, cast to
        // CommonActionBarBinding. localFieldCount 2 reserves one local field for each include.
        super(bindingComponent, root, 2, (SectionItemBinding) bindings[3], (CommonActionBarBinding) bindings[2], (EditText) bindings[4], (FloatingActionButton) bindings[6], (FloatingActionButton) bindings[5], (LinearLayout) bindings[1]);
        // Registering both includes as contained bindings routes a rebind that either include
        // requests through this binding.
        setContainedBinding(this.includedBar);
        setContainedBinding(this.accordionDetails);
        // Both the container and the root carry tags that mapBindings reads, and both are cleared
        // once the array is built.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after the lock is released, so this binding's monitor is never
        // held while an include takes its own. Any dirty include makes the whole form pending.
        if (this.accordionDetails.hasPendingBindings()) {
            return true;
        }
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 is bit 2, above bits 0 and 1, which onFieldChange uses for the includes.
            this.dirtyFlags = 4;
        }
        // The includes are invalidated before the rebind is requested, so executeBindings finds
        // them dirty and rebinds them too.
        this.accordionDetails.invalidateAll();
        this.includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs each include's pending bindings at once: first accordionDetails (slot 2), then
        // includedBar (slot 3).
        ViewDataBinding.executeBindingsOn(this.accordionDetails);
        ViewDataBinding.executeBindingsOn(this.includedBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: localFieldId 1 shifts to 2. If the flags already hold 4, they become 6.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
