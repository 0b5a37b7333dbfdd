package br.com.rz2.checklistfacil.presentation_files.presentation.ui.activities;

/**
 * Injects the dependencies of {@link OldPictureCameraComposeActivity}.
 */
public interface OldPictureCameraComposeActivity_GeneratedInjector {
  void injectOldPictureCameraComposeActivity(OldPictureCameraComposeActivity realActivity);
}
