/*
 * Binds a small layout holding an image and a label into the TextCardBinding fields, with no
 * includes and no bound expressions. Construction maps three slots (the root at slot 0 and two
 * views found by id at slots 1 and 2), passes the views to the parent, clears the root's binding
 * tag and schedules a first bind. The dirty flags only ever hold bit 0, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageLabelBinding extends TextCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The private constructor casts slot 1 to labelText and slot 2 to iconImage.
        sViewsWithIds.put(2131363567, 1);
        sViewsWithIds.put(2131362535, 2);
    }

    /**
     * Slot 0, kept only so its binding tag can be cleared.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ImageLabelBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        3,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ImageLabelBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // 0 local fields; the parent takes the icon before the label, so the slots are cast in the
        // order 2, then 1.
        super(
                component,
                view,
                0,
                (ImageView) objects[2],
                (TextView) objects[1]
        );
        dirtyFlags = -1;
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, since there are no includes to track.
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
        synchronized (this) {
            // Nothing else runs, since the layout has no includes or expressions.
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
