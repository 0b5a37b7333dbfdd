/*
 * Finds 23 views of the completed-checklist tab by slot index and forwards all update work to its
 * single included binding, noChecklistsView. The public constructor has mapBindings fill a 23-slot
 * array from the include table (slot 1) and the id table (slots 2 to 22). The private constructor
 * casts those slots into the base fields, registers the child and calls invalidateAll. mDirtyFlags
 * is read and written under synchronized(this): the child's change callback sets bit 0 and
 * invalidateAll sets bit 1. executeBindings clears the flags and runs the child's pending
 * bindings.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class FragmentTabChecklistCompletedBindingImpl extends FragmentTabChecklistCompletedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size of 23 must equal the count passed to mapBindings. The root, index 0, includes
        // content_nochecklists into slot 1, which the constructor casts to TwoTextBaseBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"content_nochecklists"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.content_nochecklists});
        // Each id maps to a fixed slot; for example, R.id.recyclerViewChecklistsFail lands in slot
        // 9 and becomes recyclerViewChecklistsFail. Adding a view needs a new slot here, a larger
        // count in both places above and a matching constructor argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.linearLayoutChecklistsFail, 3);
        sViewsWithIds.put(R.id.linearLayoutChecklistsFailHeader, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.textViewChecklistsFailTitle, 6);
        sViewsWithIds.put(R.id.textViewChecklistsFailCounter, 7);
        sViewsWithIds.put(R.id.imageViewFailCollapse, 8);
        sViewsWithIds.put(R.id.recyclerViewChecklistsFail, 9);
        sViewsWithIds.put(R.id.linearLayoutChecklistsWaitingSync, 10);
        sViewsWithIds.put(R.id.linearLayoutChecklistsWaitingSyncHeader, 11);
        sViewsWithIds.put(R.id.textViewChecklistsWaitingSync, 12);
        sViewsWithIds.put(R.id.textViewChecklistsWaitingSyncCounter, 13);
        sViewsWithIds.put(R.id.imageViewWaitingSyncCollapse, 14);
        sViewsWithIds.put(R.id.recyclerViewChecklistsWaitingSync, 15);
        sViewsWithIds.put(R.id.linearLayoutChecklistsSuccessfulSync, 16);
        sViewsWithIds.put(R.id.linearLayoutChecklistsSuccessfulSyncHeader, 17);
        sViewsWithIds.put(R.id.imageView2, 18);
        sViewsWithIds.put(R.id.textViewChecklistsSuccessfulSync, 19);
        sViewsWithIds.put(R.id.textViewChecklistsSuccessfulSyncCounter, 20);
        sViewsWithIds.put(R.id.imageViewSuccessfulSyncCollapse, 21);
        sViewsWithIds.put(R.id.recyclerViewChecklistsSuccessfulSync, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTabChecklistCompletedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentTabChecklistCompletedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, for the single child observed in onFieldChange. Each
        // cast must match the view type at its slot, or the constructor throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (app.ui.binding.TwoTextBaseBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout, and its tag is cleared once mapping is done.
        this.mboundView0.setTag(null);
        // Registering noChecklistsView as a child is what routes its change callbacks to
        // onFieldChange.
        setContainedBinding(this.noChecklistsView);
        // Stores this binding on the root view, so a later bind() on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, which the mapping below labels null, and drops any pending
                // child bit.
                mDirtyFlags = 0x2L;
        }
        noChecklistsView.invalidateAll();
        // The child is invalidated first, so one rebind request covers both bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with its own flags at zero, this binding reports pending work while the child has
        // some.
        if (noChecklistsView.hasPendingBindings()) {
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
        noChecklistsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false without marking anything.
        switch (localFieldId) {
            case 0 :
                return onChangeNoChecklistsView((app.ui.binding.TwoTextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoChecklistsView(app.ui.binding.TwoTextBaseBinding NoChecklistsView, int fieldId) {
        // fieldId 0 from noChecklistsView sets bit 0x1; if invalidateAll's bit is also pending,
        // the flags read 0x3.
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
            // The flags are cleared before the child runs, so changes it reports during execution
            // remain for the next pass.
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
