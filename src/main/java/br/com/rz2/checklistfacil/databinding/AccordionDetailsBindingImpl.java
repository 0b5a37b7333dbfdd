/*
 * Concrete binding for accordion_details with no variables and no observed fields. The constructor
 * maps the layout into a nine-slot array, hands the views to the parent, and attaches this binding
 * to the root. The dirty flag only records whether a binding pass is still pending, and
 * executeBindings just clears it without writing to any view.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AccordionDetailsBindingImpl extends AccordionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.relativeLayoutCollapsable, 1);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewCollapse, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutContent, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewArea, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.lineA, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewSubArea, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.lineB, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewItem, 8);
    }

    public AccordionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 9 is the root plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AccordionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the slot numbers in sViewsWithIds; for example, imageViewCollapse
        // is slot 2 and textViewItem is slot 8. The count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the layout tag the mapping step relied on, then setRootTag attaches this binding
        // to the root so a later bind on that view can find it.
        this.accordion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses; it just marks that a pass is due.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, which ends hasPendingBindings returning true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
