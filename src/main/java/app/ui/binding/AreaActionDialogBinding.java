/*
 * Wires a 13-slot view tree to one AreaActionDialog so that clicks on eight of its views all reach
 * that dialog's onActionSelected. The public constructor lets ViewDataBinding.mapBindings collect
 * the views into an array. The private constructor hands them to the superclass and schedules a
 * first bind. setAreaActionDialog, or setVariable with id 3, stores the dialog and marks bit 0x1
 * dirty, while invalidateAll marks bit 0x2. executeBindings then takes and clears those bits under
 * the object's lock and, when either bit is set, installs one shared DialogActionClickListener, or
 * null, on all eight views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.utils.dialog.AreaActionDialog;

public class AreaActionDialogBinding extends AreaActionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, which fills slots 9 to 12. Slots 0 to 8
     * are not listed here, and mapBindings fills them from the views' tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363231, 9);
        sViewsWithIds.put(2131362217, 10);
        sViewsWithIds.put(2131362111, 11);
        sViewsWithIds.put(2131362216, 12);
    }
    
    /**
     * Slot 0, the root LinearLayout, is kept so that its tag can be cleared in the constructor.
     */
    private final LinearLayout rootLayout4;
    /**
     * One listener instance is created lazily and reused on every rebind, and only its target
     * dialog changes.
     */
    @Nullable
    private DialogActionClickListener mAreaActionDialogOnActionSelectedAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means the dialog variable changed and bit 0x2 means everything must be rebound. The
     * -1 start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    public AreaActionDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, the highest index read (12) plus one. No includes are declared, so
        // sIncludes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AreaActionDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 tells ViewDataBinding there are no observed local fields, which is why
        // onFieldChange does nothing. Views are matched by position, so the order of these casts
        // must follow the superclass parameter list exactly.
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
        // The eight views whose tags are cleared here are the same eight that receive the click
        // listener in executeBindings. This frees their tags once mapBindings has used them.
        this.layoutBody.setTag(null);
        this.layoutBottomMenu1.setTag(null);
        this.layoutBottomMenuItem2.setTag(null);
        this.rootLayout4 = (android.widget.LinearLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.layoutBottomMenuItem3.setTag(null);
        this.layoutBottomMenuItem4.setTag(null);
        this.layoutBottomMenuItem5.setTag(null);
        this.layoutBottomMenuItem6.setTag(null);
        this.layoutBottomMenuItem8.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2 and requests the first bind. Listeners are therefore applied even if no
        // dialog is ever set, in which case they are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops a pending 0x1. Bit 0x2 alone already makes
            // executeBindings reapply the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable id accepted here. Any other id leaves all state untouched and
        // returns false.
        if (3 == variableId) {
            // A value of any other type throws ClassCastException at this cast, while null is
            // accepted.
            setAreaActionDialog((AreaActionDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaActionDialog(@Nullable AreaActionDialog AreaActionDialog) {
        this.areaActionDialog = AreaActionDialog;
        synchronized(this) {
            // Setting the bit under the lock pairs with the read-and-clear in executeBindings. A
            // change that arrives during a bind is therefore kept for the next one.
            dirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 3 that setVariable accepts, then asks for a
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step. Anything marked after this point
            // triggers a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AreaActionDialog areaActionDialog = this.areaActionDialog;
        DialogActionClickListener areaActionDialogOnActionSelectedAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After setAreaActionDialog alone the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the listener is rebuilt. After invalidateAll the flags are 0x2 and the same
        // branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null dialog the local stays null, so the block below removes click
                // handling from all eight views.
                if (areaActionDialog != null) {
                    // read areaActionDialog::onActionSelected
                    areaActionDialogOnActionSelectedAndroidViewViewOnClickListener = (((mAreaActionDialogOnActionSelectedAndroidViewViewOnClickListener == null) ? (mAreaActionDialogOnActionSelectedAndroidViewViewOnClickListener = new DialogActionClickListener()) : mAreaActionDialogOnActionSelectedAndroidViewViewOnClickListener).setValue(areaActionDialog));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All eight views share one listener object, and each click passes the clicked View to
            // onActionSelected.
            this.layoutBottomMenuItem8.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
            this.layoutBottomMenuItem5.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
            this.layoutBottomMenuItem4.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
            this.layoutBottomMenuItem6.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
            this.layoutBottomMenuItem3.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
            this.layoutBottomMenuItem2.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
            this.layoutBottomMenu1.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
            this.layoutBody.setOnClickListener(areaActionDialogOnActionSelectedAndroidViewViewOnClickListener);
        }
    }

    /**
     * Adapts View.OnClickListener to AreaActionDialog.onActionSelected and holds the dialog as a
     * target that can be replaced.
     */
    public static class DialogActionClickListener implements android.view.View.OnClickListener{
        private AreaActionDialog value;
        @Override
        public void onClick(android.view.View arg0) { 
                // Needs value to be non-null. executeBindings installs this listener only when
                // setValue returned it, and setValue returns it only for a non-null dialog.
                value.onActionSelected(arg0); 
        }

        public DialogActionClickListener setValue(AreaActionDialog value) {
            this.value = value;
            // Returns null for a null dialog so that no listener gets installed. Otherwise it
            // returns this, ready to be passed to setOnClickListener.
            return value == null ? null : this;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
