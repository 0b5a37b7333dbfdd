/*
 * Concrete binding for an item header row: it maps the view tree into three slots, gives slots 2
 * and 1 to AbstractItemRowBinding as the row container and label, and keeps slot 0 as the root.
 * With no includes or observable fields, it tracks only a single pending-rebind flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemHeaderBinding2 extends AbstractItemRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sharedIncludeMap = null;

    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.item_column, 1);
        viewIdToIndex.put(R.id.metrics_text, 2);
    }

    public ItemHeaderBinding2(androidx.databinding.DataBindingComponent bindable, View root) {
        // Three slots: the root at 0, then the two ids from viewIdToIndex at 1 and 2.
        this(bindable, root, androidx.databinding.ViewDataBinding.mapBindings(bindable, root, 3, sharedIncludeMap, viewIdToIndex));
    }

    private ItemHeaderBinding2(androidx.databinding.DataBindingComponent bindable, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing in this layout is observed.
        super(bindable, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag on the root view once it has been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough with no fields to watch; executeBindings sets it back to
            // 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Reports any variable index as handled and ignores the value.
        return true;
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
