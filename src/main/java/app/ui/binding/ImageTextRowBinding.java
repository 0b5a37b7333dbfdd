/*
 * Binds a row layout: a root ConstraintLayout plus an image view and two text views found by id,
 * all passed to ImageTextBinding. No variables or includes are bound, so its flags only say
 * whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextRowBinding extends ImageTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Fills slots 1 to 3 of the four-slot array; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(2131362608, 1);
        viewIdMap.put(2131363634, 2);
        viewIdMap.put(2131363633, 3);
    }

    public ImageTextRowBinding(DataBindingComponent bindingRefs, View view) {
        this(bindingRefs, view, mapBindings(bindingRefs, view, 4, includes, viewIdMap));
    }

    private ImageTextRowBinding(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        // The argument order is icon, title, subtitle, but their slots are 1, 3, 2, so each cast
        // must follow the slot given in viewIdMap, not its position.
        super(
                bindingRefs,
                view,
                0,
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]
        );
        // Replaced by 1 when invalidateAll runs below.
        this.dirtyFlags = -1L;
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = rootLayout;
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
            // No local fields, so 1L << 0 alone marks a pending rebind.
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
