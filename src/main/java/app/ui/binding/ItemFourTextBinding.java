/*
 * Concrete binding that maps a LinearLayout root and four views by id, then passes them to
 * ItemThreeTextBinding as its icon, title, subtitle and value. Its only state is a dirty bit.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and nothing else is
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class ItemFourTextBinding extends ItemThreeTextBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 use the same ids as the card item binding; slots 3 and 4 use different
        // ones.
        sViewsWithIds.put(2131363443, 1);
        sViewsWithIds.put(2131362547, 2);
        sViewsWithIds.put(2131363580, 3);
        sViewsWithIds.put(2131363582, 4);
    }

    /**
     * Every bit is set at creation, so a pending binding is reported until the first pass.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public ItemFourTextBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFourTextBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // Slot 2 becomes iconImage, slot 1 titleText, slot 3 subtitleText and slot 4 valueText.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping.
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
            // Only bit 0 is used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for every id; no variable is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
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
