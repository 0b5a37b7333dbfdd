/*
 * Builds the concrete binding for activity_partial by walking the inflated hierarchy once. That
 * walk collects the root, the included action bar binding and fifteen id-tagged views into an
 * array, which is then passed by index to the abstract parent's constructor. The layout declares
 * no variables, so the dirty flags only record a full invalidation or a change reported by the
 * action bar. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to the action bar binding, so the include is refreshed and lifecycle-scoped together
 * with this one.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ActivityPartialBindingImpl extends ActivityPartialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: index 0 is the root, 1 the included action bar, and 2 through 16 the
        // views listed below, so every index the constructor reads falls inside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits inside the root (slot 0) and is stored at slot 1, built from the
        // common_action_bar layout.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {1},
            new int[] {R.layout.common_action_bar});
        // Maps each view id to its slot in the bindings array; the constructor reads the same
        // indices, for example contentDefault at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutContainer, 2);
        sViewsWithIds.put(R.id.contentDefault, 3);
        sViewsWithIds.put(R.id.textViewLabelResult, 4);
        sViewsWithIds.put(R.id.textViewResult, 5);
        sViewsWithIds.put(R.id.linearLayoutAnswersLine1, 6);
        sViewsWithIds.put(R.id.linearLayoutAnswersLine2, 7);
        sViewsWithIds.put(R.id.linearLayoutComplements, 8);
        sViewsWithIds.put(R.id.contentRefund, 9);
        sViewsWithIds.put(R.id.textViewLastUpdate, 10);
        sViewsWithIds.put(R.id.textViewRefoundLabelResult, 11);
        sViewsWithIds.put(R.id.textViewRefoundResult, 12);
        sViewsWithIds.put(R.id.textViewLabelPeriod, 13);
        sViewsWithIds.put(R.id.linearLayoutPeriod, 14);
        sViewsWithIds.put(R.id.textViewLabelRefound, 15);
        sViewsWithIds.put(R.id.linearLayoutRefound, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPartialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array first, because the parent constructor takes the views as
        // arguments and nothing can run before super().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPartialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed slot handled in onFieldChange. The casts
        // follow the parent's parameter order, not slot order: slot 3 goes to contentDefault, slot
        // 9 to contentRefund and slot 2 to layoutContainer.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            );
        // Makes this the containing binding of the action bar, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's view tag is cleared, then setRootTag stores this binding on the root so a
        // later lookup on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Assigning rather than OR-ing drops any pending
                // action bar bit 0x1; executeBindings tests no bits, so the next pass behaves the
                // same either way.
                mDirtyFlags = 0x2L;
        }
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
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        executeBindingsOn(actionBar);
    }

    // This layout declares no variables; every id is accepted.
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
