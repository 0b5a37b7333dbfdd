/*
 * A single data variable drives one text view. setObj stores the model, marks bit 0x1 and requests
 * a rebind; invalidateAll marks bit 0x2; executeBindings copies the flags under the lock, clears
 * them, and if either bit is set writes the model's name, or null when no model is set, into
 * label. The two base views and the root are only mapped, never updated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for a four-slot row layout; the root is held here rather than in the base. As a list row
 * it takes the obj variable (a checklist of the picker) and shows its name in the label.
 */
public class SimpleTextBinding extends SimpleRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363567, 1);
        sViewsWithIds.put(2131362796, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.label, 3);
    }

    /**
     * Every bit is set until the constructor's invalidateAll sets 0x2, so the first bind writes
     * the label.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout8;
    private final TextView label;
    /**
     * Null until setObj is called; a null model shows as null text.
     */
    private br.com.rz2.checklistfacil.adapter.ChecklistUiModel mObj;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slot 2, a LinearLayout, and slot 1, a TextView; slot 0, the root, and
        // slot 3, the label, are kept here.
        super(bindingComponent, root, 0 , (LinearLayout) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout8 = (((LinearLayout) bindings[0]));
        this.rootLayout8.setTag(null);
        this.label = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 4, the same id setObj reports through notifyPropertyChanged, is
        // accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (4 == variableId) {
            setObj((br.com.rz2.checklistfacil.adapter.ChecklistUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setObj(br.com.rz2.checklistfacil.adapter.ChecklistUiModel obj) {
        this.mObj = obj;
        synchronized(this) {
            // Or-ing keeps a pending full invalidation (0x2) alongside the new-model bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // Schedules a rebind; the label changes when executeBindings runs, not here.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setObj arriving mid-bind sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits: after setObj alone dirtyFlags is 0x1, after invalidateAll it is
        // 0x2, and either writes the name.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.label, mObj != null ? mObj.getName() : null);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
