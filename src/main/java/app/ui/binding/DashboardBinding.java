/*
 * Concrete dashboard binding. The public constructor walks the inflated view tree once with
 * mapBindings into a 24-slot array: root, bottom menu, the included action bar and 21 views found
 * by id. The private constructor casts each slot into the base class's parameters. After that only
 * dirty flags change: invalidateAll marks this layout and the included action bar dirty and
 * requests a rebind. executeBindings clears the bits and runs the include's pending work. This
 * class applies no expressions of its own, so a rebind only refreshes the action bar.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class DashboardBinding extends DashboardBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(24);
        // The include sits at index 0 and its binding goes into slot 3, which is the CommonActionBarBinding
        // cast below.
        sIncludes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{3}, new int[]{2131558542});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot. Slots 0 and 1 have no id entry here and are the
        // root and the bottom menu, and slot 3 is the include, so the id slots are 2 and 4 to 23.
        sViewsWithIds.put(2131363217, 2);
        sViewsWithIds.put(2131362116, 4);
        sViewsWithIds.put(2131362599, 5);
        sViewsWithIds.put(2131363621, 6);
        sViewsWithIds.put(2131362113, 7);
        sViewsWithIds.put(2131362596, 8);
        sViewsWithIds.put(2131363590, 9);
        sViewsWithIds.put(2131362115, 10);
        sViewsWithIds.put(2131362598, 11);
        sViewsWithIds.put(2131363602, 12);
        sViewsWithIds.put(2131362117, 13);
        sViewsWithIds.put(2131362600, 14);
        sViewsWithIds.put(2131363623, 15);
        sViewsWithIds.put(2131362885, 16);
        sViewsWithIds.put(2131363622, 17);
        sViewsWithIds.put(2131362114, 18);
        sViewsWithIds.put(2131362597, 19);
        sViewsWithIds.put(2131363594, 20);
        sViewsWithIds.put(2131362089, 21);
        sViewsWithIds.put(2131361989, 22);
        sViewsWithIds.put(2131361990, 23);
    }

    private final LinearLayout rootLayout;

    /**
     * Kept private; no public field exposes the bottom menu.
     */
    private final LinearLayout layoutBottomMenu;

    /**
     * Every bit is set at creation, so pending bindings are reported until the first pass.
     */
    private long dirtyFlags = -1L;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the slot count: root, bottom menu, one include and 21 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not parameter order. For example, cardFirst is slot 7 while cardFourth is
        // slot 4, and layoutContentHome is slot 22 while the label text is slot 23. A new view
        // needs an entry in the id table and a cast here at the same slot index.
        super(bindingComponent, root, 1
                , (CommonActionBarBinding) bindings[3], (LinearLayout) bindings[22], (TextView) bindings[23]
                , (Button) bindings[21], (CardView) bindings[7], (CardView) bindings[18]
                , (CardView) bindings[10], (CardView) bindings[4], (CardView) bindings[13]
                , (ImageView) bindings[8], (ImageView) bindings[19], (ImageView) bindings[11]
                , (ImageView) bindings[5], (ImageView) bindings[14], (LinearLayout) bindings[16]
                , (View) bindings[2], (TextView) bindings[9], (TextView) bindings[20]
                , (TextView) bindings[12], (TextView) bindings[6], (TextView) bindings[17]
                , (TextView) bindings[15]);
        // Makes the included action bar a child of this binding so its rebinds go through here.
        this.setContainedBinding(this.commonActionBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1, like the root, has its tag cleared once mapping has found it.
        this.layoutBottomMenu = (LinearLayout) bindings[1];
        this.layoutBottomMenu.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass runs without any outside
        // trigger.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (commonActionBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the whole-layout bit, kept apart from bit 0x1, which onFieldChange sets for
            // the include.
            dirtyFlags = 0x2L;
        }
        commonActionBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The bits are cleared first, so changes raised while the include runs are kept for
            // the next pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(commonActionBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // Example: a whole-include change at local field 0 sets bit 0x1 and leaves bit 0x2
                // as it was.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
