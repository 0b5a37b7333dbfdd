package br.com.rz2.checklistfacil.ocr.camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import br.com.rz2.checklistfacil.ocr.helper.FrameMetadata;
import br.com.rz2.checklistfacil.ocr.helper.VisionImageProcessor;
import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.CameraDrawSourcePreview;
import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the back camera's preview and hands each preview frame, on a thread of its own, to the frame
 * processor together with the overlay its results are drawn on. The processor can be swapped while
 * the camera runs.
 */
@SuppressWarnings("deprecation")
public class CameraSource implements CameraDrawSourcePreview.Source {

    private static final String TAG = "OcrCameraSource";

    private static final int REQUESTED_PREVIEW_WIDTH = 1280;
    private static final int REQUESTED_PREVIEW_HEIGHT = 960;

    private final Activity activity;
    private final GraphicOverlay graphicOverlay;
    private final Object processorLock = new Object();

    // Read by the activity through reflection to switch the torch.
    private Camera camera;

    private int rotation;
    private Size previewSize;
    private Thread processingThread;
    private final FrameProcessingRunnable processingRunnable = new FrameProcessingRunnable();
    private VisionImageProcessor frameProcessor;

    public CameraSource(Activity activity, GraphicOverlay overlay) {
        this.activity = activity;
        this.graphicOverlay = overlay;
        graphicOverlay.clear();
    }

    /** Stops the camera and the frame processor. */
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
        if (camera != null) {
            return this;
        }
        camera = createCamera();
        camera.setPreviewDisplay(surfaceHolder);
        camera.startPreview();

        processingThread = new Thread(processingRunnable);
        processingRunnable.setActive(true);
        processingThread.start();
        return this;
    }

    @Override
    public synchronized void stop() {
        processingRunnable.setActive(false);
        if (processingThread != null) {
            try {
                processingThread.join();
            } catch (InterruptedException e) {
                Log.d(TAG, "Frame processing thread interrupted on release.");
            }
            processingThread = null;
        }
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (Exception e) {
                Log.e(TAG, "Failed to clear camera preview: " + e);
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    public Size getPreviewSize() {
        return previewSize;
    }

    @Override
    public int getCameraFacing() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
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

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera newCamera = Camera.open(cameraId);
        Camera.Parameters parameters = newCamera.getParameters();

        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        setRotation(newCamera, parameters, cameraInfo);
        newCamera.setParameters(parameters);

        newCamera.setPreviewCallbackWithBuffer((data, cam) -> processingRunnable.setNextFrame(data, cam));
        int bufferSize = size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        for (int i = 0; i < 4; i++) {
            newCamera.addCallbackBuffer(new byte[bufferSize]);
        }
        return newCamera;
    }

    /** The supported preview size closest to the requested one. */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - REQUESTED_PREVIEW_WIDTH) + Math.abs(size.height - REQUESTED_PREVIEW_HEIGHT);
            if (diff < minDiff) {
                best = size;
                minDiff = diff;
            }
        }
        return best;
    }

    /** Turns the preview to the screen orientation and remembers the quarter turns of the frames. */
    private void setRotation(Camera camera, Camera.Parameters parameters, Camera.CameraInfo cameraInfo) {
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        int angle = (cameraInfo.orientation - degrees + 360) % 360;
        rotation = angle / 90;
        camera.setDisplayOrientation(angle);
        parameters.setRotation(angle);
    }

    /**
     * Hands the newest preview frame to the processor, dropping frames that arrive while the
     * processor is still busy.
     */
    private class FrameProcessingRunnable implements Runnable {
        private final Object lock = new Object();
        private boolean active = true;
        private byte[] pendingFrameData;

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                if (pendingFrameData != null) {
                    camera.addCallbackBuffer(pendingFrameData);
                }
                pendingFrameData = data;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                synchronized (lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    if (!active) {
                        return;
                    }
                    data = pendingFrameData;
                    pendingFrameData = null;
                }
                try {
                    synchronized (processorLock) {
                        if (frameProcessor != null) {
                            frameProcessor.process(ByteBuffer.wrap(data),
                                    new FrameMetadata.Builder()
                                            .setWidth(previewSize.getWidth())
                                            .setHeight(previewSize.getHeight())
                                            .setRotation(rotation)
                                            .setCameraFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                                            .build(),
                                    graphicOverlay);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception thrown from receiver.", e);
                } finally {
                    Camera current = camera;
                    if (current != null) {
                        current.addCallbackBuffer(data);
                    }
                }
            }
        }
    }
}
