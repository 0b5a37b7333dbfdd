/*
 * Concrete binding for a form layout with no includes and no observable fields: it maps the view
 * tree into 31 slots, passes most of them to LoginFormBinding, and otherwise only tracks whether a
 * rebind is pending. Construction clears the root's tag, stores the binding on the root and
 * invalidates. executeBindings then just resets the flag, because there are no values to apply.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChecklistFormBinding2 extends LoginFormBinding {

    /**
     * Null tells mapBindings there are no included bindings to fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sharedVariableMap = null;

    private static final SparseIntArray viewIdToIndex;
    static {
        // Keys are view ids written as plain int literals, each mapped to a slot from 1 to 30
        // exactly once; slot 0 is the root.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362951, 1);
        viewIdToIndex.put(2131362952, 2);
        viewIdToIndex.put(2131362828, 3);
        viewIdToIndex.put(2131362950, 4);
        viewIdToIndex.put(2131362293, 5);
        viewIdToIndex.put(2131363502, 6);
        viewIdToIndex.put(2131362949, 7);
        viewIdToIndex.put(2131362812, 8);
        viewIdToIndex.put(2131363487, 9);
        viewIdToIndex.put(2131362548, 10);
        viewIdToIndex.put(2131363432, 11);
        viewIdToIndex.put(2131363425, 12);
        viewIdToIndex.put(2131362809, 13);
        viewIdToIndex.put(2131363585, 14);
        viewIdToIndex.put(2131363431, 15);
        viewIdToIndex.put(2131363424, 16);
        viewIdToIndex.put(2131362065, 17);
        viewIdToIndex.put(2131363747, 18);
        viewIdToIndex.put(2131362930, 19);
        viewIdToIndex.put(2131362891, 20);
        viewIdToIndex.put(2131363305, 21);
        viewIdToIndex.put(2131362811, 22);
        viewIdToIndex.put(2131363444, 23);
        viewIdToIndex.put(2131363187, 24);
        viewIdToIndex.put(2131363515, 25);
        viewIdToIndex.put(2131362049, 26);
        viewIdToIndex.put(2131363297, 27);
        viewIdToIndex.put(2131362816, 28);
        viewIdToIndex.put(2131363586, 29);
        viewIdToIndex.put(2131362537, 30);
    }

    public ChecklistFormBinding2(androidx.databinding.DataBindingComponent bindable, View root) {
        // 31 is the slot count, one more than the highest index in viewIdToIndex.
        this(bindable, root, androidx.databinding.ViewDataBinding.mapBindings(bindable, root, 31, sharedVariableMap, viewIdToIndex));
    }

    private ChecklistFormBinding2(androidx.databinding.DataBindingComponent bindable, View root, Object[] bindings) {
        // Every slot from 1 to 30 is passed exactly once, and slot 0 is kept for rootLayout. The
        // null arguments leave the matching LoginFormBinding fields null for this layout, so code
        // using the base type must check those fields before use.
        super(bindable, root, 0, (MaterialButton) bindings[26], (Button) bindings[17], (ConstraintLayout) bindings[5], null, (ImageView) bindings[30], (ImageView) bindings[10], null, (LinearLayout) bindings[20], (LinearLayout) bindings[13], (ConstraintLayout) bindings[22], (LinearLayout) bindings[8], (LinearLayout) bindings[28], null, (View) bindings[3], (LinearLayout) bindings[19], (LinearLayout) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[1], (LottieAnimationView) bindings[2], (RecyclerView) bindings[24], null, (LinearLayout) bindings[27], (AppCompatSpinner) bindings[21], (TextInputEditText) bindings[16], (TextInputEditText) bindings[12], (TextInputLayout) bindings[15], (TextInputLayout) bindings[11], (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[25], (TextView) bindings[14], (TextView) bindings[29], (TextView) bindings[18]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the layout tag on the root view once it has been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // Sets the flag to 1 and schedules the first rebind, replacing the -1 from the field
        // initializer.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag, since there are no variables or includes to apply.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 (value 1) is the only flag and means everything must rebind.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object value) {
        // Reports any variable index as handled and ignores the value.
        return true;
    }

    /**
     * -1 until the constructor's invalidateAll sets 1, and 0 after each executeBindings.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
