/*
 * Connects the unit filter layout to a handlers object: the Clear and Filter buttons get click
 * listeners that call the handlers' onClearClicked and onFilterClicked. Construction maps eighteen
 * views, hands them to the parent class, registers the included action bar, then invalidates so
 * the first pass runs. setHandlers, called directly or through setVariable with id 3, stores the
 * handlers and sets dirty bit 0x2. executeBindings rebuilds both listeners whenever bit 0x2 or the
 * full-invalidation bit 0x4 is set. Bit 0x1 comes from the action bar's own changes; in that pass
 * only the child's bindings run.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUnitFilterBindingImpl extends ActivityUnitFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root, 1 and 2 the two buttons, 3 the included action bar, and 4 to 17
        // the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {3},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        // Maps each view id to its slot in the bindings array, and the private constructor reads
        // the same indices: for example, address_edit_text goes to slot 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.unit_container, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.unit_type_spinner, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.region_container, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.region_spinner, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutCountry, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.spinnerCountry, 9);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutState, 10);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_spinner_for_state, 11);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutCity, 12);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_spinner_for_city, 13);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.address_edit_text, 14);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.address_list_container, 15);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.address_list_overlay, 16);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.address_recycler_view, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener object is created on the first pass with non-null handlers and then reused.
     * Later passes only change the handlers it points at.
     */
    @Nullable
    private OnClickListenerImpl mHandlersOnClearClickedAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mHandlersOnFilterClickedAndroidViewViewOnClickListener;

    public ActivityUnitFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUnitFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: field 0, the action bar binding, is the only observed
        // field. Arguments follow the parent constructor's order, not slot order, so bindings[12]
        // is the city row and bindings[8] the country row.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[3]
            , (android.widget.EditText) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (View) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[6]
            , (Spinner) bindings[7]
            , (Spinner) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[4]
            , (Spinner) bindings[5]
            );
        setContainedBinding(this.actionBar);
        // The buttons and the root were found by their layout tags during mapping, and those tags
        // are cleared afterwards.
        this.buttonClear.setTag(null);
        this.buttonFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 0x4, so the first executeBindings sees bit 0x4
        // and sets both button listeners, even while handlers is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this binding accepts. Any other id returns false, which
        // signals that nothing was stored.
        if (3 == variableId) {
            setHandlers((br.com.rz2.checklistfacil.activity.UnitFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the next pass reads the new handlers.
     * notifyPropertyChanged informs observers of this binding, and requestRebind schedules
     * executeBindings.
     */
    public void setHandlers(@Nullable br.com.rz2.checklistfacil.activity.UnitFilterActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and clears it under the lock, so any change made while this pass runs
        // sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlersOnClearAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnFilterAndroidViewViewOnClickListener = null;
        br.com.rz2.checklistfacil.activity.UnitFilterActivity handlers = mHandlers;

        // 0x6 covers handlers changed (0x2) and full invalidation (0x4). For example, a pass
        // caused only by the action bar has mask 0x1, and 0x1 & 0x6 = 0, so the listeners are left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // With null handlers both locals stay null, so the block below removes the
                // buttons' listeners.
                if (handlers != null) {
                    handlersOnClearAndroidViewViewOnClickListener = (((mHandlersOnClearClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnClearClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClearClickedAndroidViewViewOnClickListener).setValue(handlers));
                    handlersOnFilterAndroidViewViewOnClickListener = (((mHandlersOnFilterClickedAndroidViewViewOnClickListener == null) ? (mHandlersOnFilterClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnFilterClickedAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.buttonClear.setOnClickListener(handlersOnClearAndroidViewViewOnClickListener);
            this.buttonFilter.setOnClickListener(handlersOnFilterAndroidViewViewOnClickListener);
        }
        executeBindingsOn(actionBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The click target. Each pass updates it through setValue instead of creating a new
         * listener.
         */
        private br.com.rz2.checklistfacil.activity.UnitFilterActivity value;
        /**
         * Returns this for a non-null target and null otherwise, so null handlers produce no
         * listener rather than one that would call a null target.
         */
        public OnClickListenerImpl setValue(br.com.rz2.checklistfacil.activity.UnitFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handlers. value is non-null whenever this listener is
            // attached, because setValue returns null for a null target.
            value.onClearClicked(arg0); 
        }
    }
    /**
     * Works like OnClickListenerImpl but calls onFilterClicked for the Filter button, and its
     * instance is cached in a separate field from the Clear button's.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private br.com.rz2.checklistfacil.activity.UnitFilterActivity value;
        public OnClickListenerImpl1 setValue(br.com.rz2.checklistfacil.activity.UnitFilterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onFilterClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
