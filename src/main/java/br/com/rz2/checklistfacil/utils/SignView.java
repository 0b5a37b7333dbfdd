/*
 * Collects finger strokes into one Path drawn with a round-capped paint, optionally over an
 * earlier signature decoded from a file. The same drawSign routine paints the screen in onDraw and
 * the exported bitmap in getBitmap, so the saved image matches what is shown. The clear flag
 * records whether a stroke has begun since opening or deleteAll, and it decides when the listener
 * hears about a start.
 */
package br.com.rz2.checklistfacil.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

/**
 * The signature pad: the finger draws strokes. An earlier signature (filePath) is shown under the
 * strokes unless a new signature was asked for, so it can be extended.
 */
public class SignView extends View {

    /**
     * Told when drawing starts and when the pad is cleared.
     */
    public interface SignViewListener {
        void onStartDraw();

        void onDeleteDraw();
    }

    private final Paint paint = new Paint();
    private final Path path = new Path();
    private final SignViewListener listener;
    /**
     * Read only when the view is built; setting it later changes what getFilePath returns but does
     * not reload the earlier signature.
     */
    private String filePath;
    private Bitmap previousSign;
    /**
     * Starts true even when an earlier signature is loaded; only a touch-down sets it false.
     */
    private boolean clear = true;

    public SignView(Context context, String filePath, boolean isNewSign, SignViewListener listener) {
        super(context);
        this.listener = listener;
        this.filePath = filePath;
        if (!isNewSign && filePath != null) {
            // decodeFile yields null when the file cannot be read or decoded, leaving the pad with
            // strokes only.
            previousSign = BitmapFactory.decodeFile(filePath);
        }
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6f);
        setBackgroundColor(Color.WHITE);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Nothing drawn since the pad was opened or cleared.
     */
    public boolean isClear() {
        return clear;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Removes the strokes and the earlier signature.
     */
    public void deleteAll() {
        path.reset();
        previousSign = null;
        clear = true;
        invalidate();
        if (listener != null) {
            listener.onDeleteDraw();
        }
    }

    /**
     * The signature as shown (earlier signature plus strokes) on white; null when there is none.
     */
    public Bitmap getBitmap() {
        // Before layout the view has no size, so null is returned; with only an earlier signature
        // and no strokes a bitmap is still produced.
        if ((clear && previousSign == null) || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        drawSign(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawSign(canvas);
    }

    private void drawSign(Canvas canvas) {
        if (previousSign != null) {
            // The earlier signature is stretched to the full view, whatever its own size.
            canvas.drawBitmap(previousSign, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        canvas.drawPath(path, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // getAction is not masked, so multi-touch pointer events reach the default branch and are
        // not consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // onStartDraw fires only for the first stroke after opening or clearing, not for
                // every touch-down.
                if (clear && listener != null) {
                    listener.onStartDraw();
                }
                clear = false;
                // moveTo begins a new sub-path, so separate strokes are not joined by a line.
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move event batches several samples; adding the historical points first keeps
                // fast strokes from becoming straight chords.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
