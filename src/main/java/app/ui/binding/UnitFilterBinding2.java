/*
 * Binds a unit filter screen. It wires two buttons to UnitFilterActivity handlers and embeds an
 * included action bar layout, whose binding it drives along with its own. setActivity stores the
 * activity, marks bit 0x2 and requests a rebind; executeBindings installs the click listeners and
 * then runs the included binding's pending work. invalidateAll and hasPendingBindings also reach
 * into the included binding, so both layouts rebind and report pending state together. The
 * dirty-flag word is read and written under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.activity.UnitFilterActivity;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class UnitFilterBinding2 extends UnitFilterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    /**
     * Bit 0x1 is the included action bar (local field 0), 0x2 the activity and 0x4 a full rebind;
     * the -1 start value is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    /**
     * Both listeners are created on the first bind with a non-null activity and reused afterwards.
     */
    private FilterClickListener filterListener;
    private ClearClickListener clearListener;
    static {
        // 20 is the slot count. The include entry places the common_action_bar layout, as a nested
        // binding, in slot 3 under the view at index 0.
        INCLUDES = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES.setIncludes(0, new String[] {"common_action_bar"}, new int[] {3}, new int[] {2131558542});
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 4 to 19 are found by id; slots 0 to 2 are the root and the two buttons, located
        // through binding tags.
        VIEW_ID_MAP.put(R.id.appbar_layout, 4);
        VIEW_ID_MAP.put(R.id.filterLinearLayout, 5);
        VIEW_ID_MAP.put(R.id.accountableAccessTextView, 6);
        VIEW_ID_MAP.put(R.id.accountableFilter, 7);
        VIEW_ID_MAP.put(R.id.areaFilter, 8);
        VIEW_ID_MAP.put(R.id.unitListRecyclerView, 9);
        VIEW_ID_MAP.put(R.id.auditStatusTextView, 10);
        VIEW_ID_MAP.put(R.id.auditStatusFilterLayout, 11);
        VIEW_ID_MAP.put(R.id.auditTypeTextView, 12);
        VIEW_ID_MAP.put(R.id.auditTypeFilterLayout, 13);
        VIEW_ID_MAP.put(R.id.blockedLinearLayout, 14);
        VIEW_ID_MAP.put(R.id.blockedSpinner, 15);
        VIEW_ID_MAP.put(R.id.focusGroupCountTextView, 16);
        VIEW_ID_MAP.put(R.id.focusGroupCountFilterTextView, 17);
        VIEW_ID_MAP.put(R.id.focusGroupTextView, 18);
        VIEW_ID_MAP.put(R.id.focusGroupFilterTextView, 19);
    }

    public UnitFilterBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_ID_MAP));
    }
    private UnitFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observed slot that onFieldChange receives as
        // local field 0.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Spinner) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Spinner) bindings[11]
            );
        // Registers the included action bar binding as contained in this one, so its rebind
        // requests are routed through this binding.
        this.setContainedBinding(this.toolbarBinding);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.filterContainer.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 3 is the activity; other ids are reported as not set.
        if (3 == variableId) {
            setActivity((br.com.rz2.checklistfacil.activity.UnitFilterActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(UnitFilterActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        br.com.rz2.checklistfacil.activity.UnitFilterActivity activity = this.activity;
        FilterClickListener activityOnFilterClickedListener = null;
        ClearClickListener activityOnClearClickedListener = null;

        // Mask 0x6 covers a new activity and a full rebind. A change reported only by the included
        // binding (0x1) skips the listener work and goes straight to that binding's own execution.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null activity leaves both listeners null, which removes the buttons' click
                // listeners below.
                if (activity != null) {
                    activityOnFilterClickedListener = ((filterListener == null) ? (filterListener = new FilterClickListener()) : filterListener).setActivity(activity);
                    activityOnClearClickedListener = ((clearListener == null) ? (clearListener = new ClearClickListener()) : clearListener).setActivity(activity);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // primaryButton gets the clear handler and secondaryButton the filter handler.
            this.primaryButton.setOnClickListener(activityOnClearClickedListener);
            this.secondaryButton.setOnClickListener(activityOnFilterClickedListener);
        }
        // Runs after this layout's own bindings on every pass, so pending work in the included
        // action bar is flushed whenever this binding executes.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned, not OR-ed, so a queued 0x2 is replaced; 0x4 still passes the 0x6 mask and
            // reinstalls the listeners.
            dirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes the action
        // bar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    // Listener Stub Implementations
    public static class FilterClickListener implements android.view.View.OnClickListener{
        private UnitFilterActivity activity;

        /**
         * Returns null for a null activity so no listener is installed; otherwise it returns
         * itself for reuse.
         */
        public FilterClickListener setActivity(UnitFilterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Reached only while installed, which needs a non-null activity.
            this.activity.onFilterClicked(view);
        }
    }
    /**
     * Forwards clicks to the activity's clear handler with the clicked view.
     */
    public static class ClearClickListener implements android.view.View.OnClickListener{
        private UnitFilterActivity activity;

        public ClearClickListener setActivity(UnitFilterActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.activity.onClearClicked(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: local field 0 sets 1 << 0 = 0x1, the bit reserved for the included
                // binding. Returning true tells the library the change needs a rebind.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // A nonzero field id from the include does not mark this binding dirty.
        return false;
    }
}
