/*
 * Binds a coordinator layout whose root holds two included layouts, an action bar and support
 * content. The static tables tell mapBindings where the includes sit, the constructor registers
 * both child bindings as contained, and invalidateAll, hasPendingBindings and executeBindings each
 * handle the parent's own dirty flags before forwarding to both children. Bit 0x4 marks a full
 * rebind; bits 0x1 and 0x2 are set when an include changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;
import br.com.rz2.checklistfacil.databinding.ContentSupportBinding;

public class CoordinatorBinding extends ActionBarContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root, 1 and 2 the includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 0 contains both includes, placed in slots 1 and 2 with
        // their layout resource ids.
        sIncludes.setIncludes(0
            , new String[] {"common_action_bar", "content_support"}
            , new int[] {1, 2}
            , new int[] {2131558542, 2131558560});
        // No plain views are located by id.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout coordinatorLayout;

    public CoordinatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoordinatorBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Local field count 2 reserves one observed field per include, matching bits 0x1 and 0x2
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (CommonActionBarBinding) bindings[1]
            , (ContentSupportBinding) bindings[2]
            );
        // Registering the includes as contained ties their rebinds to this parent binding.
        setContainedBinding(this.commonActionBar);
        setContainedBinding(this.contentSupport);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the bit just above the two include bits, so a full invalidation stays
            // distinct from them.
            this.mDirtyFlags = 0x4L;
        }
        commonActionBar.invalidateAll();
        contentSupport.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonActionBar.hasPendingBindings()) {
            return true;
        }
        if (contentSupport.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings, so the included layouts refresh in
        // the same pass as the parent.
        ViewDataBinding.executeBindingsOn(commonActionBar);
        ViewDataBinding.executeBindingsOn(contentSupport);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // For example, localFieldId 1 gives 1L << 1 = 0x2.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
