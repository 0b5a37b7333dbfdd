/*
 * Concrete binding for a list header: it maps the view tree into three slots and hands all three
 * to TwoPanelBinding, root included. It keeps a single pending-rebind flag and has nothing to
 * apply when bindings run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListHeaderBinding extends TwoPanelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sharedIncludeMap = null;

    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.header_title_text, 1);
        viewIdToIndex.put(R.id.sort_button, 2);
    }

    public ListHeaderBinding(androidx.databinding.DataBindingComponent bindable, View root) {
        // Three slots: the root at 0, then the header title and sort views at 1 and 2.
        this(bindable, root, androidx.databinding.ViewDataBinding.mapBindings(bindable, root, 3, sharedIncludeMap, viewIdToIndex));
    }

    private ListHeaderBinding(androidx.databinding.DataBindingComponent bindable, View root, Object[] bindings) {
        // Here the root in slot 0 goes to the base class, so this class keeps no root field of its
        // own.
        super(bindable, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[1]);
        // leftLayout is set by super(), so its tag can only be cleared after that call.
        this.leftLayout.setTag(null);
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
            // Value 1 means everything needs rebinding, and executeBindings sets it back to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Reports any variable index as handled and ignores the value.
        return true;
    }

    /**
     * Starts at -1 until the constructor's invalidateAll sets 1.
     */
    private long dirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
