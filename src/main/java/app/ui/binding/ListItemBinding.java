/*
 * Binds an item layout rooted in a LinearLayout that includes the common_action_bar layout, along
 * with a row, five image buttons, a ConstraintLayout and a footer. mapBindings fills ten slots:
 * the root at 0, the include binding at 1, and the views at 2 to 9. The include is registered as a
 * contained binding and receives this binding's invalidateAll, hasPendingBindings and
 * executeBindings calls, so rebinding the item also rebinds the bar. dirtyFlags keeps bit 0 for
 * the include and bit 1 for the item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ListItemBinding extends ListItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray viewIdToIndex;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The root, slot 0, includes common_action_bar, and its binding lands in slot 1. That is
        // the only slot that viewIdToIndex below does not key.
        includes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{2131558542});
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362737, 2);
        viewIdToIndex.put(2131362237, 3);
        viewIdToIndex.put(2131362767, 4);
        viewIdToIndex.put(2131362534, 5);
        viewIdToIndex.put(2131362531, 6);
        viewIdToIndex.put(2131362529, 7);
        viewIdToIndex.put(2131362532, 8);
        viewIdToIndex.put(2131362530, 9);
    }

    public ListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdToIndex));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields by argument order: 7 button1, 9 button2, 6 button3, 8 button4, 5
        // button5, 2 layoutRoot, 3 row, 4 footer. localFieldCount 1 matches the single include.
        super(bindingComponent, root, 1, (CommonActionBarBinding) bindings[1], (LinearLayout) bindings[3], (ImageButton) bindings[7], (ImageButton) bindings[9], (ImageButton) bindings[6], (ImageButton) bindings[8], (ImageButton) bindings[5], (ConstraintLayout) bindings[2], (LinearLayout) bindings[4]);
        setContainedBinding(this.actionBar);
        this.rootLayout = (LinearLayout) bindings[0];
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
        // The bar is read after the lock is released. A pending bar makes the item pending even
        // when dirtyFlags is 0.
        return this.actionBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is bit 1, which leaves bit 0 for the include as onFieldChange sets it.
            this.dirtyFlags = 2;
        }
        // The bar is invalidated before the rebind is requested, so the rebind also finds work in
        // it.
        this.actionBar.invalidateAll();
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
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Only localFieldId 0 exists here, so the shift yields 1 and sets bit 0. For
                // example, flags of 2 become 3.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
