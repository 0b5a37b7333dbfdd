/*
 * Binding for a camera preview layout with no variables or expressions. The constructor finds
 * thirteen views by id and passes them, cast, to CameraPreviewBindingBase. The binding methods
 * only manage one pending bit, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.R;

public class CameraPreviewBinding2 extends CameraPreviewBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Each id maps to the array index that mapBindings fills, and slot 0 is the root, found
        // through its binding tag. The slot numbers do not follow the superclass parameter order,
        // so the constructor's casts pick slots by number rather than in sequence.
        VIEW_ID_MAP.put(R.id.camera_view, 1);
        VIEW_ID_MAP.put(R.id.startIcon, 2);
        VIEW_ID_MAP.put(R.id.captureButton, 3);
        VIEW_ID_MAP.put(R.id.galleryButton, 4);
        VIEW_ID_MAP.put(R.id.switchIcon, 9);
        VIEW_ID_MAP.put(R.id.statusText, 6);
        VIEW_ID_MAP.put(R.id.take_picture_button, 7);
        VIEW_ID_MAP.put(R.id.stopIcon, 8);
        VIEW_ID_MAP.put(R.id.thumbnailList, 5);
        VIEW_ID_MAP.put(R.id.flashButton, 10);
        VIEW_ID_MAP.put(R.id.controls, 11);
        VIEW_ID_MAP.put(R.id.flashIcon, 12);
        VIEW_ID_MAP.put(R.id.menu_photo_layout, 13);
    }

    public CameraPreviewBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus thirteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }
    private CameraPreviewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must hold a view of the cast type, or construction fails with a
        // cast error. For example, slot 1, filled from camera_view, is cast to PreviewView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the bit makes hasPendingBindings report false afterwards.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set at construction so the first rebind runs once.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields in this layout.
        return false;
    }
}
