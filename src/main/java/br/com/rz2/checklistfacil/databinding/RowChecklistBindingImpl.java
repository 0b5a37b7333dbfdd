/*
 * Concrete binding for row_checklist that writes the Checklist name into the label. setObj, or
 * setVariable with the matching id, stores the entity, raises dirty bit 0x1 and requests a rebind.
 * invalidateAll raises bit 0x2 instead. executeBindings later takes a snapshot of the flags and
 * clears them under the lock, then updates the text view if either bit was set. mDirtyFlags is the
 * only shared state, and each read or write of it happens inside synchronized(this).
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowChecklistBindingImpl extends RowChecklistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed: the only bound view is the root itself, which lands in slot 0.
        sViewsWithIds = null;
    }

    public RowChecklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the view.
        this.checklistNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; bit 0x1 is reserved for obj changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The id sent to setObj is the same one passed to notifyPropertyChanged in setObj; any
        // other id leaves the binding unchanged and returns false.
        if (4 == variableId) {
            setObj((br.com.rz2.checklistfacil.entity.Checklist) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable br.com.rz2.checklistfacil.entity.Checklist Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Ors in the bit so an already pending full rebind (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and resetting them together means a setObj call made during this
            // pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objName = null;
        br.com.rz2.checklistfacil.entity.Checklist obj = mObj;

        // Mask 0x3 covers both bits: after setObj alone flags are 0x1, after invalidateAll 0x2,
        // and either gives a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null Checklist leaves objName null, and that null is what reaches the text
                // view.
                if (obj != null) {
                    // read obj.name
                    objName = obj.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checklistNameTextView, objName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): null
    flag mapping end*/
}
