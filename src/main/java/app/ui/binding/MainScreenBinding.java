/*
 * Binds a screen whose root is a CoordinatorLayout. It holds a RecyclerView, an overlay
 * FrameLayout, text views, images, panels and two LinearLayouts that are looked up through R.id
 * constants. The public constructor collects the views with mapBindings, and the private one
 * passes them to MainScreenBindingBase, with the root itself becoming the coordinator field. The
 * screen has no variables or includes. dirtyFlags, guarded by this object's monitor, is set to 1
 * by invalidateAll and cleared by executeBindings, and hasPendingBindings reports whether it is
 * nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MainScreenBinding extends MainScreenBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex.put(2131363182, 1);
        viewIdToIndex.put(2131362860, 2);
        viewIdToIndex.put(2131363197, 3);
        viewIdToIndex.put(2131363784, 4);
        viewIdToIndex.put(2131363783, 5);
        viewIdToIndex.put(2131361892, 6);
        viewIdToIndex.put(2131363200, 7);
        viewIdToIndex.put(2131362584, 8);
        viewIdToIndex.put(2131362552, 9);
        viewIdToIndex.put(2131362848, 10);
        viewIdToIndex.put(2131363567, 11);
        viewIdToIndex.put(2131362151, 12);
        // Unlike the literal ids above, these two entries follow the R class if resource ids are
        // renumbered.
        viewIdToIndex.put(br.com.rz2.checklistfacil.R.id.emptyView, 13);
        viewIdToIndex.put(br.com.rz2.checklistfacil.R.id.imageTypeViews, 14);
    }

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: root at index 0 plus fourteen mapped views at 1 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdToIndex));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root view, cast to CoordinatorLayout and stored as coordinator. The other
        // slots follow the base constructor's parameter order: for example, slot 6 is header, 12
        // overlay, 1 recyclerView, 13 emptyView and 14 imageTypeViews.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (FrameLayout) bindings[12], (ImageView) bindings[9], (ImageView) bindings[8], (CoordinatorLayout) bindings[0], (LinearLayout) bindings[10], (LinearLayout) bindings[2], (RecyclerView) bindings[1], (RelativeLayout) bindings[3], (RelativeLayout) bindings[7], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[13], (LinearLayout) bindings[14]);
        // coordinator is the root view, so this clears the root's tag before setRootTag attaches
        // this binding to it.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No value is stored for any id, and the call always reports true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
