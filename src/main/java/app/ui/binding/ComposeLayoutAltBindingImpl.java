/*
 * Binds a layout of a ConstraintLayout root with a title TextView and two ComposeView areas, which
 * has no variables or expressions. The constructor maps the views into a four-slot array and
 * passes them to ComposeLayoutBinding, then invalidateAll schedules a pass. Since there is nothing
 * to bind, each pass only clears the dirty flag.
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

public class ComposeLayoutAltBindingImpl extends ComposeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 marks everything pending until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeTitle, 1);
        sViewsWithIds.put(R.id.composeHeader, 2);
        sViewsWithIds.put(R.id.composeFooter, 3);
    }

    public ComposeLayoutAltBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Slot 0 is the root; slots 1 to 3 come from the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ComposeLayoutAltBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root,
                                        @Nullable Object[] bindings) {
        // The header at slot 2 is passed before the title at slot 1, so argument order, not slot
        // number, decides which field gets which view.
        super(bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[0],
                (ComposeView) bindings[2],
                (TextView) bindings[1],
                (ComposeView) bindings[3]);

        containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With nothing to evaluate, a pass only resets the flag, after which hasPendingBindings
        // reports false.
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
