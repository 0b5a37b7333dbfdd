package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

/**
 * Injects the dependencies of {@link StartedOnWebWebViewActivity}.
 */
public interface StartedOnWebWebViewActivity_GeneratedInjector {
  void injectStartedOnWebWebViewActivity(StartedOnWebWebViewActivity realActivity);
}
