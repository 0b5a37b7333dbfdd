/*
 * Binds an item layout under a LinearLayout root that has a progress bar, an image, three sections
 * and three text views. mapBindings collects nine slots from the inflated tree with the root at 0.
 * The private constructor hands slots 1 to 8 to ProgressItemBindingBase and keeps the root itself.
 * No variables are bound, so dirtyFlags alone tracks pending work: invalidateAll sets it to 1,
 * executeBindings clears it and hasPendingBindings checks it, all under this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressItemBinding extends ProgressItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex.put(2131363443, 1);
        viewIdToIndex.put(2131362547, 2);
        viewIdToIndex.put(2131362772, 3);
        viewIdToIndex.put(2131363782, 4);
        viewIdToIndex.put(2131362773, 5);
        viewIdToIndex.put(2131363156, 6);
        viewIdToIndex.put(2131363530, 7);
        viewIdToIndex.put(2131362775, 8);
    }

    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdToIndex));
    }

    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by argument order: 2 image, 3 section1, 5 section2, 8 section3, 6 progressBar,
        // 1 label1, 7 label2, 4 valueText. valueText is cast to AppCompatTextView, a TextView
        // subclass.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[8], (ProgressBar) bindings[6], (TextView) bindings[1], (TextView) bindings[7], (AppCompatTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has consumed the root's tag, and setRootTag below records this binding on
        // the root instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
