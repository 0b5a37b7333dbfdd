/*
 * Holds seven views of a camera scan layout (action button, graphic overlay, controls layout,
 * camera preview, flash switch, status text and overlay frame), each set once by a subclass
 * constructor after ViewDataBinding is initialised.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.CameraSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

public abstract class CameraScanBinding extends ViewDataBinding {
    public final Button actionButton;
    public final GraphicOverlay graphicOverlay;
    public final LinearLayout controlsLayout;
    public final CameraSourcePreview cameraPreview;
    public final Switch flashSwitch;
    public final TextView statusText;
    public final FrameLayout overlayFrame;

    /**
     * Subclasses pass the views by position after mapping them, and the super call must come first
     * so the base binding exists before any field is set.
     */
    protected CameraScanBinding(Object bindingRefs, View view, int localFieldCount,
                                Button actionButton, GraphicOverlay graphicOverlay,
                                LinearLayout controlsLayout, CameraSourcePreview cameraPreview,
                                Switch flashSwitch, TextView statusText, FrameLayout overlayFrame) {

        super(bindingRefs, view, localFieldCount);
        this.actionButton = actionButton;
        this.graphicOverlay = graphicOverlay;
        this.controlsLayout = controlsLayout;
        this.cameraPreview = cameraPreview;
        this.flashSwitch = flashSwitch;
        this.statusText = statusText;
        this.overlayFrame = overlayFrame;
    }
}
