/*
 * Concrete binding for a unit list row whose root ConstraintLayout holds an ImageView found by
 * R.id.button_remove and a TextView found by R.id.unit_layout_name. Construction maps a three-slot
 * array, passes the root and both views up to UnitHeaderBinding, keeps its own private reference
 * to the root and marks the binding dirty. A Unit can be set by variable id 4 or through setUnit,
 * which stores it in mUnit. executeBindings only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.Unit;

public class UnitItemBinding2 extends UnitHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_remove, 1);
        sViewsWithIds.put(R.id.unit_layout_name, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UnitItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root, slots 1 and 2 for the remove image and the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UnitItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes both to the superclass and, below, to the private rootLayout, so both refer
        // to the same view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is accepted; the cast throws ClassCastException for a non-null value that is
        // not a Unit, and any other id returns false.
        if (4 == variableId) {
            setUnit((Unit) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUnit(@Nullable Unit Unit) {
        // Stores the reference as given, null included.
        this.mUnit = Unit;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // executeBindings does not read mUnit; a rebind only clears the flags.
            mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
