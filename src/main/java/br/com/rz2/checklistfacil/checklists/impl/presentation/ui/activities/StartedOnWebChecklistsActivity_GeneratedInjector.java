package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

/**
 * Injects the dependencies of {@link StartedOnWebChecklistsActivity}.
 */
public interface StartedOnWebChecklistsActivity_GeneratedInjector {
  void injectStartedOnWebChecklistsActivity(StartedOnWebChecklistsActivity realActivity);
}
