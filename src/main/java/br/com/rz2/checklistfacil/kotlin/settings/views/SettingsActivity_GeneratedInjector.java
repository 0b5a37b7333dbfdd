package br.com.rz2.checklistfacil.kotlin.settings.views;

/**
 * Injects the dependencies of {@link SettingsActivity}.
 */
public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity realActivity);
}
