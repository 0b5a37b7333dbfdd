/*
 * Turns frames into a FirebaseVisionImage, runs the subclass's detectInImage on it, and passes the
 * results to onSuccess or the error to onFailure. A frame can come as a camera buffer, a camera
 * Image or a Bitmap. Camera input is turned into NV21 bytes, compressed to JPEG, decoded and
 * rotated upright before detection. shouldThrottle is the shared state: both camera paths set it
 * before detection starts and the task's listeners clear it, so one camera frame at most is in
 * flight. Bitmap input neither checks nor sets it.
 */
package br.com.rz2.checklistfacil.ocr.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;

import androidx.annotation.NonNull;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base for the vision processors: turns each frame into an upright image, runs the
 * detector on it and hands the results to the subclass. Camera frames that arrive while a frame is
 * still being detected are dropped.
 *
 * @param <T> The type of the detected feature.
 */
public abstract class VisionProcessorBase<T> implements VisionImageProcessor {

    /**
     * Both listeners clear it, so a failed detection does not block later frames.
     */
    private final AtomicBoolean shouldThrottle = new AtomicBoolean(false);

    @Override
    public void process(Bitmap bitmap, GraphicOverlay graphicOverlay) {
        // A bitmap is taken as already upright, and onSuccess gets null metadata for it.
        detectInVisionImage(FirebaseVisionImage.fromBitmap(bitmap), null, graphicOverlay);
    }

    @Override
    public void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
        // Copies the remaining bytes out of the buffer, which moves its position to its limit.
        byte[] nv21 = new byte[data.remaining()];
        data.get(nv21);
        // Set only after the bytes are read, so a skipped frame leaves its buffer untouched.
        shouldThrottle.set(true);
        detectInVisionImage(FirebaseVisionImage.fromBitmap(toUprightBitmap(nv21, frameMetadata)), frameMetadata, graphicOverlay);
    }

    @Override
    public void process(Image image, int rotation, GraphicOverlay graphicOverlay) {
        if (shouldThrottle.get()) {
            return;
        }
        // No camera facing is set, so it stays 0 in the metadata handed to onSuccess.
        FrameMetadata frameMetadata = new FrameMetadata.Builder()
                .setWidth(image.getWidth())
                .setHeight(image.getHeight())
                .setRotation(rotation)
                .build();
        byte[] nv21 = toNv21(image);
        shouldThrottle.set(true);
        detectInVisionImage(FirebaseVisionImage.fromBitmap(toUprightBitmap(nv21, frameMetadata)), frameMetadata, graphicOverlay);
    }

    private void detectInVisionImage(FirebaseVisionImage image, final FrameMetadata metadata, final GraphicOverlay graphicOverlay) {
        detectInImage(image)
                .addOnSuccessListener(results -> {
                    // Cleared before the subclass runs, so an exception thrown in onSuccess cannot
                    // leave later frames blocked.
                    shouldThrottle.set(false);
                    VisionProcessorBase.this.onSuccess(results, metadata, graphicOverlay);
                })
                .addOnFailureListener(e -> {
                    shouldThrottle.set(false);
                    VisionProcessorBase.this.onFailure(e);
                });
    }

    /** NV21 frame to a bitmap turned by the frame's quarter turns. */
    private static Bitmap toUprightBitmap(byte[] nv21, FrameMetadata metadata) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The JPEG round trip at quality 90 lets BitmapFactory decode the NV21 data. The strides
        // are null, so rows are read as packed runs of width bytes.
        new YuvImage(nv21, ImageFormat.NV21, metadata.getWidth(), metadata.getHeight(), null)
                .compressToJpeg(new Rect(0, 0, metadata.getWidth(), metadata.getHeight()), 90, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (metadata.getRotation() == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        // For example, rotation 3 turns the bitmap by 270 degrees, and odd turns swap its width
        // and height.
        matrix.postRotate(metadata.getRotation() * 90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** YUV_420_888 image to NV21 bytes: the Y plane, then V and U interleaved. */
    private static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // For 640x480 this is 307200 Y bytes plus 320x240 chroma pairs of 153600 bytes, 460800
        // bytes in all.
        byte[] nv21 = new byte[width * height * 3 / 2];
        Image.Plane[] planes = image.getPlanes();
        int pos = 0;
        ByteBuffer y = planes[0].getBuffer();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Reads through each plane's row and pixel strides, so padded or interleaved
                // planes still give packed output.
                nv21[pos++] = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // NV21 puts V before U in each pair, which is why plane 2 is read before plane 1.
                nv21[pos++] = v.get(row * planes[2].getRowStride() + col * planes[2].getPixelStride());
                nv21[pos++] = u.get(row * planes[1].getRowStride() + col * planes[1].getPixelStride());
            }
        }
        return nv21;
    }

    /**
     * Does nothing here; a subclass that holds a detector overrides it to close it, as the text
     * processor does.
     */
    @Override
    public void stop() {
    }

    /**
     * Called once per accepted frame. The returned task has to end in success or failure, since
     * only its listeners reset the throttle that lets frames through again.
     */
    protected abstract Task<T> detectInImage(FirebaseVisionImage image);

    protected abstract void onSuccess(
            @NonNull T results,
            FrameMetadata frameMetadata,
            @NonNull GraphicOverlay graphicOverlay);

    protected abstract void onFailure(@NonNull Exception e);
}
