/*
 * Binding for a simple layout with a container and a title view. It binds no variables and only
 * keeps a pending bit, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class SimpleTextBinding2 extends SimpleTextBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags = -1L;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Only the title view is looked up by id. Slot 0 is the container, which is also the root
        // and is found by its binding tag.
        VIEW_ID_MAP.put(R.id.titleTextView, 1);
    }

    public SimpleTextBinding2(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root container and the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    private SimpleTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The root is the superclass's listContainer field, so its binding tag is cleared through
        // that field rather than a separate root field.
        this.listContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set at construction so the first rebind runs once and then clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
