/*
 * Binds a layout whose root LinearLayout holds two TextViews, passing the root and both texts to
 * TwoTextBaseBinding. No variables or expressions exist, so setVariable ignores its input and each
 * binding pass just clears the dirty flag that invalidateAll set.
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

public class LabelPairBinding extends TwoTextBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two ids are mapped; the root fills slot 0, giving the three-slot array used below.
        sViewsWithIds.put(R.id.rowPairsLayout, 1);
        sViewsWithIds.put(R.id.auxiliaryActionText, 2);
    }

    public LabelPairBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelPairBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root,
                             @Nullable Object[] bindings) {
        // Slot 2 is passed before slot 1, so argument position, not slot number, decides which
        // base field each TextView lands in.
        super(bindingComponent,
                root,
                0,
                (LinearLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);

        // Reset once mapping is done; the other views were found by id alone.
        linear.setTag(null);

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
