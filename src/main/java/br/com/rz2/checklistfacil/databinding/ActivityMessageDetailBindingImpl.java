/*
 * Connects the message-detail layout's views to the fields of ActivityMessageDetailBinding and
 * keeps its three included layouts in step with it. The static tables tell mapBindings which slot
 * each include and each view with an id fills. The constructor casts those slots into the
 * superclass fields. A dirty mask, guarded by synchronizing on this binding, records pending work,
 * and executeBindings clears it before rebinding each include.
 */
package br.com.rz2.checklistfacil.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.BR;
import app.ui.binding.ContentLoadingBinding;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: slot 0 is the root LinearLayout, slots 1 to 3 are the includes, and slots
        // 4 to 10 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The three arrays are read index by index, so common_action_bar lands in slot 1,
        // content_loading in slot 2 and content_empty_message in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"common_action_bar", "content_loading", "content_empty_message"},
            new int[] {1, 2, 3},
            new int[] {br.com.rz2.checklistfacil.R.layout.common_action_bar, br.com.rz2.checklistfacil.R.layout.content_loading, br.com.rz2.checklistfacil.R.layout.content_empty_message});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_message, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recyclerView, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayout_answer, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.recyclerViewAttachments, 7);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textInputEditText_message, 8);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_attach, 9);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.imageView_send, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once with both tables and returns the filled
        // 11-element slot array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, ids 0 to 2 in onFieldChange. The casts
        // follow the superclass parameter order, not slot order, so slot 9 is passed before slot
        // 10 and slot 6 before slot 4.
        super(bindingComponent, root, 3
            , (br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (ContentLoadingBinding) bindings[2]
            , (br.com.rz2.checklistfacil.databinding.ContentEmptyMessageBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.EditText) bindings[8]
            );
        setContainedBinding(this.actionBar);
        setContainedBinding(this.loadingMessage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already consumed, before setRootTag records
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.noMessagesView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: flag 3 (0x8) stands for a full refresh and
                // replaces both the all-ones start value and any per-include bits.
                mDirtyFlags = 0x8L;
        }
        // This binding has no expressions of its own, so its refresh consists only of refreshing
        // the includes.
        actionBar.invalidateAll();
        loadingMessage.invalidateAll();
        noMessagesView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked in order, and the check stops at the first one with pending work.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (loadingMessage.hasPendingBindings()) {
            return true;
        }
        if (noMessagesView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        actionBar.setLifecycleOwner(lifecycleOwner);
        loadingMessage.setLifecycleOwner(lifecycleOwner);
        noMessagesView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than 0, 1 or 2 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActionBar((br.com.rz2.checklistfacil.databinding.CommonActionBarBinding) object, fieldId);
            case 1 :
                return onChangeLoadingMessage((ContentLoadingBinding) object, fieldId);
            case 2 :
                return onChangeNoMessagesView((br.com.rz2.checklistfacil.databinding.ContentEmptyMessageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionBar(br.com.rz2.checklistfacil.databinding.CommonActionBarBinding ActionBar, int fieldId) {
        // Only a whole-object change (BR._all) marks the action bar: after the constructor's
        // invalidateAll the mask goes from 0x8 to 0x8 | 0x1 = 0x9. Any other field id returns
        // false and leaves the mask unmarked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingMessage(ContentLoadingBinding LoadingMessage, int fieldId) {
        // The loading include follows the same rule with bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoMessagesView(br.com.rz2.checklistfacil.databinding.ContentEmptyMessageBinding NoMessagesView, int fieldId) {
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
            // Because the flags are cleared before the includes run, a change reported during
            // their rebinding sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(actionBar);
        executeBindingsOn(loadingMessage);
        executeBindingsOn(noMessagesView);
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
        flag 1 (0x2L): loadingMessage
        flag 2 (0x4L): noMessagesView
        flag 3 (0x8L): null
    flag mapping end*/
}
