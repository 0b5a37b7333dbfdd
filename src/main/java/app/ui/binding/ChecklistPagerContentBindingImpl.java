/*
 * Turns an inflated checklist_pager_content tree into the base class's fields and keeps the two
 * included bindings in step with this one. The public constructor calls mapBindings to fill a
 * ten-entry array. The private constructor then casts each entry into its field, registers the
 * includes, tags the root and marks everything dirty. Afterwards invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under this object's lock and forward to both includes,
 * while onFieldChange sets one bit per include.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

/**
 * Binding of checklist_pager_content: the root LinearLayout at slot 0, the included action bar and
 * sync banner at slots 1 and 2, and seven id-mapped views at slots 3 to 9.
 */
public class ChecklistPagerContentBindingImpl extends ChecklistPagerContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 here must agree with the 10 passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"common_action_bar", "waiting_sync_banner"},
            new int[] {1, 2},
            new int[] {R.layout.common_action_bar, R.layout.waiting_sync_banner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sync_receiver, 3);
        sViewsWithIds.put(R.id.content_scroll_view, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.button_previous, 6);
        sViewsWithIds.put(R.id.text_page_counter, 7);
        sViewsWithIds.put(R.id.seek_bar, 8);
        sViewsWithIds.put(R.id.button_next, 9);
    }

    public ChecklistPagerContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChecklistPagerContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, one per include, matching the bits 0x1 and 0x2 set in
        // onFieldChange. Each cast must fit the view at that slot; slot 4, the view with id
        // content_scroll_view, is cast to LinearLayout.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (CommonActionBarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (TitleBinding2) bindings[2]
            );
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.waitingSyncBanner);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Runs after both includes are registered and the root's tag is cleared, and links this
        // binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, just above the include bits 0 and 1, so a fresh invalidation is
                // not confused with an include change.
                mDirtyFlags = 0x4L;
        }
        toolbarLayout.invalidateAll();
        waitingSyncBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (waitingSyncBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) of an include marks this binding dirty; finer
        // property changes return false.
        if (fieldId != br.com.rz2.checklistfacil.BR._all) {
            return false;
        }
        // Local field 0 sets 0x1 and local field 1 sets 0x2; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 1 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes rebind, so a change that
            // arrives meanwhile sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(waitingSyncBanner);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
