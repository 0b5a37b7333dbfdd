/*
 * Concrete binding for a layout whose root ConstraintLayout holds a common_action_bar include and
 * a LinearLayout found by R.id.button_settings. Construction maps the root into a three-slot
 * array, passes the include and the LinearLayout up to ToolbarRowBinding, registers the include as
 * a contained binding and marks everything dirty. Dirty state sits in mDirtyFlags: bit 0 belongs
 * to the include, bit 1 to this binding as a whole. invalidateAll, hasPendingBindings and
 * executeBindings each forward to the include, so a rebind of this layout also rebinds the action
 * bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class HeaderBarBinding extends ToolbarRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the view that holds the include, and the include's binding is placed in slot
        // 1 of the mapped array.
        sIncludes.setIncludes(0, new String[] {"common_action_bar"}, new int[] {1}, new int[] {2131558542});
        sViewsWithIds = new SparseIntArray();
        // The view with this id is placed in slot 2; with the root in slot 0 that fills all three
        // slots.
        sViewsWithIds.put(R.id.button_settings, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HeaderBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeaderBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0 for the include, so onFieldChange can mark
        // bit 0 when it changes.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
        );
        // Registers the include as a child so that its changes are reported through onFieldChange
        // on this binding.
        setContainedBinding(this.headerInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with 0x2.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1, the bit above the include's bit 0; any nonzero value makes
            // hasPendingBindings report true.
            mDirtyFlags = 0x2L;
        }
        // The include has its own dirty state, so it must be invalidated separately or its views
        // would not rebind.
        headerInclude.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending work here, even when this binding's own
        // flags are clear.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens under the lock before the include is rebound, so a change arriving
            // during the rebind sets a bit again and is not lost.
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(headerInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // With localFieldId 0 this ORs in 1L << 0 = 0x1, the include's bit; any other
                // fieldId is ignored and returns false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
