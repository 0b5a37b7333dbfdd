/*
 * Binds the support screen layout, whose root CoordinatorLayout holds two included layouts: a
 * common action bar and the support content. Construction maps the view tree into a three-slot
 * array, hands both child bindings to the parent class, then invalidates so the first rebind runs.
 * A 64-bit dirty mask records what changed: bit 0x1 for the action bar, 0x2 for the content and
 * 0x4 for a full invalidation. Invalidation, pending checks, the lifecycle owner and rebinding are
 * all forwarded to both children, because this layout stores no variables of its own.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySupportBindingImpl extends ActivitySupportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root, and the two included layouts take indices 1
        // and 2, matching the casts in the private constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The includes belong to the root (index 0). Layout names, slot indices and layout
        // resources are parallel arrays, so their order must stay in step.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar", "content_support"},
            new int[] {1, 2},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar,
                br.com.rz2.checklistfacil.R.layout.content_support});
        // No view besides the root and the includes needs an id lookup, so the id map stays null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is the action bar binding and field
        // 1 the content binding, the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (br.com.rz2.checklistfacil.databinding.ContentSupportBinding) bindings[2]
            );
        // Registers each included binding as a child, so its changes come back through
        // onFieldChange and its bindings run from executeBindings.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.contentView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set. This call replaces the mask with 0x4,
        // invalidates both children and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit, or if either child still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeContentView((br.com.rz2.checklistfacil.databinding.ContentSupportBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the child (fieldId 0) sets bit 0x1 and returns true to ask for
     * a rebind; other property ids are ignored.
     */
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentView(br.com.rz2.checklistfacil.databinding.ContentSupportBinding ContentView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
        executeBindingsOn(actionBar);
        executeBindingsOn(contentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
