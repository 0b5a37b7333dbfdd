/*
 * Binds an inflated form view tree that contains one included action bar layout, and exposes its
 * views through the fields of ActionBarFormBinding. The public constructor calls mapBindings to
 * collect 17 objects from the view tree, and the private constructor hands them to the parent and
 * registers the included binding. A single long of dirty bits, guarded by synchronizing on this,
 * is set by invalidateAll and onFieldChange, read by hasPendingBindings and cleared by
 * executeBindings. Nothing is bound here beyond the include, so executeBindings only cascades into
 * the action bar binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ActionBarButtonFormBinding extends ActionBarFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for 17 slots, the same count handed to mapBindings; setIncludes(1, ...) says the
        // view in slot 1 contains the common_action_bar include, whose binding is stored at slot 2
        // and built from the layout id in the third array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1,
                new String[]{"common_action_bar"},
                new int[]{2},
                new int[]{2131558542});
        // Maps view ids to slots 3 to 16, so mapBindings places each view found by id at a fixed
        // index that the private constructor then casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362777, 3);
        sViewsWithIds.put(2131362906, 4);
        sViewsWithIds.put(2131362464, 5);
        sViewsWithIds.put(2131362607, 6);
        sViewsWithIds.put(2131363625, 7);
        sViewsWithIds.put(2131362086, 8);
        sViewsWithIds.put(2131362774, 9);
        sViewsWithIds.put(2131363435, 10);
        sViewsWithIds.put(2131363428, 11);
        sViewsWithIds.put(2131363434, 12);
        sViewsWithIds.put(2131363426, 13);
        sViewsWithIds.put(2131363429, 14);
        sViewsWithIds.put(2131363423, 15);
        sViewsWithIds.put(2131362451, 16);
    }

    /**
     * Slot 0 of the mapped array, kept only so its binding tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0 marks the included action bar as changed and bit 1 requests a full rebind; zero means
     * nothing is pending.
     */
    private long dirtyFlags;

    /**
     * The views are collected into an array first because a this(...) call must be the first
     * statement of a constructor.
     */
    public ActionBarButtonFormBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(
                component,
                view,
                mapBindings(
                        component,
                        view,
                        17,
                        sIncludes,
                        sViewsWithIds
                )
        );
    }

    private ActionBarButtonFormBinding(
            androidx.databinding.DataBindingComponent component,
            View view,
            Object[] objects
    ) {
        // The third argument is ViewDataBinding's local field count: 1, one per include, which
        // bounds the localFieldId values onFieldChange can shift by.
        super(
                component,
                view,
                1,
                (CommonActionBarBinding) objects[2],
                (AppCompatButton) objects[8],
                (FloatingActionButton) objects[16],
                (FrameLayout) objects[5],
                (ImageView) objects[6],
                (LinearLayout) objects[9],
                (LinearLayout) objects[1],
                (LinearLayout) objects[3],
                (LinearLayout) objects[4],
                (TextInputEditText) objects[15],
                (TextInputEditText) objects[13],
                (TextInputEditText) objects[11],
                (TextInputLayout) objects[14],
                (TextInputLayout) objects[12],
                (TextInputLayout) objects[10],
                (TextView) objects[7]
        );
        // Starts as all ones, then invalidateAll narrows it to the full-rebind bit at the end of
        // construction.
        dirtyFlags = -1;
        // Makes this binding the container of the include, so a rebind that the include requests
        // is routed through this binding.
        setContainedBinding(includeToolbar);
        // Tagged views carry a marker that mapBindings uses to find them; clearing it after
        // mapping frees the view tag, as is done for the root below.
        middleLayout.setTag(null);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(view);
        // Schedules the first bind as the last step of construction, once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, the bit just above the single include bit; assigning rather than
            // OR-ing drops any include bit already set.
            dirtyFlags = 0x2L;
        }
        // The include is invalidated as well, so the pass that requestRebind schedules rebinds
        // both.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers hold; the include is checked afterwards,
        // outside the lock.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the include runs, so a change made while binding sets a bit
        // again and is not lost.
        synchronized (this) {
            dirtyFlags = 0;
        }
        // executeBindingsOn runs the include's pending bindings now instead of waiting for its own
        // scheduled pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // For localFieldId 0 this ORs in 0x1, leaving the full-rebind bit 0x2 as it was.
                dirtyFlags |= 1L << localFieldId;
            }
            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        }
        return false;
    }
}
