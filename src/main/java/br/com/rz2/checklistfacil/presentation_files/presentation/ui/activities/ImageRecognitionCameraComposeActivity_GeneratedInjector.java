/*
 * Declares the single call that takes an ImageRecognitionCameraComposeActivity instance and
 * injects its dependencies into it.
 */
package br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities;

/**
 * Injects the dependencies of {@link ImageRecognitionCameraComposeActivity}.
 */
public interface ImageRecognitionCameraComposeActivity_GeneratedInjector {
  void injectImageRecognitionCameraComposeActivity(ImageRecognitionCameraComposeActivity realActivity);
}
