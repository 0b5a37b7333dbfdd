package br.com.rz2.checklistfacil.units.impl.presentation.ui.activities;

/**
 * Injects the dependencies of {@link UnitListComposeActivity}.
 */
public interface UnitListComposeActivity_GeneratedInjector {
  void injectUnitListComposeActivity(UnitListComposeActivity realActivity);
}
