/*
 * Binds a small layout with two images and three text views, whose root LinearLayout is exposed as
 * container. mapBindings gathers six slots with the root at 0, and the private constructor passes
 * them to SummaryBindingBase in its parameter order. With no variables or includes, dirtyFlags
 * alone records pending work. invalidateAll sets it to 1, executeBindings resets it to 0 and
 * hasPendingBindings tests for nonzero, each under this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryBinding2 extends SummaryBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex.put(2131362604, 1);
        viewIdToIndex.put(2131363635, 2);
        viewIdToIndex.put(2131363632, 3);
        viewIdToIndex.put(2131362594, 4);
        viewIdToIndex.put(2131363595, 5);
    }

    public SummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
    }

    private SummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes icon1, 1 icon2, 0 (the root) container, 5 title, 3 subtitle and 2 detail.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        // container is the root view, so its tag is cleared before setRootTag records this binding
        // on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
