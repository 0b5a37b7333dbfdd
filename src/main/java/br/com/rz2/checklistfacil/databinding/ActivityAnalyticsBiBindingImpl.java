/*
 * Connects the analytics screen's layout to its views and to three embedded sub-layouts: a common
 * action bar, a loading panel and an analytics error panel. The static tables tell the base
 * class's mapBindings where each view and embedded binding sits in the result array, and the
 * constructor hands those entries to the parent class's fields. A single dirty-flag word tracks
 * which embedded bindings changed. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to all three children, so the whole tree refreshes together.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.rz2.checklistfacil.BR;
import app.ui.binding.ContentLoadingBinding;

public class ActivityAnalyticsBiBindingImpl extends ActivityAnalyticsBiBinding  {

    /**
     * Says which embedded layouts sit in which parent view; sized 9 to match the nine binding
     * slots passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots 5 to 8 in the bindings array, so mapBindings can place views
     * found by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the inner LinearLayout, holds the three embedded layouts; their bindings go into
        // slots 2, 3 and 4 in the order of the name array.
        sIncludes.setIncludes(1, 
            new String[] {"common_action_bar", "content_loading", "content_analytics_error"},
            new int[] {2, 3, 4},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar,
                br.com.rz2.checklistfacil.R.layout.content_loading,
                br.com.rz2.checklistfacil.R.layout.content_analytics_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_content, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.spinner_dashboards, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_info, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.webView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityAnalyticsBiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 9: the root at 0, the inner layout
        // at 1, the embedded bindings at 2 to 4, and the id views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAnalyticsBiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of locally observed fields, one for each embedded binding. It matches
        // localFieldId 0 to 2 in onFieldChange and dirty bits 0x1 to 0x4.
        super(bindingComponent, root, 3
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[2]
            , (br.com.rz2.checklistfacil.databinding.ContentAnalyticsErrorBinding) bindings[4]
            , (ContentLoadingBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.webkit.WebView) bindings[8]
            );
        // Registers each child with this binding so a change in a child comes back through
        // onFieldChange and marks this binding dirty.
        setContainedBinding(this.actionBar);
        setContainedBinding(this.contentError);
        setContainedBinding(this.contentLoading);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the view, so the mapping marker does not stay on it
        // after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8), which has no expression tied to it. This replaces the
                // all-ones start value, so a rebind is pending without marking any child bit.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated separately because their own dirty state is not kept in this
        // class's flags.
        actionBar.invalidateAll();
        contentLoading.invalidateAll();
        contentError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order, stopping at the first one with work pending; pending work
        // in any child counts as pending for the whole screen.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (contentLoading.hasPendingBindings()) {
            return true;
        }
        if (contentError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child needs the same owner, or its own LiveData-driven expressions would not follow
        // the lifecycle.
        actionBar.setLifecycleOwner(lifecycleOwner);
        contentLoading.setLifecycleOwner(lifecycleOwner);
        contentError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        // Returns true for every variableId, so callers setting a variable never see a rejection.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the child's slot. For example, contentLoading reports as 1, ORs in
        // 0x2 and returns true. Any unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeContentLoading((ContentLoadingBinding) object, fieldId);
            case 2 :
                return onChangeContentError((br.com.rz2.checklistfacil.databinding.ContentAnalyticsErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the action bar dirty; any other field id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentLoading(ContentLoadingBinding ContentLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentError(br.com.rz2.checklistfacil.databinding.ContentAnalyticsErrorBinding ContentError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own, so executing means running each child's
        // pending bindings, in the fixed order action bar, loading, error.
        executeBindingsOn(actionBar);
        executeBindingsOn(contentLoading);
        executeBindingsOn(contentError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): contentLoading
        flag 2 (0x4L): contentError
        flag 3 (0x8L): null
    flag mapping end*/
}
