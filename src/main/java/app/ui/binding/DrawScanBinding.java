/*
 * Holds five views of a camera layout with a drawing overlay (overlay, preview, flash switch,
 * status text and frame), each set once by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

public abstract class DrawScanBinding extends ViewDataBinding {
    public final GraphicDrawOverlay drawOverlay;
    public final CameraDrawSourcePreview drawPreview;
    public final Switch flashSwitch;
    public final TextView statusText;
    public final FrameLayout overlayFrame;

    /**
     * Subclasses pass the views by position; the super call must run first so the base binding is
     * built before any field is set.
     */
    protected DrawScanBinding(Object bindingRefs, View view, int localFieldCount,
                              GraphicDrawOverlay drawOverlay, CameraDrawSourcePreview drawPreview,
                              Switch flashSwitch, TextView statusText, FrameLayout overlayFrame) {

        super(bindingRefs, view, localFieldCount);
        this.drawOverlay = drawOverlay;
        this.drawPreview = drawPreview;
        this.flashSwitch = flashSwitch;
        this.statusText = statusText;
        this.overlayFrame = overlayFrame;
    }
}
