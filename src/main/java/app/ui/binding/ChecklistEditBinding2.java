/*
 * Concrete binding for a checklist edit form with an included action bar: it maps the view tree
 * into 17 slots, passes them to ActionBarFormBinding, and keeps the include's bindings in step
 * with its own. The constructor registers the include, clears tags on the middle container and the
 * root, stores the binding on the root and invalidates all. Dirty tracking uses two bits: bit 1
 * means everything, and bit 0 marks the include. executeBindings clears both bits and then runs
 * the include.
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

public class ChecklistEditBinding2 extends ActionBarFormBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sharedIncludeMap;
    private static final SparseIntArray viewIdToIndex;
    static {
        // 17 slots: the root at 0, the container holding the include at 1, the include at 2, and
        // the id-mapped views at 3 to 16.
        sharedIncludeMap = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The view in slot 1 contains the common_action_bar layout, and that layout's binding is
        // placed in slot 2.
        sharedIncludeMap.setIncludes(
            1,
            new String[]{"common_action_bar"},
            new int[]{2},
            new int[]{R.layout.common_action_bar});
        // Ids of the remaining views map to slots 3 to 16, each used exactly once.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.bar_save_icon, 3);
        viewIdToIndex.put(R.id.cancel_button, 4);
        viewIdToIndex.put(R.id.days_hint_text, 5);
        viewIdToIndex.put(R.id.due_date_field, 6);
        viewIdToIndex.put(R.id.due_date_hint_text, 7);
        viewIdToIndex.put(R.id.save_button, 8);
        viewIdToIndex.put(R.id.save_icon, 9);
        viewIdToIndex.put(R.id.private_hint_text, 10);
        viewIdToIndex.put(R.id.progress_input, 11);
        viewIdToIndex.put(R.id.progress_input_layout, 12);
        viewIdToIndex.put(R.id.progress_input_line, 13);
        viewIdToIndex.put(R.id.public_hint_text, 14);
        viewIdToIndex.put(R.id.title_input, 15);
        viewIdToIndex.put(R.id.title_input_layout, 16);
    }

    public ChecklistEditBinding2(androidx.databinding.DataBindingComponent bindable, View root) {
        this(bindable, root, androidx.databinding.ViewDataBinding.mapBindings(bindable, root, 17, sharedIncludeMap, viewIdToIndex));
    }

    private ChecklistEditBinding2(androidx.databinding.DataBindingComponent bindable, View root, Object[] bindings) {
        // Every slot from 1 to 16 is passed exactly once, and slot 2 is cast to the action bar
        // binding rather than a View; slot 0 is kept back for rootLayout.
        super(bindable, root, 1, (CommonActionBarBinding) bindings[2], (AppCompatButton) bindings[8], (FloatingActionButton) bindings[16], (FrameLayout) bindings[5], (ImageView) bindings[6], (LinearLayout) bindings[9], (LinearLayout) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (TextInputEditText) bindings[15], (TextInputEditText) bindings[13], (TextInputEditText) bindings[11], (TextInputLayout) bindings[14], (TextInputLayout) bindings[12], (TextInputLayout) bindings[10], (TextView) bindings[7]);
        // Routes rebind requests from the toolbar include to this binding; includeToolbar is set
        // by super(), so this must come after that call.
        setContainedBinding(this.includeToolbar);
        // middleLayout is a base-class field filled by super() above, so its tag can only be
        // cleared after that call.
        this.middleLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the all-dirty bit and schedules the first rebind, replacing the -1 from the field
        // initializer.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock so changes arriving during the run set fresh bits for the
            // next run.
            dirtyFlags = 0L;
        }
        // Runs the toolbar include's bindings in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending for this binding.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, invalidateAll gives 2, a change on include 0 then gives 3, and
            // executeBindings resets the flags to 0.
            dirtyFlags = 2L;
        }
        // Invalidates the include too, so both rebind together.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Reports any variable index as handled and ignores the value.
        return true;
    }

    /**
     * -1 marks every bit until the constructor's invalidateAll sets 2.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings; field id 0 means a whole include
        // changed, which marks that include's own bit dirty.
        if (fieldId == 0) {
            synchronized (this) {
                // For localFieldId 0 this ORs in 1, the include's bit.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
