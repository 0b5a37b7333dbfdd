/*
 * Holds the OCR camera screen's views, which a subclass passes in, so callers reach the same six
 * fields whichever layout was inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.CameraSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

/**
 * Base for the OCR camera screen (activity_ocr_detector, portrait and landscape). It holds the
 * preview, the overlay, the texts and the controls.
 */
public abstract class CameraOcrBinding extends ViewDataBinding {
    public final CameraSourcePreview cameraPreview;
    public final Switch flashSwitch;
    public final GraphicOverlay overlay;
    public final ImageView previewImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * bindingRefs is the binding component handed on to ViewDataBinding. The six views are stored
     * once, in the order the subclass supplies them, and a null passed in for any of them stays
     * null.
     */
    protected CameraOcrBinding(Object bindingRefs, View view, int localFieldCount,
                               CameraSourcePreview cameraPreview, Switch flashSwitch,
                               GraphicOverlay overlay, ImageView previewImage,
                               TextView subtitleText, TextView titleText) {

        super(bindingRefs, view, localFieldCount);
        this.cameraPreview = cameraPreview;
        this.flashSwitch = flashSwitch;
        this.overlay = overlay;
        this.previewImage = previewImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
