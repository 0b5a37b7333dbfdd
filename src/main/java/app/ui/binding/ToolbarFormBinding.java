/*
 * Binds a screen rooted in a LinearLayout that includes the common_action_bar layout, plus an
 * image view, two floating action buttons of different types, an edit text, a button and two
 * layouts, and passes them to ActivityPictureDetailBinding. mapBindings fills nine slots: the root
 * at 0, the include binding at 1, and the views at 2 to 8. The include, read back as actionBar, is
 * registered as a contained binding and receives this binding's invalidateAll, hasPendingBindings
 * and executeBindings calls, so one rebind covers both. dirtyFlags keeps bit 0 for the include and
 * bit 1 for this screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.utils.TouchImageView;

import com.github.clans.fab.FloatingActionButton;
import br.com.rz2.checklistfacil.databinding.ActivityPictureDetailBinding;
import br.com.rz2.checklistfacil.databinding.CommonActionBarBinding;

public class ToolbarFormBinding extends ActivityPictureDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray viewIdToIndex;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The root, slot 0, includes common_action_bar, and its binding goes to slot 1. No
        // viewIdToIndex key below points at slot 1.
        includes.setIncludes(0, new String[]{"common_action_bar"}, new int[]{1}, new int[]{2131558542});
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362736, 2);
        viewIdToIndex.put(2131363683, 3);
        viewIdToIndex.put(2131362338, 4);
        viewIdToIndex.put(2131362451, 5);
        viewIdToIndex.put(2131362878, 6);
        viewIdToIndex.put(2131362639, 7);
        viewIdToIndex.put(2131362097, 8);
    }

    public ToolbarFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdToIndex));
    }

    private ToolbarFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two FloatingActionButton types are cast here: slot 4 uses the imported class, and slot 5
        // uses the Material one named in full. The other slots are 1 the include, 8 the Button, 7
        // the AppCompatEditText, 2 the ConstraintLayout, 6 the LinearLayout and 3 the
        // TouchImageView.
        super(bindingComponent, root, 1, (CommonActionBarBinding) bindings[1], (Button) bindings[8], (FloatingActionButton) bindings[4], (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5], (AppCompatEditText) bindings[7], (ConstraintLayout) bindings[2], (LinearLayout) bindings[6], (TouchImageView) bindings[3]);
        // Routes rebinds that the bar requests through this binding.
        setContainedBinding(this.actionBar);
        this.rootLayout = (LinearLayout) bindings[0];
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
        }
        // The bar is checked after the lock is released. A pending bar makes the screen pending
        // even when dirtyFlags is 0.
        return this.actionBar.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 sets bit 1 only, which leaves bit 0 to onFieldChange for the bar.
            this.dirtyFlags = 2;
        }
        // The bar is invalidated before requestRebind, so the rebind finds it dirty and
        // executeBindingsOn rebinds it.
        this.actionBar.invalidateAll();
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
        ViewDataBinding.executeBindingsOn(this.actionBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // The single include has localFieldId 0, so this sets bit 0. For example, flags of
                // 2 become 3.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
