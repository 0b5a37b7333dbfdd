package br.com.rz2.checklistfacil.activity;

/**
 * Injects the dependencies of {@link NewPictureEditActivity}.
 */
public interface NewPictureEditActivity_GeneratedInjector {
  void injectNewPictureEditActivity(NewPictureEditActivity realActivity);
}
