/*
 * Binds a screen whose root LinearLayout includes a common action bar layout alongside a
 * ScrollView with a data container. The action bar has its own binding, registered as a child, and
 * every lifecycle call reaches it: executeBindings runs it, hasPendingBindings asks it, and
 * invalidateAll invalidates it. The screen itself binds no variables, so its own dirty flag only
 * records invalidation and include changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ScrollFormBinding2 extends ScrollContentBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under the root at index 0 and its binding takes slot 1; slots 2 and 3
        // are found by id.
        sIncludes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{R.layout.common_action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.dataContainer, 3);
    }

    public ScrollFormBinding2(@NonNull DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollFormBinding2(@NonNull DataBindingComponent bindingComponent,
                               @NonNull View root,
                               @Nullable Object[] bindings) {
        // localFieldCount is 1 because the included binding is tracked as local field 0, which
        // onFieldChange handles.
        super(bindingComponent,
                root,
                1,
                (CommonActionBarBinding) bindings[1],
                (LinearLayout) bindings[3],
                (ScrollView) bindings[2]);

        // Registering the child lets its changes reach this binding; it must follow super, which
        // stores actionBar.
        setContainedBinding(actionBar);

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
        // Runs after the flags are cleared, so every parent pass also flushes changes pending in
        // the action bar.
        ViewDataBinding.executeBindingsOn(actionBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear.
        return actionBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; bit 0x1 belongs to the include, set by onFieldChange as
            // 1L << 0.
            mDirtyFlags = 0x2L;
        }
        actionBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
