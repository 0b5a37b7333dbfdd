package br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera;

import android.content.Context;
import android.util.AttributeSet;

import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSourcePreview;

/**
 * The barcode scan layouts' camera preview: the same view as the drawing scanner's preview.
 */
public class CameraSourcePreview extends CameraDrawSourcePreview {

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
