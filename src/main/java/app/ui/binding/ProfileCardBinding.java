/*
 * Binds a card layout whose root LinearLayout becomes the footer field, alongside an icon, two
 * text views, two buttons and an inner container. mapBindings gathers seven slots with the root at
 * 0, and the private constructor passes them to ProfileCardBindingBase in its parameter order. No
 * variables are bound, so dirtyFlags is the only state. invalidateAll sets it to 1,
 * executeBindings clears it and hasPendingBindings reads it, each under this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileCardBinding extends ProfileCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex.put(2131361999, 1);
        viewIdToIndex.put(2131362001, 2);
        viewIdToIndex.put(2131362000, 3);
        viewIdToIndex.put(2131361998, 4);
        viewIdToIndex.put(2131362044, 5);
        viewIdToIndex.put(2131362045, 6);
    }

    public ProfileCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdToIndex));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order maps slots to fields: 4 container, 1 icon, 3 titleText, 2 subtitleText, 5
        // and 6 the primary and secondary buttons, and 0 footer.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (Button) bindings[5], (Button) bindings[6], (LinearLayout) bindings[0]);
        // footer is the root view, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.footer.setTag(null);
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
        // Accepts any id without storing the value.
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
