/*
 * Holds the most recent detection of one barcode and draws its bounding box and raw value in green
 * on the overlay canvas. The tracker writes the barcode through updateItem while draw reads it, so
 * the field is volatile and draw works on a local copy.
 */
package br.com.rz2.checklistfacil.utils.barcodeDraw;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

/**
 * Draws the box and the value of one barcode on the overlay.
 */
public class BarcodeDrawGraphic extends GraphicDrawOverlay.Graphic {

    private final Paint rectPaint;
    private final Paint textPaint;
    private volatile Barcode barcode;
    /**
     * The tracker id set when the barcode is first seen; draw does not use it.
     */
    private int id;

    BarcodeDrawGraphic(GraphicDrawOverlay<?> overlay) {
        super(overlay);

        rectPaint = new Paint();
        rectPaint.setColor(Color.GREEN);
        rectPaint.setStyle(Paint.Style.STROKE);
        rectPaint.setStrokeWidth(4.0f);

        textPaint = new Paint();
        textPaint.setColor(Color.GREEN);
        textPaint.setTextSize(36.0f);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Barcode getBarcode() {
        return barcode;
    }

    /**
     * Takes the latest detection of this barcode and redraws.
     */
    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        if (current == null) {
            return;
        }
        // The box is in frame coordinates; each edge goes through the overlay's translateX or
        // translateY before drawing.
        RectF rect = new RectF(current.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, rectPaint);
        // The value is drawn with its baseline on the box's bottom edge, starting at its left
        // edge.
        canvas.drawText(current.rawValue, rect.left, rect.bottom, textPaint);
    }
}
