/*
 * Finds ten views of the analyzed-checklist tab by slot index and connects three included layouts
 * as child bindings. The public constructor calls mapBindings with the include table and the id
 * table to fill a ten-slot array. The private constructor then casts the slots into the base-class
 * fields, registers the children and calls invalidateAll to schedule a first pass. Dirty state
 * lives in mDirtyFlags under synchronized(this): child change callbacks set bits 0 to 2, and
 * invalidateAll sets bit 3. No variables are stored, so executeBindings clears the flags and only
 * forwards to the children.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.ContentLoadingBinding;

public class FragmentTabChecklistAnalyzedBindingImpl extends FragmentTabChecklistAnalyzedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count of 10 must equal the count passed to mapBindings. Index 0, the root
        // LinearLayout, includes content_loading at slot 2 and content_error_reproved_checklists
        // at slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"content_loading", "content_error_reproved_checklists"},
            new int[] {2, 4},
            new int[] {br.com.rz2.checklistfacil.R.layout.content_loading,
                br.com.rz2.checklistfacil.R.layout.content_error_reproved_checklists});
        // Index 1, which the constructor casts to swipeRefreshLayoutLoading, includes
        // content_empty_reproved_checklists at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"content_empty_reproved_checklists"},
            new int[] {3},
            new int[] {br.com.rz2.checklistfacil.R.layout.content_empty_reproved_checklists});
        // Views found by resource id take slots 5 to 9. Slots 0 and 1 do not appear in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayoutContent, 5);
        sViewsWithIds.put(R.id.linearLayoutChecklists, 6);
        sViewsWithIds.put(R.id.linearLayoutHeader, 7);
        sViewsWithIds.put(R.id.textViewChecklistsCounter, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabChecklistAnalyzedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentTabChecklistAnalyzedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count and matches the three cases in onFieldChange. Slots
        // follow the tables above: for example, slot 1 becomes swipeRefreshLayoutLoading and slot
        // 5 becomes swipeRefreshLayoutContent.
        super(bindingComponent, root, 3
            , (br.com.rz2.checklistfacil.databinding.ContentEmptyReprovedChecklistsBinding) bindings[3]
            , (br.com.rz2.checklistfacil.databinding.ContentErrorReprovedChecklistsBinding) bindings[4]
            , (ContentLoadingBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // This makes each included binding a child of this one, which is what lets onFieldChange
        // receive its change callbacks.
        setContainedBinding(this.contentEmptyReprovedChecklists);
        setContainedBinding(this.contentErrorReprovedChecklists);
        setContainedBinding(this.contentLoading);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the loading container once mapping has located them.
        this.mboundView0.setTag(null);
        this.swipeRefreshLayoutLoading.setTag(null);
        // Stores this binding on the root view, so a later bind() on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than OR-ed, which drops any pending child bits.
                // Bit 3 alone is enough for hasPendingBindings to return true.
                mDirtyFlags = 0x8L;
        }
        contentLoading.invalidateAll();
        contentEmptyReprovedChecklists.invalidateAll();
        contentErrorReprovedChecklists.invalidateAll();
        // Children are invalidated first, so the single rebind request covers all of them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding checks its own flags first, under the lock. It then asks each child in turn
        // and returns true at the first one that is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLoading.hasPendingBindings()) {
            return true;
        }
        if (contentEmptyReprovedChecklists.hasPendingBindings()) {
            return true;
        }
        if (contentErrorReprovedChecklists.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value without storing either, and returns true on every call.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLoading.setLifecycleOwner(lifecycleOwner);
        contentEmptyReprovedChecklists.setLifecycleOwner(lifecycleOwner);
        contentErrorReprovedChecklists.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 map to loading, error and empty. This order differs from both
        // the slot numbers and the order in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeContentLoading((ContentLoadingBinding) object, fieldId);
            case 1 :
                return onChangeContentErrorReprovedChecklists((br.com.rz2.checklistfacil.databinding.ContentErrorReprovedChecklistsBinding) object, fieldId);
            case 2 :
                return onChangeContentEmptyReprovedChecklists((br.com.rz2.checklistfacil.databinding.ContentEmptyReprovedChecklistsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentLoading(ContentLoadingBinding ContentLoading, int fieldId) {
        // Only fieldId 0 marks this binding dirty. For example, fieldId 0 from the loading child
        // sets bit 0x1 and returns true, while any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentErrorReprovedChecklists(br.com.rz2.checklistfacil.databinding.ContentErrorReprovedChecklistsBinding ContentErrorReprovedChecklists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentEmptyReprovedChecklists(br.com.rz2.checklistfacil.databinding.ContentEmptyReprovedChecklistsBinding ContentEmptyReprovedChecklists, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run. A change reported while they execute
            // therefore sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentLoading);
        executeBindingsOn(contentEmptyReprovedChecklists);
        executeBindingsOn(contentErrorReprovedChecklists);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentLoading
        flag 1 (0x2L): contentErrorReprovedChecklists
        flag 2 (0x4L): contentEmptyReprovedChecklists
        flag 3 (0x8L): null
    flag mapping end*/
}
