/*
 * Binds the AreaActionDialog handler to the checklist_area_actions_dialog views by installing one
 * shared click listener on eight of them. Construction maps the inflated tree into a thirteen-slot
 * array, hands the slots to the superclass fields, then calls invalidateAll to schedule a first
 * pass. setHandlers and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock and, when either bit
 * is set, rebuilds and installs the listener.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ChecklistAreaActionsDialogBindingImpl extends ChecklistAreaActionsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here carry no binding expression and are found by id, each at a fixed slot
        // from 9 to 12, after slots 0 to 8 used by the root and the eight clickable layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scale_buttons_container, 9);
        sViewsWithIds.put(R.id.confirm_buttons_container, 10);
        sViewsWithIds.put(R.id.cancel_button, 11);
        sViewsWithIds.put(R.id.confirm_button, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl mHandlersOnActionSelectedAndroidViewViewOnClickListener;

    public ChecklistAreaActionsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChecklistAreaActionsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed, for example bindings[8] becomes alertPlanButton and bindings[1]
        // notApplicableButton; zero local fields means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.alertPlanButton.setTag(null);
        this.badButton.setTag(null);
        this.goodButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.medalButton.setTag(null);
        this.noButton.setTag(null);
        this.notApplicableButton.setTag(null);
        this.regularButton.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, yet executeBindings tests mask 0x3 and so still installs
                // listeners for the current handler, null included.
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
        // 3 is the id of the "handlers" variable
        if (3 == variableId) {
            // A value that is not an AreaActionDialog makes this cast throw ClassCastException.
            setHandlers((br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog) variable);
        }
        else {
            // Any other id is reported back as not set and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setHandlers call during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog handlers = mHandlers;
        android.view.View.OnClickListener handlersOnActionSelectedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl handlersOnActionSelectedAndroidViewViewOnClickListener_1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (handlers != null) {
                    // read handlers::onActionSelected(android.view.View)
                    handlersOnActionSelectedAndroidViewViewOnClickListener_1 = (((mHandlersOnActionSelectedAndroidViewViewOnClickListener == null) ? (mHandlersOnActionSelectedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnActionSelectedAndroidViewViewOnClickListener).setValue(handlers));
                }
                // With a null handler this stays null; e.g. setHandlers(null) sets bit 0, 0x1 &
                // 0x3 is nonzero, and each of the eight layouts below gets
                // setOnClickListener(null).
                handlersOnActionSelectedAndroidViewViewOnClickListener = handlersOnActionSelectedAndroidViewViewOnClickListener_1;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.alertPlanButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
            this.badButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
            this.goodButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
            this.medalButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
            this.noButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
            this.notApplicableButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
            this.regularButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
            this.yesButton.setOnClickListener(handlersOnActionSelectedAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog value;
        public OnClickListenerImpl setValue(br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all instead
            // of one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed unchanged; it is the only thing that distinguishes the
            // eight layouts sharing this listener.
            this.value.onActionSelected(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
