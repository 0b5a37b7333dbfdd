/*
 * Lays out a SurfaceView and starts the camera source on its holder once a start has been
 * requested and the surface exists. start, surfaceCreated and onLayout each call startIfReady, so
 * the camera starts on whichever comes last, and the request is cleared once it has. After
 * starting, the overlay is told the preview size in screen orientation and the camera facing.
 */
package br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

/**
 * Shows the camera preview of a CameraDrawSource, with the overlay sized to the same frame.
 */
public class CameraDrawSourcePreview extends ViewGroup {

    /**
     * What the preview needs of a camera source.
     */
    public interface Source {
        Source start(SurfaceHolder surfaceHolder) throws IOException;

        void stop();

        void release();

        Size getPreviewSize();

        int getCameraFacing();
    }

    private static final String TAG = "CameraDrawSourcePreview";

    private final SurfaceView surfaceView;
    /**
     * Set by start and cleared after a successful start, so later layouts or surface creations do
     * not start the source again.
     */
    private boolean startRequested = false;
    private boolean surfaceAvailable = false;
    private Source cameraSource;
    private GraphicDrawOverlay<?> overlay;

    public CameraDrawSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    public void start(Source cameraSource) throws IOException {
        // A null source stops the current one, and nothing is started.
        if (cameraSource == null) {
            stop();
        }
        this.cameraSource = cameraSource;
        if (this.cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void start(Source cameraSource, GraphicDrawOverlay<?> overlay) throws IOException {
        this.overlay = overlay;
        start(cameraSource);
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            // If the source throws here, startRequested stays true, so the next layout or surface
            // creation tries again.
            cameraSource.start(surfaceView.getHolder());
            if (overlay != null) {
                // A 1024×768 preview is reported to the overlay as 768×1024 in portrait and
                // 1024×768 in landscape.
                Size size = cameraSource.getPreviewSize();
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (isPortraitMode()) {
                    // The preview is turned by 90 degrees, so width and height swap.
                    overlay.setCameraInfo(min, max, cameraSource.getCameraFacing());
                } else {
                    overlay.setCameraInfo(max, min, cameraSource.getCameraFacing());
                }
                overlay.clear();
            }
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            // Surface callbacks cannot throw IOException, so start failures, including a missing
            // camera permission, are logged here instead.
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException se) {
                Log.e(TAG, "Do not have permission to start the camera", se);
            } catch (IOException e) {
                Log.e(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Only the flag is cleared; the camera keeps running until stop or release is called.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    /**
     * Fills the view with the preview, keeping the preview's proportions (the overflow is cut).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Used until the source has a preview size, which it gets only once started.
        int previewWidth = 320;
        int previewHeight = 240;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                previewWidth = size.getWidth();
                previewHeight = size.getHeight();
            }
        }
        if (isPortraitMode()) {
            int tmp = previewWidth;
            previewWidth = previewHeight;
            previewHeight = tmp;
        }

        final int viewWidth = right - left;
        final int viewHeight = bottom - top;
        // The larger ratio is used so the preview covers the whole view; the other side overflows
        // and is centred by a negative offset. At 1080×1920 portrait, a 1024×768 preview swapped
        // to 768×1024 gives ratios 1.406 and 1.875; height wins, so the child is 768 × 1.875 =
        // 1440 wide and spans -180 to 1260.
        float widthRatio = (float) viewWidth / (float) previewWidth;
        float heightRatio = (float) viewHeight / (float) previewHeight;

        int childWidth;
        int childHeight;
        int childXOffset = 0;
        int childYOffset = 0;
        if (widthRatio > heightRatio) {
            childWidth = viewWidth;
            childHeight = (int) ((float) previewHeight * widthRatio);
            childYOffset = (childHeight - viewHeight) / 2;
        } else {
            childWidth = (int) ((float) previewWidth * heightRatio);
            childHeight = viewHeight;
            childXOffset = (childWidth - viewWidth) / 2;
        }

        // Every child gets the same box, so any other child lines up with the preview.
        for (int i = 0; i < getChildCount(); ++i) {
            getChildAt(i).layout(-childXOffset, -childYOffset, childWidth - childXOffset, childHeight - childYOffset);
        }

        try {
            startIfReady();
        } catch (SecurityException se) {
            Log.e(TAG, "Do not have permission to start the camera", se);
        } catch (IOException e) {
            Log.e(TAG, "Could not start camera source.", e);
        }
    }

    private boolean isPortraitMode() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
