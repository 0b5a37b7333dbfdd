/*
 * Maps activity_checklist_v2 onto the base binding. The public constructor lets mapBindings fill
 * twelve slots and the private one casts them into the base fields; dirty flags then decide when
 * executeBindings runs, which only runs the pager's work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

/**
 * Binding of activity_checklist_v2 (and its twin activity_checklist_v_2): the drawer root at slot 0,
 * the included checklist pager at slot 1 and ten id-mapped views at slots 2 to 11.
 */
public class ChecklistActivityVersion2BindingImpl extends ChecklistActivityVersion2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve matches the slot count given to mapBindings; setIncludes says the view in slot 0
        // holds one include of checklist_pager_content, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"checklist_pager_content"},
            new int[] {1},
            new int[] {R.layout.checklist_pager_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view_header, 2);
        sViewsWithIds.put(R.id.pendencies_info, 3);
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.text_percent, 5);
        sViewsWithIds.put(R.id.search_view_categories, 6);
        sViewsWithIds.put(R.id.recycler_view_categories, 7);
        sViewsWithIds.put(R.id.button_checklist_details, 8);
        sViewsWithIds.put(R.id.button_areas_pendency, 9);
        sViewsWithIds.put(R.id.button_areas_finish, 10);
        sViewsWithIds.put(R.id.navigation_layout, 11);
    }

    public ChecklistActivityVersion2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills an array of twelve, placing each
        // view with an id at the slot sViewsWithIds gives for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChecklistActivityVersion2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the pager binding, which onFieldChange receives as
        // localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (ChecklistPagerContentBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // setContainedBinding lets changes in the pager reach onFieldChange, and setRootTag ties
        // this binding to the root view so it can be looked up from it.
        setContainedBinding(this.checklist);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind and bit 0x1 is set by onChangeChecklist; either
                // one keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        checklist.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (checklist.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored here; every id gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChecklist((ChecklistPagerContentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeChecklist(ChecklistPagerContentBinding checklist, int fieldId) {
        // Only a whole-object change of the pager marks this binding dirty; any other field id
        // returns false and leaves the flags as they are.
        if (fieldId == br.com.rz2.checklistfacil.BR._all) {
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
            // The flags are cleared under the lock before the nested work runs, so a change during
            // executeBindingsOn sets them again for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(checklist);
    }

    /**
     * Field initialisers run after super returns, so invalidateAll in the constructor replaces
     * this all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
