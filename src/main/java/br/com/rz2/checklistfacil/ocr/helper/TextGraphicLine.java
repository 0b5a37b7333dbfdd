/*
 * Draws a white stroked rectangle around one recognized OCR text line on a GraphicOverlay, and
 * exposes the last drawn rectangle and the line.
 */
package br.com.rz2.checklistfacil.ocr.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import com.google.firebase.ml.vision.text.FirebaseVisionText;

public class TextGraphicLine extends GraphicOverlay.Graphic {

    private static final float TEXT_SIZE = 54.0f;
    private static final float STROKE_WIDTH = 4.0f;
    private static final int TEXT_COLOR = Color.WHITE;

    private final Paint rectPaint;
    private final FirebaseVisionText.Line text;
    /**
     * Rebuilt on each draw in overlay coordinates. getRectF returns null until draw has run once,
     * and stays null if the line is null.
     */
    private RectF rectF;

    public TextGraphicLine(GraphicOverlay overlay, FirebaseVisionText.Line text) {
        super(overlay);

        this.text = text;

        rectPaint = new Paint();
        rectPaint.setColor(TEXT_COLOR);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(STROKE_WIDTH);

        Paint textPaint = new Paint();
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(TEXT_SIZE);
        // Redraw the overlay, as this graphic has been added.
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (text == null) {
            return;
        }

        // The box is widened by 8 on each side in image coordinates before translateX and
        // translateY map it to the overlay; for example, a left edge of 100 becomes
        // translateX(92).
        this.rectF = new RectF(text.getBoundingBox());
        this.rectF.left = translateX(this.rectF.left - 8);
        this.rectF.top = translateY(this.rectF.top - 8);
        this.rectF.right = translateX(this.rectF.right + 8);
        this.rectF.bottom = translateY(this.rectF.bottom + 8);
        canvas.drawRect(this.rectF, rectPaint);
    }

    public RectF getRectF() {
        return this.rectF;
    }

    public FirebaseVisionText.Line getText() {
        return this.text;
    }

}
