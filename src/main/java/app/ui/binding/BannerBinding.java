/*
 * Binds a banner layout made of a root LinearLayout and one text view found by id, which it passes
 * to TitleTextBinding. It has no variables or includes, so its flags only record whether a rebind
 * is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BannerBinding extends TitleTextBinding {

    /**
     * There are no included layouts, so the null here is passed straight to ViewDataBinding.u.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The one entry puts the text view in slot 1 of the two-slot array; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;
    private final LinearLayout bannerLayout;

    static {
        viewIdMap.put(2131363573, 1);
    }

    public BannerBinding(DataBindingComponent bindingRefs, View view) {
        this(bindingRefs, view, mapBindings(bindingRefs, view, 2, includes, viewIdMap));
    }

    private BannerBinding(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        super(
                bindingRefs,
                view,
                0,
                (TextView) bindings[1]
        );
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.bannerLayout = linearLayout;
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no local fields, the only bit in use is 1L << 0, so 1 means pending and 0 means
            // done.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
