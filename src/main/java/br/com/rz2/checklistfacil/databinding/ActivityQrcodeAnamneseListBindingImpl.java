/*
 * Wires the list screen layout to an eight-slot bindings array and tracks pending changes for it
 * and for its three included bindings: action bar, loading content and empty content. mapBindings
 * fills the array from the static include and id tables. The private constructor then casts the
 * slots to typed views, registers the includes as contained bindings and forces a first full
 * rebind. A long of dirty flags, guarded by synchronizing on this, has one bit per include plus
 * bit 3 for a full rebind. onFieldChange sets these bits, executeBindings clears them and flushes
 * each include, and invalidateAll, hasPendingBindings and setLifecycleOwner each pass the call on
 * to all three includes.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import app.ui.binding.ContentLoadingBinding;

public class ActivityQrcodeAnamneseListBindingImpl extends ActivityQrcodeAnamneseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the inner LinearLayout, contains all three includes. Their bindings land in
        // slots 2, 3 and 4, in the order of the tag names.
        sIncludes.setIncludes(1, 
            new String[] {"common_action_bar", "content_loading", "content_empty_qrcodes_anamnese"},
            new int[] {2, 3, 4},
            new int[] {R.layout.common_action_bar, R.layout.content_loading,
                R.layout.content_empty_qrcodes_anamnese});
        // Plain views found by id take slots 5 to 7; the array size of 8 covers slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutSyncAlert, 5);
        sViewsWithIds.put(R.id.buttonSync, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityQrcodeAnamneseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeAnamneseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable local fields, one per include, numbered as in onFieldChange.
        // Arguments follow the parent constructor's order, so slot 6 comes before slots 4 and 3.
        super(bindingComponent, root, 3
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[2]
            , (android.widget.Button) bindings[6]
            , (br.com.rz2.checklistfacil.databinding.ContentEmptyQrcodesAnamneseBinding) bindings[4]
            , (ContentLoadingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Registering each include as contained routes its changes back to this binding through
        // onFieldChange.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.contentEmpty);
        setContainedBinding(this.contentLoading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 (bit 3) requests a full rebind and discards any per-include bits.
                mDirtyFlags = 0x8L;
        }
        actionBar.invalidateAll();
        contentLoading.invalidateAll();
        contentEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked only when the own flags are zero, one at a time, stopping at
        // the first one with pending work.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (contentLoading.hasPendingBindings()) {
            return true;
        }
        if (contentEmpty.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        contentLoading.setLifecycleOwner(lifecycleOwner);
        contentEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeContentLoading((ContentLoadingBinding) object, fieldId);
            case 2 :
                return onChangeContentEmpty((br.com.rz2.checklistfacil.databinding.ContentEmptyQrcodesAnamneseBinding) object, fieldId);
        }
        // An unknown local field id reports no change.
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLoading(ContentLoadingBinding ContentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentEmpty(br.com.rz2.checklistfacil.databinding.ContentEmptyQrcodesAnamneseBinding ContentEmpty, int fieldId) {
        // For example, a whole-object change in contentEmpty arrives as localFieldId 2 and sets
        // 0x4. If 0x1 was already set, the flags become 0x5.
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
            // Clearing the flags first, under the lock, means a change reported while the includes
            // flush sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
        executeBindingsOn(contentLoading);
        executeBindingsOn(contentEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): contentLoading
        flag 2 (0x4L): contentEmpty
        flag 3 (0x8L): null
    flag mapping end*/
}
