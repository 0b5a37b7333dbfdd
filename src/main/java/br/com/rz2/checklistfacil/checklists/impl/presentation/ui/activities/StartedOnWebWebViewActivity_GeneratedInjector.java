package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

/**
 * Injects the dependencies of {@link CalmeVexWebViewActivity}.
 */
public interface StartedOnWebWebViewActivity_GeneratedInjector {
  void injectCalmeVexWebViewActivity(CalmeVexWebViewActivity realActivity);
}
