/*
 * Concrete binding for the workflow row that locates its twelve views by id and binds no data to
 * them. mapBindings fills a 13-slot array: slot 0 holds the root LinearLayout and slots 1 to 12
 * hold the ids listed in sViewsWithIds. The constructor hands those slots to the superclass. A
 * single dirty flag, 0x1, is set by invalidateAll and cleared by executeBindings, and it is the
 * only state this class keeps.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class RowListWorkflowBindingImpl extends RowListWorkflowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the indices read in the private constructor; for
        // instance checklistResponseId is at 1 and textLocal at 3.
        sViewsWithIds.put(R.id.checklistResponseId, 1);
        sViewsWithIds.put(R.id.textView_workflow_title, 2);
        sViewsWithIds.put(R.id.textLocal, 3);
        sViewsWithIds.put(R.id.textView_workflow_start_at_title, 4);
        sViewsWithIds.put(R.id.textView_workflow_start_at_subtitle, 5);
        sViewsWithIds.put(R.id.textView_step, 6);
        sViewsWithIds.put(R.id.textView_workflow_subtitle, 7);
        sViewsWithIds.put(R.id.textView_workflow_unique, 8);
        sViewsWithIds.put(R.id.textView_checklist_name, 9);
        sViewsWithIds.put(R.id.textView_unit_title, 10);
        sViewsWithIds.put(R.id.textView_unit_name, 11);
        sViewsWithIds.put(R.id.textView_blocked_action_plans, 12);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll narrows
     * the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RowListWorkflowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RowListWorkflowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 12, for example,
        // goes to textViewBlockedActionPlans as the third view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (TextView) bindings[7]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flag, and again
     * after each later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observable fields are registered and a field
     * change never schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound in this layout; only the pending state is cleared
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
