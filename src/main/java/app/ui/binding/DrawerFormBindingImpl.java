/*
 * Fills a DrawerFormBinding from an inflated drawer: mapBindings finds 24 views by id and places
 * them with the NavigationView root into a 25-slot array. The constructor then passes those slots
 * in the base constructor's order. The layout has no variables or expressions, so setVariable
 * ignores its input and executeBindings only clears the flag set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.navigation.NavigationView;

import br.com.rz2.checklistfacil.R;

public class DrawerFormBindingImpl extends DrawerFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks everything pending until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot that the constructor reads back; changing a number here
        // without changing its cast gives a field the wrong view or throws ClassCastException.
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
        sViewsWithIds.put(R.id.switchWorkflowLate, 20);
        sViewsWithIds.put(R.id.editTextScheduleSearch, 21);
        sViewsWithIds.put(R.id.button_schedule_start_clear, 22);
        sViewsWithIds.put(R.id.button_schedule_end_clear, 23);
        sViewsWithIds.put(R.id.linearLayoutFilterButtons, 24);
    }

    public DrawerFormBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        // 25 is the 24 ids above plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DrawerFormBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  @Nullable Object[] bindings) {
        // Slots are read out of numeric order. Example: slot 11, button_schedule_start, becomes
        // startDateText, and slot 22, button_schedule_start_clear, becomes clearStartDateButton.
        super(bindingComponent,
                root,
                0,
                (AppCompatButton) bindings[11],
                (AppCompatButton) bindings[12],
                (AppCompatButton) bindings[22],
                (AppCompatButton) bindings[23],
                (AppCompatEditText) bindings[21],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[24],
                (NavigationView) bindings[0],
                (NestedScrollView) bindings[1],
                (NestedScrollView) bindings[16],
                (Spinner) bindings[2],
                (Spinner) bindings[8],
                (Spinner) bindings[10],
                (SwitchCompat) bindings[13],
                (SwitchCompat) bindings[14],
                (SwitchCompat) bindings[15],
                (SwitchCompat) bindings[19],
                (SwitchCompat) bindings[20],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[18]);

        // Only the root's tag is cleared; every other view was found by id.
        navigationView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing, since the drawer binds no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so a pass only leaves nothing pending.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0x1 makes hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
