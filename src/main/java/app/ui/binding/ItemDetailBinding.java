/*
 * Binds an eight-slot detail layout. It has a ConstraintLayout root, a LinearLayout in slot 1 that
 * hosts an included action bar in slot 2, and five id-mapped views passed to
 * SummaryHeaderBaseBinding. There are no variables. The only live part is the include:
 * invalidateAll, hasPendingBindings and executeBindings each forward to it, and its changes arrive
 * through onFieldChange as local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ItemDetailBinding extends SummaryHeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 7 come from view ids.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The action bar layout is included at binding index 2 inside the layout at index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // A single include, with one name, one slot and one layout id.
        sIncludes.setIncludes(1, new String[]{"common_action_bar"}, new int[]{2}, new int[]{2131558542});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362573, 3);
        sViewsWithIds.put(2131363457, 4);
        sViewsWithIds.put(2131363576, 5);
        sViewsWithIds.put(2131363505, 6);
        sViewsWithIds.put(2131363471, 7);
    }
    
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;

    /**
     * Bit 0x1 tracks the include and bit 0x2 a full invalidation.
     */
    private long dirtyFlags = -1L;
    public ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Following SummaryHeaderBaseBinding's parameter order, slot 2 becomes commonActionBar, 3
        // icon, 4 title, 7 subtitle, 6 description and 5 footer. The 1 reserves local field 0 for
        // the include.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this binding the container of the include.
        setContainedBinding(this.commonActionBar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 holds the include and is not in the id map, so its tag is cleared like the
        // root's.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The action bar is invalidated too, so refreshing this binding redraws it.
        commonActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work makes this binding report pending, even when its own flags
        // are clear.
        if (commonActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Flushes the include as part of this bind.
        executeBindingsOn(commonActionBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // localFieldId 0 gives 1L << 0 = 0x1.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
