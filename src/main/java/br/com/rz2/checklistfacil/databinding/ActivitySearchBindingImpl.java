/*
 * Binds the search screen layout to an eight-slot bindings array; the layout's root is a
 * DrawerLayout that holds an included checklist filter navigation view. The static tables tell
 * mapBindings that slot 0 holds the include and which views to collect by id. The private
 * constructor hands the slots to the parent as typed views. The filter binding is the only
 * observed field: its whole-object changes set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and
 * executeBindings clears the flags and flushes the filter binding.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include is a direct child of the root (slot 0), and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_view_checklist_filter"},
            new int[] {1},
            new int[] {R.layout.navigation_view_checklist_filter});
        // Slots 2 to 7 are looked up by view id; slot 7 is the floating search view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutSearch, 2);
        sViewsWithIds.put(R.id.textViewTitle, 3);
        sViewsWithIds.put(R.id.linearLayoutResults, 4);
        sViewsWithIds.put(R.id.textViewSearchQuantity, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.floatingSearchView, 7);
    }

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root DrawerLayout in slot 0 is passed to the parent as a view field, so no private
        // field is kept for it.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.arlib.floatingsearchview.FloatingSearchView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (br.com.rz2.checklistfacil.databinding.NavigationViewChecklistFilterBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag that mapBindings used to locate the root.
        this.drawerLayout.setTag(null);
        setContainedBinding(this.navigationViewChecklistFilter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full rebind; any earlier bits are overwritten.
                mDirtyFlags = 0x2L;
        }
        navigationViewChecklistFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the filter binding also counts as pending here.
        if (navigationViewChecklistFilter.hasPendingBindings()) {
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
        navigationViewChecklistFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationViewChecklistFilter((br.com.rz2.checklistfacil.databinding.NavigationViewChecklistFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationViewChecklistFilter(br.com.rz2.checklistfacil.databinding.NavigationViewChecklistFilterBinding NavigationViewChecklistFilter, int fieldId) {
        // Only field id 0 sets bit 0. With a full rebind already queued, the flags go from 0x2 to
        // 0x3.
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
            // The flags are reset under the lock before the flush, so changes made during the
            // flush set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationViewChecklistFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationViewChecklistFilter
        flag 1 (0x2L): null
    flag mapping end*/
}
