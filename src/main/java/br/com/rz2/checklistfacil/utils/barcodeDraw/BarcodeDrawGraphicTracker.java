/*
 * One tracker follows one barcode and owns one graphic on the shared overlay. The graphic joins
 * the overlay on each update and leaves it when the barcode goes missing or tracking ends, so it
 * is visible only while detections arrive; the listener hears about the barcode when it is first
 * detected.
 */
package br.com.rz2.checklistfacil.utils.barcodeDraw;

import android.content.Context;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

/**
 * Follows one barcode across frames: shows its graphic while it is seen and tells the listener
 * when it is first detected.
 */
public class BarcodeDrawGraphicTracker extends Tracker<Barcode> {

    private final GraphicDrawOverlay<BarcodeDrawGraphic> overlay;
    private final BarcodeDrawGraphic graphic;
    private BarcodeDrawUpdateListener barcodeUpdateListener;

    /**
     * Told about each newly detected barcode.
     */
    public interface BarcodeDrawUpdateListener {
        void onBarcodeDetected(Barcode barcode);
    }

    BarcodeDrawGraphicTracker(GraphicDrawOverlay<BarcodeDrawGraphic> overlay, BarcodeDrawGraphic graphic, Context context) {
        this.overlay = overlay;
        this.graphic = graphic;
        // The context must itself be the listener; any other context makes construction throw, so
        // the factory must be given the hosting activity.
        if (context instanceof BarcodeDrawUpdateListener) {
            this.barcodeUpdateListener = (BarcodeDrawUpdateListener) context;
        } else {
            throw new RuntimeException("Hosting activity must implement BarcodeDrawUpdateListener");
        }
    }

    @Override
    public void onNewItem(int id, Barcode item) {
        graphic.setId(id);
        barcodeUpdateListener.onBarcodeDetected(item);
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detectionResults, Barcode item) {
        // Nothing is added in onNewItem, so the graphic is drawn only from the first update on.
        overlay.add(graphic);
        graphic.updateItem(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detectionResults) {
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
