package br.com.rz2.checklistfacil.jalriRa.presentation.ui.compose;

/**
 * Injects the dependencies of {@link JalriRaComponentActivity}.
 */
public interface JalriRaComponentActivity_GeneratedInjector {
  void injectJalriRaComponentActivity(JalriRaComponentActivity realActivity);
}
