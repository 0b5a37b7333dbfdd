/*
 * Binds a 13-slot layout whose only live part is an included action bar binding held in
 * toolbarInclude. No variables are declared, so its own executeBindings just clears its dirty bits
 * and then flushes the include. invalidateAll and hasPendingBindings both forward to the include,
 * so a refresh or a pending check on this binding also covers the action bar. Changes inside the
 * include arrive through onFieldChange as local field 0.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ChecklistFormBinding extends SearchFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 2 to 12. Slot 0 is the root and slot 1 is the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The action bar layout is included at binding index 1 under the root
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The name, slot and layout-id arrays run in parallel, with one entry each for this single
        // include.
        sIncludes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{2131558542});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361926, 2);
        sViewsWithIds.put(2131363449, 3);
        sViewsWithIds.put(2131362344, 4);
        sViewsWithIds.put(2131362591, 5);
        sViewsWithIds.put(2131363192, 6);
        sViewsWithIds.put(2131363068, 7);
        sViewsWithIds.put(2131363827, 8);
        sViewsWithIds.put(2131362870, 9);
        sViewsWithIds.put(2131362059, 10);
        sViewsWithIds.put(2131362075, 11);
        sViewsWithIds.put(2131362451, 12);
    }
    
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 stands for the include (local field 0) and bit 0x2 for a full invalidation.
     * executeBindings clears both without reading them.
     */
    private long dirtyFlags = -1L;
    public ChecklistFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChecklistFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves one observed field for the include. The other views come
        // from id-mapped slots and must follow the superclass parameter order.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Makes this binding the container of the include.
        setContainedBinding(this.toolbarInclude);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The include is invalidated too, so a full refresh also redraws the action bar.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding's own bits
        // are clear.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the include's pending bindings now, as part of this bind.
        executeBindingsOn(toolbarInclude);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // With localFieldId 0 this sets bit 0x1, so flags 0x0 become 0x1 and
                // hasPendingBindings turns true.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
