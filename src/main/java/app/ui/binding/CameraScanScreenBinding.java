/*
 * Binds the camera scan screen: a root LinearLayout plus seven views found by id, which are passed
 * in a fixed slot order to CameraScanBinding. It binds no variables and watches no fields, so its
 * only state is a flag saying a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.CameraSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

public class CameraScanScreenBinding extends CameraScanBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Puts the seven id-matched views in slots 1 to 7 of the eight-slot array built in the public
     * constructor; slot 0 holds the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        viewIdMap.put(2131363678, 1);
        viewIdMap.put(2131363149, 2);
        viewIdMap.put(2131362483, 3);
        viewIdMap.put(2131363389, 4);
        viewIdMap.put(2131363663, 5);
        viewIdMap.put(2131362830, 6);
        viewIdMap.put(2131362069, 7);
    }

    public CameraScanScreenBinding(DataBindingComponent bindingRefs, View view) {
        // 8 is the highest slot, 7, plus one; every index in viewIdMap and in the casts below must
        // stay under it.
        this(bindingRefs, view, mapBindings(bindingRefs, view, 8, includes, viewIdMap));
    }

    private CameraScanScreenBinding(DataBindingComponent bindingRefs, View view, Object[] bindings) {
        // Slot order does not follow the parameter order: the button is slot 7 and the frame is
        // slot 1, so each cast must match the slot given in viewIdMap.
        super(
                bindingRefs,
                view,
                0,
                (Button) bindings[7],
                (GraphicOverlay) bindings[3],
                (LinearLayout) bindings[6],
                (CameraSourcePreview) bindings[2],
                (Switch) bindings[4],
                (TextView) bindings[5],
                (FrameLayout) bindings[1]
        );
        this.dirtyFlags = -1L;
        LinearLayout rootLayout = (LinearLayout) bindings[0];
        this.rootLayout = rootLayout;
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Only schedules the rebind; executeBindings later clears the flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
