/*
 * Implements the action plan row binding, turning the bound ActionPlanResponse into the text of
 * txtName. setActionPlanResponse stores the value, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock.
 * When either bit was set, it formats the label_actionplan_name string with the response id and
 * writes the result to txtName.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.entity.ActionPlanResponse;

public class RowActionPlanBindingImpl extends RowActionPlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete button is found by id, at slot 2. txtName reaches slot 1 through its
        // binding tag because it carries an expression, and the root takes slot 0.
        sViewsWithIds.put(R.id.delete_action_plan_button, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RowActionPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, txtName and the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowActionPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the RelativeLayout root, which is kept so its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that the setter notifies with, and any other id is rejected
        // with false. A variable of the wrong type makes the cast throw ClassCastException.
        if (1 == variableId) {
            setActionPlanResponse((ActionPlanResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionPlanResponse(@Nullable ActionPlanResponse ActionPlanResponse) {
        // The field is written before the flag is set, so the rebind that follows reads the new
        // value.
        this.mActionPlanResponse = ActionPlanResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Informs property listeners of id 1, then queues executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionPlanResponse actionPlanResponse = mActionPlanResponse;
        java.lang.String txtNameJavaLangStringActionPlanName = null;
        // Stays 0 when no response is set, so the label is still formatted. A response whose
        // getId() returns 7 formats the string with 7, while a null response formats it with 0.
        int actionPlanResponseId = 0;

        // Either a new response (0x1) or a full invalidation (0x2) recomputes the label; when both
        // bits are clear, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                if (actionPlanResponse != null) {
                    // read actionPlanResponse.id
                    actionPlanResponseId = actionPlanResponse.getId();
                }

                // read @{String.format(@string/label_actionplan_name, actionPlanResponse.id)}
                txtNameJavaLangStringActionPlanName = java.lang.String.format(txtName.getResources().getString(R.string.label_actionplan_name), actionPlanResponseId);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids needless layout passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtName, txtNameJavaLangStringActionPlanName);
        }
    }
    /**
     * Bit 0 tracks the response and bit 1 a full invalidation. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionPlanResponse
        flag 1 (0x2L): null
    flag mapping end*/
}
