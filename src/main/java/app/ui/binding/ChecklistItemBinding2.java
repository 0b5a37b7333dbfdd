/*
 * Binds a checklist item screen into the fields of RecyclerScreenBinding: the view in slot 0 holds
 * an action bar include, the view in slot 1 holds an accordion details include, and six more views
 * are found by id. Construction maps ten slots, passes them to the parent, registers both included
 * bindings and schedules a full rebind. A dirty-flag long guarded by synchronizing on this, with
 * bits 0 and 1 for the includes and bit 2 for a full rebind, drives the invalidate, pending-check
 * and execute methods, all of which cascade into the two includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ChecklistItemBinding2 extends RecyclerScreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots: 0 and 1 the views that hold includes, 2 and 3 the included bindings, 4 to 9
        // views by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"common_action_bar"},
                new int[]{2},
                new int[]{2131558542});
        sIncludes.setIncludes(1,
                new String[]{"accordion_details"},
                new int[]{3},
                new int[]{2131558429});
        // Assigns slots 4 to 9 by view id for the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362275, 4);
        sViewsWithIds.put(2131363566, 5);
        sViewsWithIds.put(2131362867, 6);
        sViewsWithIds.put(2131363824, 7);
        sViewsWithIds.put(2131363190, 8);
        sViewsWithIds.put(2131363819, 9);
    }

    /**
     * Slot 1 is passed to no parent field and is kept here only so its binding tag can be cleared.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    public ChecklistItemBinding2(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        10,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ChecklistItemBinding2(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // 2 is the local field count, one per include; slot 0 goes to the parent as a
        // LinearLayout, while slot 1 stays in rootLayout.
        super(
                component,
                view,
                2,
                (SectionItemBinding) objects[3],
                (CommonActionBarBinding) objects[2],
                (LinearLayout) objects[0],
                (LinearLayout) objects[4],
                (LinearLayout) objects[6],
                (RecyclerView) objects[8],
                (TextView) objects[5],
                (View) objects[9],
                (View) objects[7]
        );
        // Starts as all ones; invalidateAll narrows it to bit 2 at the end of construction.
        dirtyFlags = -1;
        // Both includes get this binding as their container, so their rebind requests are routed
        // here.
        setContainedBinding(headerBinding);
        setContainedBinding(actionBar);
        // Clears the binding tag of a view held by the parent, just as rootLayout's tag is cleared
        // next.
        firstSection.setTag(null);
        rootLayout = (LinearLayout) objects[1];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is bit 2, just above the include bits 0x1 and 0x2.
            dirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind, so one pass rebinds everything.
        actionBar.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        // Once the flags and actionBar show nothing pending, headerBinding decides the result.
        return headerBinding.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a change made during their pass is not lost.
            dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Local field 0 gives 0x1 and local field 1 gives 0x2; OR-ing leaves the other
                // bits as they are.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
