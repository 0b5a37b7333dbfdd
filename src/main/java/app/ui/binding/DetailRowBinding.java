package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.e_2;
import androidx.databinding.g_2;

/**
 * Binding for a two-column row. It has no separate root field, because slot 0 is passed on as
 * headerLayout.
 */
public class DetailRowBinding extends TwoColumnBinding {

    private static final g_2.i_2 includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    static {
        // The slots are 1 to 3 in an array of 4. Slot 2 becomes the title and slot 1 becomes the
        // value.
        viewIdMap.put(2131363489, 1);
        viewIdMap.put(2131363488, 2);
        viewIdMap.put(2131362888, 3);
    }

    public DetailRowBinding(e_2 bindingRefs, View view) {
        this(bindingRefs, view, g_2.u(bindingRefs, view, 4, includes, viewIdMap));
    }

    private DetailRowBinding(e_2 bindingRefs, View view, Object[] bindings) {
        // Slot 0, the root, becomes headerLayout, and slot 3 becomes footerLayout.
        super(
                bindingRefs,
                view,
                0,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // The tag is cleared through headerLayout because that field holds the root.
        this.headerLayout.setTag(null);
        A(view);
        r();
    }

    @Override
    public boolean C(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void h() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean p() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void r() {
        synchronized (this) {
            // 1 is 1 << 0, because there are 0 local fields.
            this.dirtyFlags = 1L;
        }
        y();
    }
}
