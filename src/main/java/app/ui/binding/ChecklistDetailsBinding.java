/*
 * Binds the checklist details layout into the fields of FormScreenBinding2: the root view holds
 * the action bar and banner info includes, the footer holds the accordion details include, and 19
 * more views are found by id. Construction maps 24 slots, casts them into the parent's
 * constructor, registers the three included bindings and schedules a full rebind. A synchronized
 * dirty-flag long, with one bit per include plus a full-rebind bit, drives invalidateAll,
 * hasPendingBindings and executeBindings, which all cascade into the includes. No expressions are
 * bound here beyond the includes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ChecklistDetailsBinding extends FormScreenBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 24 slots: 0 the root, 1 the footer, 2 to 4 the includes, 5 to 23 views by id;
        // setIncludes(0, ...) places two includes under the root at slots 2 and 3, and
        // setIncludes(1, ...) one under the footer at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0,
                new String[]{"common_action_bar", "component_banner_info"},
                new int[]{2, 3},
                new int[]{2131558542, 2131558544});
        sIncludes.setIncludes(1,
                new String[]{"accordion_details"},
                new int[]{4},
                new int[]{2131558429});
        // Each id here maps to exactly one cast in the private constructor, so adding a view means
        // adding a slot, raising the count 24 both in IncludedLayouts and in mapBindings, and
        // inserting a parent parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361985, 5);
        sViewsWithIds.put(2131361986, 6);
        sViewsWithIds.put(2131362767, 7);
        sViewsWithIds.put(2131362238, 8);
        sViewsWithIds.put(2131362229, 9);
        sViewsWithIds.put(2131362415, 10);
        sViewsWithIds.put(2131362879, 11);
        sViewsWithIds.put(2131362742, 12);
        sViewsWithIds.put(2131363341, 13);
        sViewsWithIds.put(2131363350, 14);
        sViewsWithIds.put(2131362745, 15);
        sViewsWithIds.put(2131363346, 16);
        sViewsWithIds.put(2131363352, 17);
        sViewsWithIds.put(2131362740, 18);
        sViewsWithIds.put(2131363338, 19);
        sViewsWithIds.put(2131363349, 20);
        sViewsWithIds.put(2131362414, 21);
        sViewsWithIds.put(2131362452, 22);
        sViewsWithIds.put(2131362451, 23);
    }

    /**
     * Slots 0 and 1 are kept here only so their binding tags can be cleared.
     */
    private final LinearLayout rootLayout;
    private final LinearLayout footerLayout;
    /**
     * Bits 0 to 2 track the includes by local field id; bit 3 marks a full rebind.
     */
    private long dirtyFlags;

    /**
     * Maps all 24 slots before the private constructor runs, since this(...) must come first.
     */
    public ChecklistDetailsBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        24,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ChecklistDetailsBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // 3 is the local field count, one per include; casts follow the parent's parameter order,
        // not slot order, so a slot paired with the wrong type fails with ClassCastException when
        // the binding is built.
        super(
                component,
                view,
                3,
                (SectionItemBinding) objects[4],
                (CommonActionBarBinding) objects[2],
                (LinearLayout) objects[5],
                (TextView) objects[6],
                (TitleBinding) objects[3],
                (LinearLayout) objects[9],
                (LinearLayout) objects[8],
                (FloatingActionButton) objects[21],
                (View) objects[10],
                (FloatingActionButton) objects[23],
                (FloatingActionButton) objects[22],
                (LinearLayout) objects[18],
                (LinearLayout) objects[12],
                (LinearLayout) objects[15],
                (LinearLayout) objects[7],
                (LinearLayout) objects[11],
                (TextView) objects[19],
                (TextView) objects[13],
                (TextView) objects[16],
                (FloatingActionButton) objects[20],
                (FloatingActionButton) objects[14],
                (FloatingActionButton) objects[17]
        );
        // Starts as all ones; invalidateAll narrows it to bit 3 at the end of construction.
        dirtyFlags = -1;
        // Each include gets this binding as its container, so its rebind requests are routed here.
        setContainedBinding(sectionBinding);
        setContainedBinding(actionBar);
        setContainedBinding(headerBinding);
        // Clearing the binding tags of slots 0 and 1 frees them once mapping has used them.
        rootLayout = (LinearLayout) objects[0];
        rootLayout.setTag(null);
        footerLayout = (LinearLayout) objects[1];
        footerLayout.setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is bit 3; bits 0, 1 and 2 (0x1, 0x2, 0x4) are left for the includes.
            dirtyFlags = 0x8L;
        }
        // Cascades in the order actionBar, headerBinding, sectionBinding, the same order
        // hasPendingBindings checks and executeBindings runs.
        actionBar.invalidateAll();
        headerBinding.invalidateAll();
        sectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The check stops at the first include with pending work.
        if (actionBar.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return sectionBinding.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the includes run, so a change made while binding marks a bit again.
            dirtyFlags = 0;
        }
        // The includes run in the same order they were invalidated.
        androidx.databinding.ViewDataBinding.executeBindingsOn(actionBar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(sectionBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: local field 1 gives 1L << 1 = 0x2, ORed into whatever bits are already
                // set.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
