/*
 * Connects the barcode drawing capture layout to its views. The root FrameLayout is itself the
 * topLayout field, and four child views are found by id. No variables or observed fields exist, so
 * each binding pass only clears the single pending flag.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBarcodeDrawCaptureBindingImpl extends ActivityBarcodeDrawCaptureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; preview, overlay, light switch and unit selection text fill slots 1
        // to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.preview, 1);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.graphicOverlay, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.switch_qrcode_light, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.texteview_unit_selection, 4);
    }

    public ActivityBarcodeDrawCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four id views, with no embedded layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBarcodeDrawCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // topLayout is bindings[0], the root view itself, which is why this class keeps no
        // separate root field.
        super(bindingComponent, root, 0
            , (br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay) bindings[2]
            , (br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSourcePreview) bindings[1]
            , (android.widget.Switch) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            );
        // The tag is cleared through topLayout because it is the root, the one tagged view here.
        this.topLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag marks that one pass is due; it replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
