/*
 * Connects the 27 binding slots of the activity_notification layout to the fields of
 * ActivityNotificationBinding and keeps the included action bar in step. The static tables steer
 * mapBindings: slot 0 is the root LinearLayout, slot 1 is the action bar include, and slots 2 to
 * 26 are the views with ids. The constructor casts the slots into the superclass fields and
 * registers the include. A dirty mask, guarded by synchronizing on this binding, marks work that
 * executeBindings clears before rebinding the action bar.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.BR;

public class ActivityNotificationBindingImpl extends ActivityNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The include hangs off slot 0 and fills slot 1, and its name and layout id arrays line up
        // by index.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar"},
            new int[] {1},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar});
        // Ids map to slots in screen order, and each image group takes three consecutive slots,
        // for example 6, 7 and 8 for the group after the subtitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutTitleWithIcon, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewTitleWithIcon, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewTitle, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewSubTitle, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutImageAfterSubtitle, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progressBarImageAfterSubtitle, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewAfterSubtitle, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewDescriptionBold, 9);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutImageAfterDescriptionBold, 10);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progressBarImageAfterDescriptionBold, 11);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewAfterDescriptionBold, 12);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewDescriptionLine1, 13);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutImageAfterDescriptionLine1, 14);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progressBarImageAfterDescriptionLine1, 15);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewAfterDescriptionLine1, 16);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewDescriptionLine2, 17);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutImageAfterDescriptionLine2, 18);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progressBarImageAfterDescriptionLine2, 19);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewAfterDescriptionLine2, 20);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textViewDescriptionHtml, 21);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutImageAfterDescriptionHtml, 22);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.progressBarImageAfterDescriptionHtml, 23);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageViewAfterDescriptionHtml, 24);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.buttonLink, 25);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.buttonActivity, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 matches the IncludedLayouts size, which gives indices 0 to 26 for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only the action bar. The casts
        // follow the superclass parameter order, so slot 26 comes before 25, and the title views
        // take slots 5, 4 and 3 last.
        super(bindingComponent, root, 1
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.ProgressBar) bindings[19]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registering the include as contained lets its whole-object changes reach onFieldChange
        // as local field 0.
        setContainedBinding(this.actionBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag has already been consumed by mapBindings, so it is cleared here, and
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A full invalidation at the end makes the first binding pass cover the action bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full refresh, and assigning it replaces the all-ones start
                // value and any pending 0x1 bit.
                mDirtyFlags = 0x2L;
        }
        // The action bar include is invalidated as well, and requestRebind schedules the pass
        // instead of running it now.
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding's own mask is non-zero or if the action bar still has
            // pending work.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its observation follows the same lifecycle as this
        // binding.
        actionBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // A BR._all change sets bit 0x1, so after invalidateAll the mask goes from 0x2 to 0x3. Any
        // other field id returns false without marking.
        if (fieldId == BR._all) {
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
            // Because the flags are cleared before executeBindingsOn, a change the action bar
            // reports while rebinding leaves fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id and value are ignored, and true is returned.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBar
        flag 1 (0x2L): null
    flag mapping end*/
}
