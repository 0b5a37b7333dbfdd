package br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera;

import android.content.Context;
import android.util.AttributeSet;

import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

/**
 * The barcode scan layouts' overlay: the same view as the drawing scanner's overlay.
 */
public class GraphicOverlay<T extends GraphicDrawOverlay.Graphic> extends GraphicDrawOverlay<T> {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
