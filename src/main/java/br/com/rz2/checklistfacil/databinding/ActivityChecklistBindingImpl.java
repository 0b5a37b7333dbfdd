/*
 * Wires the checklist screen's drawer layout to its child views and to the binding of the included
 * content layout, and keeps the pending-work state of both bindings in step. mapBindings fills an
 * 11-slot array: slot 0 is the root, slot 1 is the included content binding, and slots 2 to 10 are
 * the views listed in sViewsWithIds. The private constructor hands those slots to the superclass.
 * A 64-bit dirty mask, guarded by synchronized(this), records what needs rebinding: invalidateAll
 * sets bit 0x2, a change reported by the included binding sets 0x1, and executeBindings clears the
 * mask and forwards to the included binding.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityChecklistBindingImpl extends ActivityChecklistBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits on the view in slot 0 (the root), and its binding goes into slot 1; the
        // table is sized for the same 11 slots passed to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"activity_checklist_content_view"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.activity_checklist_content_view});
        // Maps each view id to its slot in the bindings array; for example, recycler_view_areas
        // lands in bindings[7], which the constructor passes as the RecyclerView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.search_edit_frame, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewTitle, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewPendenciesInfo, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.searchView_areas, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.buttonChecklistDetails, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recycler_view_areas, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progress_bar_finish, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.text_view_areas_finish, 9);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.button_areas_finish, 10);
    }

    public ActivityChecklistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChecklistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, and its single field, id 0 in onFieldChange, is the
        // included content binding; the view arguments are picked by slot number, not in slot
        // order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[6]
            , (br.com.rz2.checklistfacil.databinding.ActivityChecklistContentViewBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Links the included binding to this one before the first invalidateAll, which then
        // invalidates it as well.
        setContainedBinding(this.contentView);
        // Clears the root's tag so that setRootTag can record this binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Instance field initializers run right after super, so the mask is all ones at this
        // point; this call replaces it with 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        contentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so that the included binding observes against the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
            contentView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included content binding, is watched; any other id returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeContentView((br.com.rz2.checklistfacil.databinding.ActivityChecklistContentViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentView(br.com.rz2.checklistfacil.databinding.ActivityChecklistContentViewBinding ContentView, int fieldId) {
        // Only field id 0 counts as a change, and it sets bit 0x1; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
            // The mask is reset under the lock before forwarding, so a change that arrives during
            // executeBindingsOn sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // This layout binds no expressions of its own, so the whole pass is delegated to the
        // included binding.
        executeBindingsOn(contentView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentView
        flag 1 (0x2L): null
    flag mapping end*/
}
