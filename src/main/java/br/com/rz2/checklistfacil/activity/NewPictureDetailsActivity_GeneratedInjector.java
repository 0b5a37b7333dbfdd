package br.com.rz2.checklistfacil.activity;

/**
 * Injects the dependencies of {@link NewPictureDetailsActivity}.
 */
public interface NewPictureDetailsActivity_GeneratedInjector {
  /**
   * Called once per instance from Hilt_NewPictureDetailsActivity.inject(), guarded by its injected
   * flag.
   */
  void injectNewPictureDetailsActivity(NewPictureDetailsActivity activity);
}
