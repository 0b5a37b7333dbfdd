/*
 * Maps the checklist content layout's views into slots and tracks, with a dirty mask, whether this
 * binding or its included action-bar binding still needs to rebind. mapBindings fills ten slots:
 * slot 0 is the RelativeLayout root, slot 1 is the action-bar binding, and slots 2 to 9 are the
 * views in sViewsWithIds. invalidateAll sets bit 0x2 and also invalidates the action bar, and a
 * change reported by the action bar sets 0x1. executeBindings clears the mask and only forwards to
 * the action bar, since no expressions are bound here.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChecklistContentViewBindingImpl extends ActivityChecklistContentViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The common_action_bar include sits under slot 0 and its binding goes into slot 1; the
        // size 10 matches the slot count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        // For example, the seekbar id maps to slot 6, which the constructor passes as the SeekBar
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.content_main, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.viewPager, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.bottom_bar_navigation, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.button_checklist_previous, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.seekbar, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.checklist_step_count, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.button_checklist_next, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionButtonLocked, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChecklistContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChecklistContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the action-bar binding, which is the
        // only case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (android.widget.SeekBar) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // This runs after super, so actionBar is already assigned when it is linked as a contained
        // binding.
        setContainedBinding(this.actionBar);
        // The root has no public field, so it is kept here, and its tag is cleared before
        // setRootTag records this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set the mask to all ones; this replaces it with 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Keeps the child in step, so that after a full invalidation both bindings report pending
        // work.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty action bar makes this binding report pending work even when its own mask is
        // zero.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
            // The action-bar binding gets the same owner, so both observe against one lifecycle.
            actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the action-bar binding; any other id falls through to false.
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Records that the action bar changed; only field id 0 is treated as a
                        // change.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting before forwarding keeps any bits set by later changes for the next pass.
            mDirtyFlags = 0;
        }
        // Executes any pending bindings of the action bar; this layout binds nothing itself.
        executeBindingsOn(actionBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
