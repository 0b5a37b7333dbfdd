/*
 * Wires the category_item views into the fields of CategoryItemBinding and tracks whether a rebind
 * is pending through one dirty-flag word. The constructor maps the view tree, clears the root tag,
 * stores this binding on the root, and then calls invalidateAll. invalidateAll sets the flag and
 * schedules executeBindings, which only clears the flag because there is nothing to bind. After
 * that, hasPendingBindings reports false.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for layout/category_item; it has no variables, so it only keeps view references. Slot 0 is the
 * root and slots 1 to 4 are the views found by id.
 */
public class CategoryItemBindingImpl extends CategoryItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.nameText, 1);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progressBar, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.scoreText, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.statusText, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CategoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root plus the four ids in sViewsWithIds, so indices 1 to 4 match
        // the slots put there and index 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts at all ones once super returns. This narrows it to the single
                // flag 0x1, so hasPendingBindings stays true until the scheduled executeBindings
                // clears it.
                mDirtyFlags = 0x1L;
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
        // There are no variables to hold, so every variable id is reported as set and nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs in the pass that requestRebind schedules. With no expressions to evaluate,
        // resetting the flag is the whole binding step.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
