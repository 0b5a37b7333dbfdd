package br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import java.io.IOException;

/**
 * The barcode scan layouts' camera preview: the same view as the drawing scanner's preview, which
 * also shows a Play services camera source.
 */
public class CameraSourcePreview extends CameraDrawSourcePreview {

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(final CameraSource cameraSource, GraphicDrawOverlay<?> overlay) throws IOException {
        start(cameraSource == null ? null : new Source() {
            @Override
            @SuppressWarnings("MissingPermission")
            public Source start(SurfaceHolder surfaceHolder) throws IOException {
                cameraSource.start(surfaceHolder);
                return this;
            }

            @Override
            public void stop() {
                cameraSource.stop();
            }

            @Override
            public void release() {
                cameraSource.release();
            }

            @Override
            public Size getPreviewSize() {
                return cameraSource.getPreviewSize();
            }

            @Override
            public int getCameraFacing() {
                return cameraSource.getCameraFacing();
            }
        }, overlay);
    }
}
