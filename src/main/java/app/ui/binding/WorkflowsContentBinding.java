/*
 * Binds a content layout that nests three included layouts, loading, workflows error and empty
 * workflows, next to two SwipeRefreshLayouts, a RecyclerView, a button and a text. The static
 * tables place two includes inside the root (slots 2 and 4) and one inside the view in slot 1
 * (slot 3), and list five views found by id. The constructor registers the base's three include
 * bindings as contained, and invalidateAll, hasPendingBindings and executeBindings each handle the
 * parent's own dirty bits before forwarding to those three.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import br.com.rz2.checklistfacil.databinding.ContentWorkflowsErrorBinding;

public class WorkflowsContentBinding extends ChecklistScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: root 0, the container in slot 1, includes 2 to 4 and id-located views 5 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
            , new String[] {"content_loading", "content_workflows_error"}
            , new int[] {2, 4}
            , new int[] {2131558554, 2131558561});
        // Nests content_empty_workflows inside the view at slot 1 rather than the root; the
        // constructor casts slot 1 to a SwipeRefreshLayout.
        sIncludes.setIncludes(1
            , new String[] {"content_empty_workflows"}
            , new int[] {3}
            , new int[] {2131558552});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362814, 5);
        sViewsWithIds.put(2131363670, 6);
        sViewsWithIds.put(2131362094, 7);
        sViewsWithIds.put(2131363317, 8);
        sViewsWithIds.put(2131363182, 9);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout contentRoot;

    public WorkflowsContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WorkflowsContentBinding(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Local field count 3: one observed field per included binding, matching bits 0x1, 0x2 and
        // 0x4 in onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatButton) bindings[7]
            , (TitleTextBinding) bindings[3]
            , (ContentLoadingBinding) bindings[2]
            , (ContentWorkflowsErrorBinding) bindings[4]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[9]
            , (SwipeRefreshLayout) bindings[8]
            , (SwipeRefreshLayout) bindings[1]
            , (TextView) bindings[6]
            );
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.loadingBinding);
        setContainedBinding(this.emptyBinding);
        this.contentRoot = (LinearLayout) bindings[0];
        this.contentRoot.setTag(null);
        // Clears the tag on secondRefreshLayout after mapping, as is done for the root.
        this.secondRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the bit above the three include bits, 0x1, 0x2 and 0x4.
            this.mDirtyFlags = 0x8L;
        }
        loadingBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the children in order and stops at the first with pending work, so the result is
        // true if any of the three has pending bindings.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyBinding.hasPendingBindings()) {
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
        // Each contained binding runs after the parent clears its flags, so the included layouts
        // refresh in the same pass.
        ViewDataBinding.executeBindingsOn(loadingBinding);
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(emptyBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // For example, localFieldId 2 gives 1L << 2 = 0x4.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
