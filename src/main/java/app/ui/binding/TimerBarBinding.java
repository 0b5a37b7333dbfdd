/*
 * Binds a layout rooted in a ConstraintLayout that holds a Chronometer, a button, three image
 * buttons, two inner ConstraintLayouts and two text views, and hands them to
 * BottomSheetAudioRecorderBinding. mapBindings collects ten slots with the root at 0. The private
 * constructor passes slots 1 to 9 to the superclass and keeps the root locally. dirtyFlags is the
 * only state: invalidateAll sets it to 1, executeBindings clears it and hasPendingBindings reports
 * nonzero, each under this object's monitor.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.databinding.BottomSheetAudioRecorderBinding;

public class TimerBarBinding extends BottomSheetAudioRecorderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // layout view ids mapped to their index in the bindings array
        viewIdToIndex.put(2131363179, 1);
        viewIdToIndex.put(2131363415, 2);
        viewIdToIndex.put(2131363327, 3);
        viewIdToIndex.put(2131362064, 4);
        viewIdToIndex.put(2131363180, 5);
        viewIdToIndex.put(2131363534, 6);
        viewIdToIndex.put(2131362112, 7);
        viewIdToIndex.put(2131361966, 8);
        viewIdToIndex.put(2131363225, 9);
    }

    public TimerBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIdToIndex));
    }

    private TimerBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order: slot 8 is the Chronometer, 4 the
        // Button, 7 an ImageButton, 1 and 5 the ConstraintLayouts, 9 and 3 ImageButtons, 2 and 6
        // TextViews. localFieldCount 0 means no object is observed.
        super(bindingComponent, root, 0, (Chronometer) bindings[8], (Button) bindings[4], (ImageButton) bindings[7], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[5], (ImageButton) bindings[9], (ImageButton) bindings[3], (TextView) bindings[2], (TextView) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings has read the root's tag, so it is cleared, and setRootTag then stores this
        // binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty, so hasPendingBindings is true until the scheduled rebind clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and any id yields true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
