/*
 * Binds a card layout that has no includes and no bound expressions into the fields of
 * IconListBinding. The public constructor maps five slots, and the private one casts them into the
 * parent, clears the binding tag on one view and schedules a first bind. The dirty flags use only
 * bit 0, a full-rebind marker that executeBindings clears without other work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageCardBinding extends IconListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // null tells mapBindings this layout has no included layouts to build.
        sIncludes = null;
        // Ids map to slots 1 to 4 of the five-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362564, 1);
        sViewsWithIds.put(2131363572, 2);
        sViewsWithIds.put(2131363564, 3);
        sViewsWithIds.put(2131362888, 4);
    }

    /**
     * Only bit 0 is ever set; any nonzero value means a bind is pending.
     */
    private long dirtyFlags;

    public ImageCardBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        5,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ImageCardBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // 0 local fields: nothing here is observed, so no field change can mark a bit.
        super(
                component,
                view,
                0,
                (ImageView) objects[1],
                (LinearLayout) objects[0],
                (LinearLayout) objects[4],
                (TextView) objects[3],
                (TextView) objects[2]
        );
        // Starts as all ones; invalidateAll narrows it to 0x1 at the end of construction.
        dirtyFlags = -1;
        firstLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, since there are no include bits below it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since there is nothing to bind.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
