/*
 * Concrete binding for a form laid out inside a ScrollView: it maps the view tree into 27 slots,
 * fills LoginFormBinding with the views this layout has and null for the rest, and keeps the root
 * ScrollView itself. With no includes or observable fields, it only tracks one pending-rebind flag
 * that invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ScrollFormBinding extends LoginFormBinding {

    /**
     * Null tells mapBindings there are no included bindings to fill.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sharedVariableMap = null;

    private static final SparseIntArray viewIdToIndex;
    static {
        // Int literal view ids mapped to slots 1 to 26, each used exactly once. Several literals
        // also appear in ChecklistFormBinding2's table but mostly at a different slot (the first
        // one here is 2 there, 1 here), so the two tables are not interchangeable.
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(2131362755, 1);
        viewIdToIndex.put(2131362951, 2);
        viewIdToIndex.put(2131362825, 3);
        viewIdToIndex.put(2131363502, 4);
        viewIdToIndex.put(2131362891, 5);
        viewIdToIndex.put(2131363305, 6);
        viewIdToIndex.put(2131363297, 7);
        viewIdToIndex.put(2131362816, 8);
        viewIdToIndex.put(2131363586, 9);
        viewIdToIndex.put(2131363210, 10);
        viewIdToIndex.put(2131362828, 11);
        viewIdToIndex.put(2131362812, 12);
        viewIdToIndex.put(2131363432, 13);
        viewIdToIndex.put(2131363425, 14);
        viewIdToIndex.put(2131362809, 15);
        viewIdToIndex.put(2131363585, 16);
        viewIdToIndex.put(2131363431, 17);
        viewIdToIndex.put(2131363424, 18);
        viewIdToIndex.put(2131362065, 19);
        viewIdToIndex.put(2131363747, 20);
        viewIdToIndex.put(2131362049, 21);
        viewIdToIndex.put(2131362811, 22);
        viewIdToIndex.put(2131363444, 23);
        viewIdToIndex.put(2131363187, 24);
        viewIdToIndex.put(2131363515, 25);
        viewIdToIndex.put(2131362493, 26);
    }

    public ScrollFormBinding(androidx.databinding.DataBindingComponent bindable, View root) {
        // 27 slots: the root plus 26 mapped views.
        this(bindable, root, androidx.databinding.ViewDataBinding.mapBindings(bindable, root, 27, sharedVariableMap, viewIdToIndex));
    }

    private ScrollFormBinding(androidx.databinding.DataBindingComponent bindable, View root, Object[] bindings) {
        // Every slot from 1 to 26 is passed exactly once, including slot 10, a second ScrollView
        // besides the root, and slot 26, a Guideline; slot 0 is kept for rootScrollView. The null
        // arguments leave those LoginFormBinding fields null for this layout.
        super(bindable, root, 0, (MaterialButton) bindings[21], (Button) bindings[19], null, (Guideline) bindings[26], null, null, (LinearLayout) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[15], (ConstraintLayout) bindings[22], (LinearLayout) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[3], (View) bindings[11], null, null, null, (LinearLayout) bindings[2], null, (RecyclerView) bindings[24], (ScrollView) bindings[10], (LinearLayout) bindings[7], (AppCompatSpinner) bindings[6], (TextInputEditText) bindings[18], (TextInputEditText) bindings[14], (TextInputLayout) bindings[17], (TextInputLayout) bindings[13], (TextView) bindings[23], null, (TextView) bindings[4], (TextView) bindings[25], (TextView) bindings[16], (TextView) bindings[9], (TextView) bindings[20]);
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the layout tag on the root view once it has been mapped.
        this.rootScrollView.setTag(null);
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
            // Value 1 is the only flag and means everything must rebind.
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
    /**
     * Root of the layout, taken from slot 0 rather than passed to the base class.
     */
    private final ScrollView rootScrollView;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
