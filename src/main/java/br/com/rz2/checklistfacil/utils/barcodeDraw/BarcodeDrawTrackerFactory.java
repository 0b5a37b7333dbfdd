/*
 * Called by a MultiProcessor for each barcode it starts tracking, create pairs a fresh graphic on
 * the shared overlay with a new tracker. The stored context goes to every tracker, which throws if
 * that context does not implement the update listener.
 */
package br.com.rz2.checklistfacil.utils.barcodeDraw;

import android.content.Context;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import br.com.rz2.checklistfacil.utils.barcodeDraw.ui.camera.GraphicDrawOverlay;

/**
 * Makes a tracker, with its own graphic, for each barcode the detector finds.
 */
class BarcodeDrawTrackerFactory implements MultiProcessor.Factory<Barcode> {

    private final GraphicDrawOverlay<BarcodeDrawGraphic> graphicOverlay;
    private final Context context;

    BarcodeDrawTrackerFactory(GraphicDrawOverlay<BarcodeDrawGraphic> graphicOverlay, Context context) {
        this.graphicOverlay = graphicOverlay;
        this.context = context;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        BarcodeDrawGraphic graphic = new BarcodeDrawGraphic(graphicOverlay);
        return new BarcodeDrawGraphicTracker(graphicOverlay, graphic, context);
    }
}
