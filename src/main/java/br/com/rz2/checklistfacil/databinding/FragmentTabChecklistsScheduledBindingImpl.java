/*
 * Concrete binding for the scheduled-checklists tab; it locates the layout's views once and keeps
 * the included empty-state binding in step with itself. Construction maps the view tree into a
 * six-slot array using the static include and id tables, casts each slot into the parent's fields
 * and marks everything dirty. mDirtyFlags, guarded by the instance lock, records what needs
 * rebinding. invalidateAll and the child-change callback set bits, hasPendingBindings reads them,
 * and executeBindings clears them and then rebinds the child. Invalidation and the lifecycle owner
 * are forwarded to the child.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTabChecklistsScheduledBindingImpl extends FragmentTabChecklistsScheduledBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the include, and 2 to 5 are the views with ids.
        // The array built by mapBindings has this size.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Inside the view in slot 0, the include named content_nochecklists fills slot 1 and is
        // inflated from that layout.
        sIncludes.setIncludes(0, 
            new String[] {"content_nochecklists"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.content_nochecklists});
        // Maps each view id to its slot so that mapBindings can place views known only by id:
        // filters row 2, counter 3, clear button 4, list 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutFilters, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.title_filters_counter, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.button_filter_clean, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabChecklistsScheduledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTabChecklistsScheduledBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and it is used for the included binding, which is
        // localFieldId 0 in onFieldChange. Slots are cast in the parent's parameter order, not in
        // slot order; for example, the button comes from slot 4.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (br.com.rz2.checklistfacil.databinding.ContentNochecklistsBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is reset to null after mapping. setRootTag below then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        // Links the child to this binding so that the child's rebind requests go through this one.
        setContainedBinding(this.noChecklistsView);
        setRootTag(root);
        // This runs after the field initializer, so mDirtyFlags ends at 0x2 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the whole-binding flag. Plain assignment replaces any pending 0x1,
                // because a full pass rebinds the child anyway.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so the next pass rebinds it too.
        noChecklistsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, and pending work in the child also counts as
        // pending.
        if (noChecklistsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every variableId and value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included layout observes LiveData with the same owner.
        noChecklistsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the included binding, is handled; any other id is reported
                // as unhandled.
                return onChangeNoChecklistsView((br.com.rz2.checklistfacil.databinding.ContentNochecklistsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoChecklistsView(br.com.rz2.checklistfacil.databinding.ContentNochecklistsBinding NoChecklistsView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 marks a change of the whole child object. It sets bit 0x1 and
                        // returns true, so the library schedules a rebind.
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
            // Flags are cleared before the child runs, so a change raised while the child binds
            // sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(noChecklistsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noChecklistsView
        flag 1 (0x2L): null
    flag mapping end*/
}
