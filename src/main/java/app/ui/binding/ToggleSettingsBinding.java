/*
 * Binds a toggle settings screen whose root LinearLayout includes the common action bar and holds
 * switches, texts, icons and layouts, passing them to SwitchItemBinding. The included action bar's
 * binding is its single local field: invalidation, pending checks and binding passes are all
 * forwarded to it. The screen's own dirty flag has no variable behind it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ToggleSettingsBinding extends SwitchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mRootLayout;

    /**
     * -1 counts as pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Ten slots: the root at 0, the include at 1 and the eight id-mapped views at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits under the view at index 0 and lands at slot 1, which the constructor
        // casts to CommonActionBarBinding.
        sIncludes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{R.layout.common_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toggleSwitchTwo, 2);
        sViewsWithIds.put(R.id.toggleContragence, 3);
        sViewsWithIds.put(R.id.toggleTextTwo, 4);
        sViewsWithIds.put(R.id.toggleReferenceIcon, 5);
        sViewsWithIds.put(R.id.toggleTwoTitle, 6);
        sViewsWithIds.put(R.id.toggleSwitchFive, 7);
        sViewsWithIds.put(R.id.toggleInverterIcon, 8);
        sViewsWithIds.put(R.id.toggleSwitchThree, 9);
    }

    public ToggleSettingsBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ToggleSettingsBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root,
                                  @Nullable Object[] bindings) {
        // Arguments of the same type sit in an order that differs from slot order; for example
        // slot 9 is passed before slot 7 for the two switches, so position decides which base
        // field each gets.
        super(bindingComponent,
                root,
                1,
                (CommonActionBarBinding) bindings[1],
                (ImageView) bindings[5],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[3],
                (SwitchCompat) bindings[9],
                (SwitchCompat) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[4],
                (TextView) bindings[2]);

        // Registers the include as a child after super has stored it, so its changes reach this
        // binding.
        setContainedBinding(include);

        mRootLayout = (LinearLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Executed after the flags are cleared, so each pass also flushes the action bar's pending
        // changes.
        ViewDataBinding.executeBindingsOn(include);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return include.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well means the next pass rebinds the action bar too, not just
        // this layout.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a change on local field 0 with fieldId 0 sets 1L << 0 = 0x1, and
                // returning true lets the base class request a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
