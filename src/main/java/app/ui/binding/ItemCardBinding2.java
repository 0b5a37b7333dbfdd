/*
 * Concrete binding for a card item layout. It maps a LinearLayout root and four views found by id
 * into a five-slot array, then passes the image and three text views to ImageTextBindingBase. It
 * has no include or watched field. A single dirty bit records that a rebind was asked for, and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ItemCardBinding2 extends ImageTextBindingBase {

    /**
     * No included layouts, so mapBindings gets a null include table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(2131363443, 1);
        sViewsWithIds.put(2131362547, 2);
        sViewsWithIds.put(2131363452, 3);
        sViewsWithIds.put(2131363469, 4);
    }

    private long dirtyFlags = -1L;
    /**
     * Kept privately; the base class receives only the image and text views.
     */
    private final LinearLayout cardLocationLayout;

    public ItemCardBinding2(DataBindingComponent bindingComponent,
                            View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCardBinding2(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
        // The image view is slot 2 but is passed first; the text views follow as slots 1, 3 and 4.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.cardLocationLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been found.
        this.cardLocationLayout.setTag(null);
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
            // Bit 0 alone marks the layout dirty.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so clearing the bit completes the pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
