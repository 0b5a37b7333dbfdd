package br.com.rz2.checklistfacil.ocr.helper;

import android.graphics.Bitmap;
import android.media.Image;

import br.com.rz2.checklistfacil.utils.barcodeReader.ui.camera.GraphicOverlay;

import java.nio.ByteBuffer;

/** An interface to process the images with different vision detectors and custom image models. */
public interface VisionImageProcessor {

  /** Processes a bitmap image. */
  void process(Bitmap bitmap, GraphicOverlay graphicOverlay);

  /** Processes ByteBuffer image data, e.g. used for Camera1 live preview case. */
  void process(ByteBuffer data, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay)
          throws Exception;

  /** Processes Media.Image, e.g. used for Camera2 live preview case. */
  void process(Image image, int rotation, GraphicOverlay graphicOverlay);

  /** Stops the underlying machine learning model and release resources. */
  void stop();
}
