/*
 * Draws the text of one recognized element on the camera overlay, mapping the element's bounding
 * box from image to view coordinates and placing the string at that box.
 */
package br.com.rz2.checklistfacil.ocr.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import com.google.firebase.ml.vision.text.FirebaseVisionText;

/**
 * Graphic instance for rendering a text element.
 */
public class TextGraphic extends GraphicOverlay.Graphic {
    private final Paint textPaint;
    private final Paint boxPaint;
    private final FirebaseVisionText.Element element;

    public TextGraphic(GraphicOverlay overlay, FirebaseVisionText.Element element) {
        super(overlay);
        this.element = element;

        boxPaint = new Paint();
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(54.0f);

        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Unlike LineGraphic, a null element is an error here rather than a skipped draw, so the
        // exception reaches the overlay's drawing code.
        if (this.element == null)
            throw new IllegalStateException("Attempting to draw a null text.");

        // Maps the element's bounding box to view coordinates.
        float left, top, right, bottom;
        RectF rect = new RectF(this.element.getBoundingBox());

        // All four edges are translated into locals before the rectangle is changed, so each
        // translation reads the original image-space value.
        left = translateX(rect.left);
        top = translateY(rect.top);
        right = translateX(rect.right);
        bottom = translateY(rect.bottom);

        rect.left = left;
        rect.top = top;
        rect.right = right;
        rect.bottom = bottom;

        // Renders the text at the bottom of the box.
        canvas.drawText(this.element.getText(), rect.left, rect.bottom, textPaint);
    }
}
