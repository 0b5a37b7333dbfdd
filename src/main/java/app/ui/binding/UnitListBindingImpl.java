/*
 * Builds the unit list binding from an inflated view tree. Static tables place the included action
 * bar in slot 1 and four ids in slots 2 to 5, and mapBindings fills a six-slot array that the
 * private constructor casts into the parent's fields. A dirty-flag long guarded by
 * synchronized(this) tracks pending work. invalidateAll and executeBindings also cascade to the
 * action bar binding, and hasPendingBindings consults it too. The activity variable is accepted
 * through setVariable or setActivity and stored in the inherited field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class UnitListBindingImpl extends UnitListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 6, the same length given to mapBindings, with slot 0 for the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Records that the view in slot 0 includes common_action_bar and that its binding goes
        // into slot 1, which is cast to CommonActionBarBinding below.
        sIncludes.setIncludes(0
            , new String[] {"common_action_bar"}
            , new int[] {1}
            , new int[] {R.layout.common_action_bar});
        // The four ids fill slots 2 to 5, so with the root and the include every index below 6 is
        // used once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
        sViewsWithIds.put(R.id.actionButton, 4);
        sViewsWithIds.put(R.id.unitRecycler, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public UnitListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views first, since the private constructor passes them to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UnitListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 1. Traced through the tables: bindings[1] is the action bar,
        // R.id.actionButton in slot 4 becomes actionButton, R.id.contentLayout in slot 2 becomes
        // contentLayout, R.id.emptyText in slot 3 becomes emptyText, and R.id.unitRecycler in slot
        // 5 becomes unitRecycler.
        super(bindingComponent, root, 1
            , (CommonActionBarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Registers the action bar as a child binding; it must follow super, which assigns
        // commonActionBar.
        setContainedBinding(this.commonActionBar);
        // The root in slot 0 must be a LinearLayout.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag on the root once it is stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled bind sees every field set.
        invalidateAll();
    }

    /**
     * Sets one pending bit, invalidates the action bar so it rebinds as well, and requests the
     * rebind last.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commonActionBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's flag under the lock, then asks the action bar after releasing it;
     * either one pending means true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the id is the activity variable and false otherwise, so a caller can
     * tell whether this layout took the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the binding id of the activity variable
        if (3 == variableId) {
            setActivity((br.com.rz2.checklistfacil.activity.UnitListActivity) variable);
        }
        else {
            // Any other id is refused, and the value is not stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the inherited field; this call does not touch the dirty flag.
     */
    @Override
    public void setActivity(@Nullable br.com.rz2.checklistfacil.activity.UnitListActivity Activity) {
        this.activity = Activity;
    }

    /**
     * Clears the flag under the lock, then runs the action bar's pending bindings. The activity
     * field is not read during this pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(commonActionBar);
    }

    /**
     * No observable fields are registered, so a notification never causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
