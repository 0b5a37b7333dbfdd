/*
 * Wraps a two-text row for TwoTextBaseBinding: mapBindings locates the row layout and the
 * auxiliary text by id, and the constructor hands them over with the root LinearLayout and
 * schedules a first pass. With no variables in the layout, the lifecycle methods only set and
 * clear one dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class LabelPairBindingImpl extends TwoTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * -1 reads as pending until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rowPairsLayout, 1);
        sViewsWithIds.put(R.id.auxiliaryActionText, 2);
    }

    public LabelPairBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root) {
        // Three slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelPairBindingImpl(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root,
                                 @Nullable Object[] bindings) {
        // The auxiliary text at slot 2 precedes the row layout at slot 1 in the argument list,
        // which fixes the base field each lands in.
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);

        linear.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate, so a pass only clears the flag and hasPendingBindings turns false.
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
