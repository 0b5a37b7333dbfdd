/*
 * Wires the navigation_view_right layout to its binding by locating every view once and handing
 * the references to the parent constructor. mapBindings walks the inflated tree and, through the
 * static id table, puts each view into a numbered slot, with the root NavigationView in slot 0.
 * The layout has no data variables or expressions, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty flag.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class NavigationViewRightBindingImpl extends NavigationViewRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 21 are reserved for ids. The constructor below reads the array at
        // exactly these numbers, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollViewFilterSchedule, 1);
        sViewsWithIds.put(R.id.spinner_schedule_order, 2);
        sViewsWithIds.put(R.id.linearLayout_schedule_unit, 3);
        sViewsWithIds.put(R.id.textView_schedule_unit, 4);
        sViewsWithIds.put(R.id.linearLayout_schedule_checklist, 5);
        sViewsWithIds.put(R.id.textView_schedule_checklist, 6);
        sViewsWithIds.put(R.id.linearLayoutUnitType, 7);
        sViewsWithIds.put(R.id.spinner_schedule_unit_type, 8);
        sViewsWithIds.put(R.id.linearLayoutRegion, 9);
        sViewsWithIds.put(R.id.spinner_schedule_region, 10);
        sViewsWithIds.put(R.id.button_schedule_start, 11);
        sViewsWithIds.put(R.id.button_schedule_end, 12);
        sViewsWithIds.put(R.id.switch_delayed, 13);
        sViewsWithIds.put(R.id.switch_outofdate, 14);
        sViewsWithIds.put(R.id.switch_applybefore, 15);
        sViewsWithIds.put(R.id.nestedScrollViewFilterWorkflow, 16);
        sViewsWithIds.put(R.id.linearLayoutWorkflowUnit, 17);
        sViewsWithIds.put(R.id.textViewWorkflowUnit, 18);
        sViewsWithIds.put(R.id.switchWorkflowBlocked, 19);
        sViewsWithIds.put(R.id.button_filter_clean, 20);
        sViewsWithIds.put(R.id.button_filter, 21);
    }

    public NavigationViewRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root plus twenty-one id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private NavigationViewRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, not slot order. buttonFilter comes
        // first and takes slot 21 (R.id.button_filter), and buttonFilterClean takes slot 20.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            );
        // Once mapped, the root no longer needs its marker tag. setRootTag then records this
        // binding on the root view so bind() can find it again.
        this.navViewRight.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x1 from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and the result is true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed up is 0), so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock that invalidateAll uses keeps the flag consistent when
            // it is set from another thread.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
