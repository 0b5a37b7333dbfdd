/*
 * Binds a checklist detail layout whose root LinearLayout holds three included layouts (action
 * bar, loading and empty message) and seven views found by id, all passed up to ListEditBinding.
 * The public constructor fills an eleven-slot array through mapBindings, and the private one casts
 * its slots. With no variables, the dirty flags only record include changes and full
 * invalidations. Every bind, pending check and invalidation also reaches the three includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ChecklistDetailBinding2 extends ListEditBinding {

    /**
     * Sized 11 to match the array length passed to ViewDataBinding.u. Slots 0 to 10 are all used.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view ids to slots 4 to 10; slots 1 to 3 are filled by the includes and slot 0 is the
     * root.
     */
    private static final SparseIntArray viewIdMap;

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        // included layouts live inside the root layout (binding index 0)
        includes.setIncludes(0, new String[]{"common_action_bar", "content_loading", "content_empty_message"}, new int[]{1, 2, 3},
                new int[]{2131558542, 2131558554, 2131558548});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362877, 4);
        viewIdMap.put(2131363182, 5);
        viewIdMap.put(2131362869, 6);
        viewIdMap.put(2131363183, 7);
        viewIdMap.put(2131363427, 8);
        viewIdMap.put(2131362592, 9);
        viewIdMap.put(2131362606, 10);
    }

    public ChecklistDetailBinding2(DataBindingComponent bindingRefs, View view) {
        this(bindingRefs, view, mapBindings(bindingRefs, view, 11, includes, viewIdMap));
    }

    private ChecklistDetailBinding2(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        super(
                bindingRefs,
                view,
                3,
                (CommonActionBarBinding) bindings[1],
                (ImageView) bindings[9],
                (ImageView) bindings[10],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[4],
                (ContentLoadingBinding) bindings[2],
                (br.com.rz2.checklistfacil.databinding.ContentEmptyMessageBinding) bindings[3],
                (RecyclerView) bindings[5],
                (RecyclerView) bindings[7],
                (EditText) bindings[8]
        );
        // Replaced by 8 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        // Registers each include with this binding so that a rebind the include requests is routed
        // here.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.loadingState);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        setContainedBinding(this.emptyState);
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
            // Cleared before the includes run, so a change that lands during their bindings leaves
            // a new bit set.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.actionBar);
        executeBindingsOn(this.loadingState);
        executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; each include is then asked in turn, and the first
        // one with work returns true.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.actionBar.hasPendingBindings()) {
            return true;
        }
        if (this.loadingState.hasPendingBindings()) {
            return true;
        }
        if (this.emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1L << 3, above the bits 1, 2 and 4 that onFieldChange sets for local fields 0
            // to 2.
            this.dirtyFlags = 8L;
        }
        this.actionBar.invalidateAll();
        this.loadingState.invalidateAll();
        this.emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a whole-object change on local field 2 ORs in 1L << 2 = 4, so flags of
                // 8 become 12.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
