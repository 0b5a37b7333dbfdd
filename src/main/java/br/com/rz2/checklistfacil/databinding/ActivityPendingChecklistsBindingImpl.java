/*
 * Builds the concrete binding for activity_pending_checklists on top of
 * app.ui.binding.ListOnlyBinding. It maps the inflated hierarchy into four slots (the root, two
 * included layouts and the RecyclerView) and hands them to the parent constructor. The includes,
 * inherited as toolbarInclude and emptyInclude, are registered as contained bindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to both
 * includes, toolbar first. No variables are declared, so the dirty flags only record a full
 * invalidation or a change reported by either include.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ActivityPendingChecklistsBindingImpl extends app.ui.binding.ListOnlyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 common_action_bar, 2 content_nochecklists, 3 recyclerView; both
        // includes hang off the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar", "content_nochecklists"},
            new int[] {1, 2},
            new int[] {R.layout.common_action_bar, R.layout.content_nochecklists});
        sViewsWithIds = new SparseIntArray();
        // recyclerView is the only plain id-tagged view kept, at slot 3.
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPendingChecklistsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping must finish before the parent constructor runs, since that constructor takes the
        // mapped views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 becomes the action bar binding, slot 2 is cast to TwoTextBaseBinding and slot 3 to
     * RecyclerView, in the order the parent constructor takes them.
     */
    private ActivityPendingChecklistsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers both includes: 0 is toolbarInclude, 1 is emptyInclude.
        super(bindingComponent, root, 2
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (app.ui.binding.TwoTextBaseBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // By this point super() has stored both includes, so the fields are set. Registering them
        // routes their rebind requests through this binding.
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.emptyInclude);
        setRootTag(root);
        // Replaces the all-ones start value with the full-invalidation bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; 0x1 and 0x2 belong to the includes, so three
                // bits cover the whole state.
                mDirtyFlags = 0x4L;
        }
        toolbarInclude.invalidateAll();
        emptyInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either include still has work; the checks stop at the first
        // dirty one.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        emptyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeNoChecklistsView((app.ui.binding.TwoTextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoChecklistsView(app.ui.binding.TwoTextBaseBinding NoChecklistsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is for emptyInclude, kept apart from the action bar's 0x1.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(emptyInclude);
    }

    // This layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarInclude
        flag 1 (0x2L): emptyInclude
        flag 2 (0x4L): null
    flag mapping end*/
}
