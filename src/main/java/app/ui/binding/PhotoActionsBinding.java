/*
 * Binding for a photo confirmation layout that binds nothing. The constructor finds five views by
 * id and gives them to PhotoActionsBindingBase. The dirty bit only tracks whether the rebind
 * queued by invalidateAll has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class PhotoActionsBinding extends PhotoActionsBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 1 to 5 come from these ids; slot 0 is the root, found through its binding tag.
        VIEW_ID_MAP.put(R.id.photoPreview, 1);
        VIEW_ID_MAP.put(R.id.hintText, 2);
        VIEW_ID_MAP.put(R.id.captionText, 3);
        VIEW_ID_MAP.put(R.id.cancelButton, 4);
        VIEW_ID_MAP.put(R.id.confirmButton, 5);
    }

    public PhotoActionsBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }
    private PhotoActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order with the confirm button first. The slots are
        // therefore read as 5, 4, 1, 3, 2: confirmButton's slot comes first and photoPreview's
        // slot 1 comes third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is bindable, so every variable id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the bit queued by invalidateAll.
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
