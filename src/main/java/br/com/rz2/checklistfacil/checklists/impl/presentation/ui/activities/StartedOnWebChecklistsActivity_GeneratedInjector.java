package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

/**
 * Injects the dependencies of {@link CalmeVexChecklistsActivity}.
 */
public interface StartedOnWebChecklistsActivity_GeneratedInjector {
  void injectCalmeVexChecklistsActivity(CalmeVexChecklistsActivity realActivity);
}
