// Stand-in for Firebase ML Vision (not served here): only what the app calls.
package com.google.firebase.ml.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.text.Text;
import com.google.android.gms.vision.text.TextBlock;
import com.google.android.gms.vision.text.TextRecognizer;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Recognizes text with the on-device recognizer of play-services-vision, one image at a time. */
public class FirebaseVisionTextRecognizer implements Closeable {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final TextRecognizer recognizer;

    /**
     * The library hands out this recognizer through FirebaseVision; this stub has a public
     * constructor instead, and wraps the play-services-vision recognizer built from the given
     * context.
     */
    public FirebaseVisionTextRecognizer(Context context) {
        this.recognizer = new TextRecognizer.Builder(context).build();
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.call(worker, () -> {
            if (!recognizer.isOperational()) {
                throw new IllegalStateException("The on-device text recognizer is not available yet");
            }
            // The text comes from the play-services-vision on-device recognizer, not from ML
            // Vision's own model.
            SparseArray<TextBlock> found = recognizer.detect(new Frame.Builder().setBitmap(image.getBitmap()).build());
            List<FirebaseVisionText.TextBlock> blocks = new ArrayList<>();
            StringBuilder all = new StringBuilder();
            for (int i = 0; i < found.size(); i++) {
                TextBlock block = found.valueAt(i);
                List<FirebaseVisionText.Line> lines = new ArrayList<>();
                for (Text line : block.getComponents()) {
                    List<FirebaseVisionText.Element> elements = new ArrayList<>();
                    for (Text element : line.getComponents()) {
                        elements.add(new FirebaseVisionText.Element(element.getValue(), element.getBoundingBox()));
                    }
                    lines.add(new FirebaseVisionText.Line(line.getValue(), line.getBoundingBox(), elements));
                }
                blocks.add(new FirebaseVisionText.TextBlock(block.getValue(), block.getBoundingBox(), lines));
                if (all.length() > 0) {
                    all.append('\n');
                }
                all.append(block.getValue());
            }
            return new FirebaseVisionText(all.toString(), blocks);
        });
    }

    @Override
    public void close() throws IOException {
        worker.shutdown();
        recognizer.release();
    }
}
