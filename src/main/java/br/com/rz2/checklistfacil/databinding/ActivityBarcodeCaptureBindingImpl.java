/*
 * Links the barcode capture layout to its camera preview, overlay, flash switch, unit selection
 * text, no-camera panel and button. The layout has no variables or observed fields, so the dirty
 * flag's only role is to record that an initial binding pass is due after invalidateAll.
 */
package br.com.rz2.checklistfacil.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.CameraScanBinding;

/**
 * Extends CameraScanBinding, which receives the seven id views through its constructor.
 */
public class ActivityBarcodeCaptureBindingImpl extends CameraScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; these ids fill slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.topLayout, 1);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.preview, 2);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.graphicOverlay, 3);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.switch_qrcode_light, 4);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.textview_unit_selection, 5);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.linearLayoutNoCamera, 6);
        sViewsWithIds.put(br.com.rz2.checklistfacil.R.id.buttonGoToUnitList, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBarcodeCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven id views. There are no embedded layouts, so
        // sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBarcodeCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields. The casts reorder slots to the parent's
        // parameter order, for example the button from slot 7 comes first and topLayout from slot
        // 1 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.CameraSourcePreview) bindings[2]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones start value and only records that a
                // pass is due.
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
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
