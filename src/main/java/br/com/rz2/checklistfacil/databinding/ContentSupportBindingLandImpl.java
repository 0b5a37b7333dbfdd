/*
 * Binds the landscape support layout by mapping six slots (the root scroll view plus five views
 * found by id) and leaving two base fields null. Construction clears the root tag, attaches the
 * binding to the root and marks it dirty. With no expressions, executeBindings only resets the
 * dirty flag, which hasPendingBindings reads under the same lock.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ContentSupportBindingLandImpl extends ContentSupportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 use the same ids and numbers as the portrait binding, so each shared view
        // sits at the same array index. mapBindings gets size 6: the root plus these five.
        sViewsWithIds.put(R.id.support_hours_interval_text_view, 1);
        sViewsWithIds.put(R.id.support_phones_container, 2);
        sViewsWithIds.put(R.id.email_card_layout, 3);
        sViewsWithIds.put(R.id.support_email_text_view, 4);
        sViewsWithIds.put(R.id.app_version_text_view, 5);
    }

    public ContentSupportBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentSupportBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // the landscape layout has no system color field and no developer mode section
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.EditText) null
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.LinearLayout) null
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The tag cleared here is the one mapBindings matched to put the root in slot 0.
        this.contentSupport.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
