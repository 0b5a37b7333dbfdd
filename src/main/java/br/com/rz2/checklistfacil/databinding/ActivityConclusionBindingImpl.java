/*
 * Concrete binding for activity_conclusion. At construction it walks the inflated tree once, fills
 * a 23-slot array with the views it finds, and passes them to the parent constructor in the order
 * of that constructor's parameters. The layout declares no variables, so the only bound content is
 * the included action bar. Invalidation, pending checks, the lifecycle owner and executeBindings
 * are each forwarded to that child binding. A single dirty-flag word records whether a rebind is
 * due, and it is read and written under the object's lock.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityConclusionBindingImpl extends ActivityConclusionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 is the slot count for the whole tree. Slot 0 is the view that includes
        // common_action_bar, and that layout's binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {3},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        // Maps view ids to slots 2 and 4 to 22. Slot 3 is filled through the include, and slots 0
        // and 1 have no id here, so they are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.row_checklist_header_conclusion, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.cardView_conclusion_share, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_conclusion_share, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_shareSubtitle, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.cardView_conclusion_actionplan, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_conclusion_actionplan, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_action_plan_subtitle, 9);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.cardView_conclusion_files, 10);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_conclusion_files, 11);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_filesSubtitle, 12);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.cardView_conclusion_signs, 13);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_conclusion_signs, 14);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_signSubtitle, 15);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_signRequired, 16);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_signRequired, 17);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.cardView_conclusion_comment, 18);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_conclusion_comment, 19);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textView_commentSubtitle, 20);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.button_conclusion_finish, 21);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.floatingActionButtonLocked, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The views in slots 0 and 1 are held only so their tags can be cleared; no parent field
     * exposes them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityConclusionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the slot array before the private constructor runs, because that
        // constructor needs the array to call super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityConclusionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local-field count: one observed field, the action bar binding, as local
        // field 0. Each cast pairs a slot with the parent parameter in that position, for example
        // slot 21 becomes buttonConclusionFinish.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[3]
            , (android.widget.Button) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        // Registers the action bar binding as a child of this one, so its changes can reach
        // onFieldChange below.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers that were used to find these views during mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, so a later lookup on the same view returns this object.
        setRootTag(root);
        // The field initializer has already set every dirty bit; invalidateAll narrows the word to
        // 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below, which has no variable. Any nonzero value
                // makes hasPendingBindings report work.
                mDirtyFlags = 0x2L;
        }
        // The child keeps its own dirty flags, so it has to be invalidated separately.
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
        // Work still pending in the included action bar counts as pending here too.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes LiveData with the same owner.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the action bar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // fieldId 0 is the change that covers the whole child. It sets flag 0 (0x1), and returning
        // true tells the base to schedule a rebind.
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
        synchronized(this) {
            // Flags are cleared before the child runs, so a change that arrives during that work
            // sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // Nothing in this layout itself is bound; only the action bar's pending bindings run.
        executeBindingsOn(actionBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id returns true and the value is dropped.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
