/*
 * Concrete binding for a layout whose RelativeLayout root holds a LinearLayout with two includes,
 * common_action_bar and content_sign, plus one view found by R.id.content_layout. Construction
 * maps five slots, passes the two include bindings and the found view up to FabBarBinding,
 * registers both includes as contained bindings and marks everything dirty. mDirtyFlags uses bit 0
 * and bit 1 for the two includes and bit 2 for this binding itself. invalidateAll,
 * hasPendingBindings and executeBindings each reach into both includes, so the action bar and the
 * sign content always rebind along with this layout.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class SignContentBinding extends FabBarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 1 is the LinearLayout holding both includes; the action bar binding goes to slot 2
        // and the sign content binding to slot 3.
        sIncludes.setIncludes(1, new String[] {"common_action_bar", "content_sign"}, new int[] {2, 3}, new int[] {2131558542, 2131558559});
        sViewsWithIds = new SparseIntArray();
        // Slot 4 completes the five slots: 0 root, 1 container, 2 and 3 includes, 4 this view.
        sViewsWithIds.put(R.id.content_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;

    public SignContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SignContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 gives the includes local field ids 0 and 1, matching the bits
        // onFieldChange sets.
        super(bindingComponent, root, 2
            , (CommonActionBarBinding) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (app.ui.binding.ImageFrameBindingBase) bindings[3]
        );
        // Both includes must be registered so that their changes reach onFieldChange here.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.signContent);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        // Both the root and the container have their tags cleared after mapping.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is bit 2, above the two include bits; any nonzero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x4L;
        }
        // Each include keeps its own dirty state, so each must be invalidated on its own.
        actionBar.invalidateAll();
        signContent.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked in order: this binding's flags, then the action bar, then the sign content; the
        // first with pending work ends the check.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (signContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes rebind, so a change that
            // arrives meanwhile sets its bit again.
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(actionBar);
        ViewDataBinding.executeBindingsOn(signContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // localFieldId 0 sets 0x1 for the action bar and localFieldId 1 sets 0x2 for the
                // sign content; other field ids return false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
