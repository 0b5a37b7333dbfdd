package br.com.rz2.checklistfacil.checklists.impl.presentation.ui.activities;

/**
 * Injects the dependencies of {@link ContinuedOnWebChecklistsActivity}.
 */
public interface ContinuedOnWebChecklistsActivity_GeneratedInjector {
  void injectContinuedOnWebChecklistsActivity(ContinuedOnWebChecklistsActivity realActivity);
}
