/*
 * Binds the reproved checklists screen into RefreshListBinding: the root view holds two includes,
 * an empty-state swipe container holds a third, and five more views are found by id. Construction
 * maps ten slots, casts them into the parent, registers the three includes, clears the binding
 * tags of slots 0 and 1 and schedules a full rebind. Dirty bits 0 to 2 track the includes by local
 * field id and bit 3 requests a full rebind. Invalidation, the pending check and execution all
 * walk the includes as emptyState, loadingState, errorState.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ReprovedChecklistsBinding extends RefreshListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds the includes at slots 2 and 4 and slot 1 holds the one at slot 3; the third
        // array carries each include's layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"content_loading", "content_error_reproved_checklists"},
                new int[]{2, 4},
                new int[]{2131558554, 2131558553});
        sIncludes.setIncludes(1,
                new String[]{"content_empty_reproved_checklists"},
                new int[]{3},
                new int[]{2131558551});
        // Slots 5 to 9 become refreshLayout, listHeader, listFooter, emptyText and recyclerView in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363370, 5);
        sViewsWithIds.put(2131362787, 6);
        sViewsWithIds.put(2131362817, 7);
        sViewsWithIds.put(2131363460, 8);
        sViewsWithIds.put(2131363182, 9);
    }

    /**
     * Slot 0, kept only so its binding tag can be cleared.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ReprovedChecklistsBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        10,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ReprovedChecklistsBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // 3 is the local field count, one per include; slot 1, the view that holds one include,
        // becomes emptyRefreshLayout.
        super(
                component,
                view,
                3,
                (app.ui.binding.AbstractPlainBinding) objects[3],
                (br.com.rz2.checklistfacil.databinding.ContentErrorReprovedChecklistsBinding) objects[4],
                (ContentLoadingBinding) objects[2],
                (LinearLayout) objects[6],
                (LinearLayout) objects[7],
                (RecyclerView) objects[9],
                (SwipeRefreshLayout) objects[5],
                (SwipeRefreshLayout) objects[1],
                (TextView) objects[8]
        );
        // Starts as all ones; invalidateAll narrows it to bit 3 at the end of construction.
        dirtyFlags = -1;
        // Each include gets this binding as its container, so its rebind requests are routed here.
        setContainedBinding(loadingState);
        setContainedBinding(errorState);
        setContainedBinding(emptyState);
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        // emptyRefreshLayout is slot 1, a tagged view, so its binding tag is cleared like the
        // root's.
        emptyRefreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is bit 3, above the include bits 0x1, 0x2 and 0x4.
            dirtyFlags = 0x8L;
        }
        // All three includes are invalidated before requestRebind, so one pass rebinds everything.
        emptyState.invalidateAll();
        loadingState.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        // Once the earlier checks found nothing, errorState decides the result.
        return errorState.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a change made during their pass sets a bit
            // again.
            dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(emptyState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorState);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: local field 2 gives 1L << 2 = 0x4, ORed into the existing bits.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
