/*
 * Fills a ComposeLayoutBinding from an inflated view that has no data variables. The constructor
 * has mapBindings find the title and the two ComposeViews by id, hands them with the root to the
 * base constructor, and schedules a first pass. The lifecycle methods only track a single dirty
 * flag, which executeBindings clears because no expressions need evaluating.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class ComposeLayoutBindingImpl extends ComposeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeTitle, 1);
        sViewsWithIds.put(R.id.composeHeader, 2);
        sViewsWithIds.put(R.id.composeFooter, 3);
    }

    public ComposeLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Four slots: the root ConstraintLayout at 0 and the id-mapped views at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ComposeLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root,
                                     @Nullable Object[] bindings) {
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (ComposeView) bindings[2],
                (TextView) bindings[1],
                (ComposeView) bindings[3]);

        // Only the root's tag is reset; the other three views were located by id alone.
        containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
