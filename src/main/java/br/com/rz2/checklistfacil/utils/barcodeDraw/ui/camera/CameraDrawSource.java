/*
 * Opens one camera through the legacy Camera API, sets its size, frame rate, rotation, focus and
 * flash, and streams NV21 preview frames into a small pool of reused buffers. The camera callback
 * hands each filled buffer to FrameProcessingRunnable, whose thread passes the newest one to
 * processFrame and then gives the buffer back to the camera. start, stop and zoom are serialised
 * on cameraLock; stop ends the frame thread before releasing the camera. The Builder sets options
 * for the public path; a subclass uses the protected constructor.
 */
package br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Runs the camera preview and hands each preview frame to a detector, on a thread of its own.
 * Unlike the Play services camera source, the focus and flash modes can be chosen and the camera
 * can be zoomed. The OCR screen's camera source (ocr.camera.CameraSource) is this one with its own
 * frame handling.
 */
@SuppressWarnings("deprecation")
public class CameraDrawSource implements CameraDrawSourcePreview.Source {

    private static final String TAG = "CameraDrawSource";

    private final Context context;
    /**
     * Guards opening, closing and zooming the camera so they never overlap.
     */
    private final Object cameraLock = new Object();

    // Changed under cameraLock; read without it by the frame thread, which stop() waits for.
    private volatile Camera camera;

    /**
     * Passed straight to getIdForRequestedCamera, where it is compared directly with each camera's
     * CameraInfo.facing.
     */
    private int facing = CameraSource.CAMERA_FACING_BACK;
    /**
     * Quarter turns, 0 to 3, set by setRotation and passed with each frame to processFrame.
     */
    private int rotation;
    /**
     * Null until start has opened a camera; then the size actually chosen, which may differ from
     * the requested one.
     */
    private Size previewSize;
    /**
     * In frames per second; choosePreviewFpsRange multiplies it by 1000 to match the camera's
     * ranges.
     */
    private float requestedFps = 30.0f;
    private int requestedPreviewWidth = 1024;
    private int requestedPreviewHeight = 768;
    /**
     * This and flashMode are applied only if the camera lists the mode as supported; otherwise the
     * camera's default stays.
     */
    private String focusMode;
    private String flashMode;

    private Thread processingThread;
    /**
     * Created once with the source and reused across every start and stop.
     */
    private final FrameProcessingRunnable frameProcessor = new FrameProcessingRunnable();
    private Detector<?> detector;

    public static class Builder {
        private final CameraDrawSource cameraSource;
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            this.detector = detector;
            cameraSource = new CameraDrawSource(context);
        }

