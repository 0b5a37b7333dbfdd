/*
 * Draws a white outline around one recognized text line on the camera overlay and keeps the drawn
 * rectangle, in view coordinates, for callers of getBoundingRect.
 */
package br.com.rz2.checklistfacil.ocr.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import com.google.firebase.ml.vision.text.FirebaseVisionText;

public class LineGraphic extends GraphicOverlay.Graphic {

    private final FirebaseVisionText.Line line;
    private final Paint paint;
    /**
     * Null until the first draw; each draw replaces it, so it holds the rectangle from the most
     * recent pass.
     */
    private RectF boundingRect;

    public LineGraphic(GraphicOverlay overlay, FirebaseVisionText.Line line) {
        super(overlay);

        this.line = line;

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);

        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(54.0f);

        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (this.line == null)
            return;

        // Draws the line's bounding box, widened by 8 on each side.
        boundingRect = new RectF(line.getBoundingBox());

        // The 8-unit margin is added in image coordinates before translation; for example, a box
        // whose left edge is 100 is drawn from translateX(92).
        boundingRect.left = translateX(boundingRect.left - 8);
        boundingRect.top = translateY(boundingRect.top - 8);
        boundingRect.right = translateX(boundingRect.right + 8);
        boundingRect.bottom = translateY(boundingRect.bottom + 8);

        canvas.drawRect(boundingRect, paint);
    }

    public RectF getBoundingRect() {
        return this.boundingRect;
    }

    public FirebaseVisionText.Line getLine() {
        return this.line;
    }
}
