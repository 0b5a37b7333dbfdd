/*
 * Binds a list layout whose root LinearLayout holds one included layout and a RecyclerView found
 * by id, both passed to ChecklistListBinding3. The single include is a local field, so the flags
 * track its changes plus a full invalidation. executeBindings, hasPendingBindings and
 * invalidateAll all forward to it. The static data it needs is set in a static block below the
 * methods.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class NoChecklistsBinding extends ChecklistListBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    public NoChecklistsBinding(DataBindingComponent bindingRefs, View view) {
        // Uses includes and viewIdMap, which Java assigns in the static block during class
        // initialisation, before any instance exists, despite the block's place further down.
        this(bindingRefs, view, mapBindings(bindingRefs, view, 3, includes, viewIdMap));
    }

    private NoChecklistsBinding(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        super(
                bindingRefs,
                view,
                1,
                (TwoTextBaseBinding) bindings[1],
                (RecyclerView) bindings[2]
        );
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // Links the include to this binding so that a rebind it requests is routed here.
        setContainedBinding(this.noChecklistsState);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.noChecklistsState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.noChecklistsState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1L << 1, just above the bit 1L << 0 that onFieldChange sets for the include.
            this.dirtyFlags = 2L;
        }
        this.noChecklistsState.invalidateAll();
        requestRebind();
    }

    static {
        ViewDataBinding.IncludedLayouts includesData = new ViewDataBinding.IncludedLayouts(3);
        includes = includesData;
        // The include sits inside root slot 0 and fills slot 1 of the three-slot array; slot 2
        // comes from the id map below.
        includesData.setIncludes(0, new String[]{"content_nochecklists"}, new int[]{1}, new int[]{2131558555});
        SparseIntArray mapData = new SparseIntArray();
        viewIdMap = mapData;
        mapData.put(2131363182, 2);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
