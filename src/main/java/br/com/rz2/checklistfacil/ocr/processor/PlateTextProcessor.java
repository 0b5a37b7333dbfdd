/*
 * Scans on-device OCR results from camera frames for text shaped like a Brazilian or Argentine
 * license plate, highlights matching words on the overlay and passes new matches to the listener.
 * detectInImage sends each image to a Firebase on-device text recognizer, onSuccess walks the
 * recognized blocks, lines and elements, and onFailure prints and logs the error. The oldValue
 * field is kept across frames, so the same plate text is reported once until a different match
 * replaces it. stop closes the recognizer.
 */
package br.com.rz2.checklistfacil.ocr.processor;

import br.com.rz2.checklistfacil.kotlin.firebase.RealtimeDatabaseLog;
import br.com.rz2.checklistfacil.ocr.OcrDetectorActivity;
import br.com.rz2.checklistfacil.ocr.helper.FrameMetadata;
import br.com.rz2.checklistfacil.ocr.helper.TextGraphic;
import br.com.rz2.checklistfacil.ocr.helper.VisionProcessorBase;
import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Recognizes vehicle license plates in the text found on camera frames.
 */
public class PlateTextProcessor extends VisionProcessorBase<FirebaseVisionText> {

    /**
     * Each pattern is applied with matches(), so the whole string must fit: ABC1D23 fits this one,
     * and ABC-1234 or ABC1234 fit the older form below, while ABC1234X fits neither.
     */
    public static final Pattern digitPatternBrazil = Pattern.compile("[a-z|A-Z]{3}[0-9]{1}[a-z|A-Z]{1}[0-9]{2}");
    public static final Pattern digitPatternBrazilOld = Pattern.compile("[a-z|A-Z]{3}[-]{0,1}[0-9]{4}");

    /**
     * The Argentine forms allow one optional horizontal space between groups, so AB 123 CD and
     * AB123CD both fit here, and ABC 123 fits the older form.
     */
    public static final Pattern digitPatternArgentina = Pattern.compile("[a-z|A-Z]{2}[\\h]{0,1}[0-9]{3}[\\h]{0,1}[a-z|A-Z]{2}");
    public static final Pattern digitPatternArgentinaOld = Pattern.compile("[a-z|A-Z]{3}[\\h]{0,1}[0-9]{3}");

    /**
     * Last text handed to the listener, shared between frames so repeated detections of the same
     * plate do not fire repeated callbacks.
     */
    private String oldValue = null;

    private OcrDetectorActivity.TextRecognitionListener textRecognitionListener;

    private final FirebaseVisionTextRecognizer detector;

    public PlateTextProcessor(OcrDetectorActivity.TextRecognitionListener textRecognitionListener) {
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
    protected void onSuccess(
            FirebaseVisionText results,
            FrameMetadata frameMetadata,
            GraphicOverlay graphicOverlay) {
        graphicOverlay.clear();
        List<FirebaseVisionText.TextBlock> blocks = results.getTextBlocks();
        for (int i = 0; i < blocks.size(); i++) {
            List<FirebaseVisionText.Line> lines = blocks.get(i).getLines();

            String block = blocks.get(i).getText();

            // A whole block that fits a plate wins: it is reported, and the break skips its
            // elements and every remaining block. A block equal to oldValue falls through to the
            // element scan instead.
            if (patternMatches(block) && !block.equals(oldValue)) {
                oldValue = block;
                textRecognitionListener.onTextMatch(block);
                break;
            }

            for (int j = 0; j < lines.size(); j++) {
                List<FirebaseVisionText.Element> elements = lines.get(j).getElements();

                for (int k = 0; k < elements.size(); k++) {
                    String ocrText = elements.get(k).getText();

                    // Matching elements are drawn even when already reported; only a change from
                    // oldValue notifies the listener, so two different plates in one frame each
                    // fire a callback in turn.
                    if (patternMatches(ocrText)) {
                        graphicOverlay.add(new TextGraphic(graphicOverlay, elements.get(k)));
                        if (!ocrText.equals(oldValue)) {
                            oldValue = ocrText;
                            textRecognitionListener.onTextMatch(ocrText);
                        }
                    }
                }
            }
        }
    }

    private boolean patternMatches(String ocrText) {
        return
                digitPatternBrazil.matcher(ocrText).matches()
                        || digitPatternBrazilOld.matcher(ocrText).matches()
                        || digitPatternArgentina.matcher(ocrText).matches()
                        || digitPatternArgentinaOld.matcher(ocrText).matches();
    }

    @Override
    protected void onFailure(Exception e) {
        e.printStackTrace();
        new RealtimeDatabaseLog().plateError(e);
    }
}