        public Builder setRequestedFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
            cameraSource.requestedFps = fps;
            return this;
        }

        public Builder setFocusMode(String mode) {
            cameraSource.focusMode = mode;
            return this;
        }

        public Builder setFlashMode(String mode) {
            cameraSource.flashMode = mode;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            cameraSource.requestedPreviewWidth = width;
            cameraSource.requestedPreviewHeight = height;
            return this;
        }

        public Builder setFacing(int facing) {
            if (facing != CameraSource.CAMERA_FACING_BACK && facing != CameraSource.CAMERA_FACING_FRONT) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            cameraSource.facing = facing;
            return this;
        }

        public CameraDrawSource build() {
            // The detector is attached only here, so the source held by the Builder has none until
            // build.
            cameraSource.detector = detector;
            return cameraSource;
        }
    }

    private CameraDrawSource(Context context) {
        this.context = context;
    }

    /**
     * A back camera source for a subclass that handles the frames itself (processFrame) and leaves
     * the frame rate to the camera.
     */
    protected CameraDrawSource(Context context, int previewWidth, int previewHeight, String focusMode) {
        this(context);
        this.requestedFps = 0;
        this.requestedPreviewWidth = previewWidth;
        this.requestedPreviewHeight = previewHeight;
        this.focusMode = focusMode;
    }

    /**
     * Stops the camera and releases the detector.
     */
    public void release() {
        // Holding cameraLock keeps a concurrent start from opening a new camera between stopping
        // and releasing the detector.
        synchronized (cameraLock) {
            stop();
            detector.release();
        }
    }

    public CameraDrawSource start(SurfaceHolder surfaceHolder) throws IOException {
        synchronized (cameraLock) {
            // A second start while running keeps the current camera and surface and returns at
            // once.
            if (camera != null) {
                return this;
            }
            camera = createCamera();
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();

            processingThread = new Thread(frameProcessor);
            // active is set before the thread starts because an earlier stop left it false, and
            // run would otherwise return at once.
            frameProcessor.setActive(true);
            processingThread.start();
        }
        return this;
    }

    public void stop() {
        synchronized (cameraLock) {
            // Clearing active wakes the frame thread and makes it return; joining it first means
            // no frame is being processed when the camera is torn down.
            frameProcessor.setActive(false);
            if (processingThread != null) {
                try {
                    processingThread.join();
                } catch (InterruptedException e) {
                    Log.d(TAG, "Frame processing thread interrupted on stop.");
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
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    /**
     * Zooms in (scale above 1) or out (below 1) by one step; returns the new zoom level, or 0
     * when the camera cannot zoom.
     */
    public int doZoom(float scale) {
        synchronized (cameraLock) {
            if (camera == null) {
                return 0;
            }
            Camera.Parameters parameters = camera.getParameters();
            if (!parameters.isZoomSupported()) {
                Log.w(TAG, "Zoom is not supported on this device");
                return 0;
            }
            int maxZoom = parameters.getMaxZoom();
            // Zoom is worked on a 1-based level, turned back into a 0-based index after rounding,
            // then clamped to 0..maxZoom. With maxZoom 30 at index 5 (level 6): scale 1.5 gives 6
            // + 1.5 × 3 = 10.5, rounded 11, index 10; scale 0.5 gives 6 × 0.5 = 3, index 2.
            int currentZoom = parameters.getZoom() + 1;
            float newZoom = scale > 1 ? currentZoom + scale * (maxZoom / 10f) : currentZoom * scale;
            int zoom = Math.round(newZoom) - 1;
            zoom = Math.max(0, Math.min(maxZoom, zoom));
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
            return zoom;
        }
    }

    private Camera createCamera() throws IOException {
        // The first camera with the requested facing is used; with none an IOException is thrown
        // before anything is opened.
        int cameraId = getIdForRequestedCamera(facing);
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        Camera newCamera = Camera.open(cameraId);
        Camera.Parameters parameters = newCamera.getParameters();

        Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
        previewSize = new Size(size.width, size.height);
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPreviewFormat(ImageFormat.NV21);

        int[] fpsRange = choosePreviewFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX],
                    fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
        }

        setRotation(newCamera, parameters, cameraId);

        if (focusMode != null && parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        if (flashMode != null && parameters.getSupportedFlashModes() != null
                && parameters.getSupportedFlashModes().contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        newCamera.setParameters(parameters);

        // The camera fills only buffers given through addCallbackBuffer, so each must come back
        // after use; when none is free, frames are dropped.
        newCamera.setPreviewCallbackWithBuffer((data, cam) -> frameProcessor.setNextFrame(data, cam));
        // NV21 takes 12 bits per pixel, so 1024×768 needs 1024 × 768 × 12 / 8 = 1,179,648 bytes,
        // plus one.
        int bufferSize = size.width * size.height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        // These four buffers circulate between the camera, the pending slot and the frame thread.
        for (int i = 0; i < 4; i++) {
            newCamera.addCallbackBuffer(new byte[bufferSize]);
        }
        return newCamera;
    }

    private static int getIdForRequestedCamera(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The supported preview size closest to the requested one.
     */
    private Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // Distance is the sum of width and height differences, and the first size with the
            // smallest one wins ties. Requested 1024×768 against 1280×720 (256 + 48 = 304) and
            // 960×720 (64 + 48 = 112) picks 960×720.
            int diff = Math.abs(size.width - requestedPreviewWidth) + Math.abs(size.height - requestedPreviewHeight);
            if (diff < minDiff) {
                best = size;
                minDiff = diff;
            }
        }
        return best;
    }

    /**
     * The supported frame rate range closest to the requested rate.
     */
    private int[] choosePreviewFpsRange(List<int[]> ranges) {
        // A source made without a frame rate (requestedFps 0) keeps the camera's own range.
        if (ranges == null || requestedFps <= 0) {
            return null;
        }
        // Camera ranges are in thousandths of a frame per second, so 30 fps becomes 30000; [15000,
        // 30000] scores 15000 + 0 and [30000, 30000] scores 0 and wins.
        int desired = (int) (requestedFps * 1000.0f);
        int[] best = null;
        int minDiff = Integer.MAX_VALUE;
        for (int[] range : ranges) {
            int diff = Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                    + Math.abs(desired - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            if (diff < minDiff) {
                best = range;
                minDiff = diff;
            }
        }
        return best;
    }

    /**
     * Turns the preview to the screen orientation and remembers the frame rotation the detector
     * needs.
     */
    private void setRotation(Camera camera, Camera.Parameters parameters, int cameraId) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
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
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);

        int angle;
        int displayAngle;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front camera with orientation 270 and the display at 0 gives angle 270 and display
            // angle 90, offsetting the mirrored preview; a back camera with orientation 90 at
            // display rotation 90 gives (90 − 90 + 360) % 360 = 0.
            angle = (cameraInfo.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (cameraInfo.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        // An angle of 270 becomes 3 quarter turns, the value handed to every frame.
        rotation = angle / 90;
        camera.setDisplayOrientation(displayAngle);
        // Only stored in the parameters; it takes effect when createCamera calls setParameters
        // afterwards.
        parameters.setRotation(angle);
    }

    /** The camera while it runs, else null. */
    protected Camera getCamera() {
        return camera;
    }

    /**
     * Hands one preview frame, turned by rotation quarter turns, to the detector; runs on the frame
     * thread.
     */
    protected void processFrame(ByteBuffer data, int frameId, long timestampMillis, int rotation) throws Exception {
        // The buffer goes back to the camera as soon as this returns, so an override must be done
        // with data by then.
        Frame frame = new Frame.Builder()
                .setImageData(data, previewSize.getWidth(), previewSize.getHeight(), ImageFormat.NV21)
                .setId(frameId)
                .setTimestampMillis(timestampMillis)
                .setRotation(rotation)
                .build();
        detector.receiveFrame(frame);
    }

    /**
     * Hands the newest preview frame to processFrame, dropping frames that arrive while the
     * previous one is still being processed.
     */
    private class FrameProcessingRunnable implements Runnable {
        private final long startTimeMillis = android.os.SystemClock.elapsedRealtime();
        private final Object lock = new Object();
        private boolean active = true;
        private long pendingTimeMillis;
        private int pendingFrameId = 0;
        private byte[] pendingFrameData;

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            synchronized (lock) {
                // An unprocessed pending buffer is returned to the camera and replaced, so that
                // frame is dropped; the id counter still counts it, so ids handed on can skip.
                if (pendingFrameData != null) {
                    camera.addCallbackBuffer(pendingFrameData);
                }
                // Times count from when the source was created, not from start, so they keep
                // growing across restarts.
                pendingTimeMillis = android.os.SystemClock.elapsedRealtime() - startTimeMillis;
                pendingFrameId++;
                pendingFrameData = data;
                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            while (true) {
                byte[] data;
                int frameId;
                long timeMillis;
                // Only taking the frame happens under lock; processing runs outside it so the
                // camera callback is not held up by detection.
                synchronized (lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                    // After stop the thread exits even if a frame is still pending.
                    if (!active) {
                        return;
                    }
                    data = pendingFrameData;
                    frameId = pendingFrameId;
                    timeMillis = pendingTimeMillis;
                    pendingFrameData = null;
                }
                try {
                    processFrame(ByteBuffer.wrap(data), frameId, timeMillis, rotation);
                } catch (Exception e) {
                    Log.e(TAG, "Exception thrown from receiver.", e);
                } finally {
                    // The volatile field is read once so the null check and the call see the same
                    // camera.
                    Camera current = camera;
                    if (current != null) {
                        current.addCallbackBuffer(data);
                    }
                }
            }
        }
    }
}
