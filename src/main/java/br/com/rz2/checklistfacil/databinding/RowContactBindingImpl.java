/*
 * Concrete binding for row_contact that shows the contact's email in an unnamed text view and
 * hands the delete button up to RowContactBinding. setContactResponse, or setVariable with the
 * matching id, stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under the lock. It
 * then reads the email only if either bit was set, and writes it to the text view. mDirtyFlags is
 * the only shared mutable state, always touched inside synchronized(this).
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.R;

public class RowContactBindingImpl extends RowContactBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the delete button has an id entry; the root (slot 0) and the email text view (slot
        // 1) are reached by mapBindings through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.delete_button, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public RowContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, email text view and delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RowContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags on the root and the label removes the markers mapBindings used to find
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind; bit 0x1 tracks contactResponse changes.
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
        // The id routed to setContactResponse matches the one announced in notifyPropertyChanged
        // below; any other id returns false.
        if (2 == variableId) {
            setContactResponse((br.com.rz2.checklistfacil.entity.ContactResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContactResponse(@Nullable br.com.rz2.checklistfacil.entity.ContactResponse ContactResponse) {
        this.mContactResponse = ContactResponse;
        synchronized(this) {
            // Ors in the bit so a pending full rebind (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // The snapshot and reset happen together, so a setter call during this pass sets a new
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactResponseEmail = null;
        br.com.rz2.checklistfacil.entity.ContactResponse contactResponse = mContactResponse;

        // Mask 0x3 fires after setContactResponse (0x1) or invalidateAll (0x2); with neither bit
        // set the label is left as it is.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null contact leaves contactResponseEmail null, and the label receives null.
                if (contactResponse != null) {
                    // read contactResponse.email
                    contactResponseEmail = contactResponse.getEmail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactResponseEmail);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactResponse
        flag 1 (0x2L): null
    flag mapping end*/
}
