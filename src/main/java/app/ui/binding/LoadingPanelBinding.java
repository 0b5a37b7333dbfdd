/*
 * Binds a layout made only of a root ConstraintLayout, on top of SimpleBinding. Nothing is bound
 * by variable, include or view id, so the only state is a pending-rebind flag that executeBindings
 * clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoadingPanelBinding extends SimpleBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is matched by id, so the map can be null; the one-slot array built below holds only
     * the root.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public LoadingPanelBinding(DataBindingComponent bindingRefs, View view) {
        this(bindingRefs, view, mapBindings(bindingRefs, view, 1, includes, viewIdMap));
    }

    private LoadingPanelBinding(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        super(
                bindingRefs,
                view,
                0
        );
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
        // Clears the root's tag now that mapBindings has placed the root in slot 0.
        rootLayout.setTag(null);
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
            // With no local fields, 1L << 0 is the one bit, and it means a rebind is pending.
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
