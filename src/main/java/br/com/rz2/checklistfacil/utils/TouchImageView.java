/*
 * Keeps a user transform (imageMatrix) and a zoom level, changed by a ScaleGestureDetector for
 * pinches and by single-finger moves for panning. After each change applyMatrix composes the
 * fit-to-view transform with the user transform and installs it; at 1x the view returns to
 * FIT_CENTER.
 */
package br.com.rz2.checklistfacil.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be zoomed with two fingers (1x to 4x) and moved with one while zoomed.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final Matrix imageMatrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                // The factor is recomputed from the clamped level so the matrix scales only by the
                // change applied: at 3.5x a pinch of 1.5 gives 5.25, clamped to 4, so the matrix
                // scales by 4 / 3.5, about 1.14.
                factor = newScale / scale;
                scale = newScale;
                if (scale == MIN_SCALE) {
                    // Back at the original size: the image returns to its place.
                    imageMatrix.reset();
                } else {
                    imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    private void applyMatrix() {
        if (scale == MIN_SCALE) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            // The fit transform comes first and the user transform after it, so pinch focus points
            // and pan offsets act in view coordinates on the image as FIT_CENTER would place it.
            Matrix matrix = new Matrix(getImageMatrixForFit());
            matrix.postConcat(imageMatrix);
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
    }

    private Matrix getImageMatrixForFit() {
        Matrix fit = new Matrix();
        // Without a drawable, or with no intrinsic size, the fit is the identity.
        if (getDrawable() != null && getDrawable().getIntrinsicWidth() > 0 && getDrawable().getIntrinsicHeight() > 0) {
            android.graphics.RectF src = new android.graphics.RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
            android.graphics.RectF dst = new android.graphics.RectF(0, 0, getWidth(), getHeight());
            fit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        return fit;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress is current when the move is
        // handled.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (scale > MIN_SCALE && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    applyMatrix();
                }
                // Updated on every move, panned or not, so each translation is only the distance
                // since the previous event.
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, tracking moves to a pointer still down so the next move
                // does not jump: index 1 if index 0 lifted, otherwise index 0.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                last.set(event.getX(remaining), event.getY(remaining));
                break;
            default:
                break;
        }
        return true;
    }
}
