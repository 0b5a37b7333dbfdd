package br.com.rz2.checklistfacil.ocr.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import br.com.rz2.checklistfacil.ocr.helper.FrameMetadata;
import br.com.rz2.checklistfacil.ocr.helper.VisionImageProcessor;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSource;
import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Runs the back camera's preview (the barcode-draw camera source, 1280x960, continuous video focus)
 * and hands each preview frame, on a thread of its own, to the frame processor together with the
 * overlay its results are drawn on. The processor can be swapped while the camera runs.
 */
@SuppressWarnings("deprecation")
public class CameraSource extends CameraDrawSource {

    private final GraphicOverlay graphicOverlay;
    private final Object processorLock = new Object();

    // Read by the activity through reflection (this class's own fields) to switch the torch.
    private Camera camera;

    private VisionImageProcessor frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        super(activity, 1280, 960, Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        this.graphicOverlay = overlay;
        graphicOverlay.clear();
    }

    /** Stops the camera and the frame processor. */
    @Override
    public void release() {
        stop();
        synchronized (processorLock) {
            graphicOverlay.clear();
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
        }
    }

    @Override
    public synchronized CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        super.start(surfaceHolder);
        camera = getCamera();
        return this;
    }

    @Override
    public synchronized void stop() {
        super.stop();
        camera = null;
    }

    /** The processor that receives the frames from now on; the previous one is stopped. */
    public void setFrameProcessor(VisionImageProcessor processor) {
        synchronized (processorLock) {
            graphicOverlay.clear();
            if (frameProcessor != null) {
                frameProcessor.stop();
            }
            frameProcessor = processor;
        }
    }

    @Override
    protected void processFrame(ByteBuffer data, int frameId, long timestampMillis, int rotation) throws Exception {
        synchronized (processorLock) {
            if (frameProcessor != null) {
                frameProcessor.process(data,
                        new FrameMetadata.Builder()
                                .setWidth(getPreviewSize().getWidth())
                                .setHeight(getPreviewSize().getHeight())
                                .setRotation(rotation)
                                .setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                                .build(),
                        graphicOverlay);
            }
        }
    }
}
