/*
 * Runs the on-device text recognizer on each frame the base class accepts. It then redraws the
 * overlay with one outline per recognized line and hands the frame's full text to the listener.
 * The recognizer is created once in the constructor and closed in stop, which CameraSource calls
 * when this processor is replaced or released.
 */
package br.com.rz2.checklistfacil.ocr.processor;

import br.com.rz2.checklistfacil.ocr.OcrDetectorActivity;
import br.com.rz2.checklistfacil.ocr.helper.FrameMetadata;
import br.com.rz2.checklistfacil.ocr.helper.TextGraphicLine;
import br.com.rz2.checklistfacil.ocr.helper.VisionProcessorBase;
import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.io.IOException;

/**
 * Outlines the lines of text found on each camera frame and reports the whole text of the frame,
 * so the screen can show it until the user confirms.
 */
public class TextPreviewProcessor extends VisionProcessorBase<FirebaseVisionText> {

    private final OcrDetectorActivity.TextRecognitionListener textRecognitionListener;

    private final FirebaseVisionTextRecognizer detector;

    public TextPreviewProcessor(OcrDetectorActivity.TextRecognitionListener textRecognitionListener) {
        this.textRecognitionListener = textRecognitionListener;
        detector = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
    }

    @Override
    public void stop() {
        try {
            detector.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Task<FirebaseVisionText> detectInImage(FirebaseVisionImage image) {
        return detector.processImage(image);
    }

    @Override
    protected void onSuccess(FirebaseVisionText results, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        // Cleared first, so the outlines of the previous frame do not stay on screen when fewer
        // lines are found.
        graphicOverlay.clear();
        for (FirebaseVisionText.TextBlock block : results.getTextBlocks()) {
            for (FirebaseVisionText.Line line : block.getLines()) {
                graphicOverlay.add(new TextGraphicLine(graphicOverlay, line));
            }
        }
        // Called for every successful frame, including one where nothing was recognized, so the
        // listener always holds the latest frame's text.
        textRecognitionListener.onTextMatch(results.getText());
    }

    @Override
    protected void onFailure(Exception e) {
        // Only logged: the overlay keeps the previous outlines. The base class has already cleared
        // the throttle, so the next frame is tried.
        e.printStackTrace();
    }
}
