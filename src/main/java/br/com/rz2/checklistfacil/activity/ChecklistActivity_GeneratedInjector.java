package br.com.rz2.checklistfacil.activity;

/**
 * Injects the dependencies of {@link ChecklistActivity}.
 */
public interface ChecklistActivity_GeneratedInjector {
  void injectChecklistActivity(ChecklistActivity realActivity);
}
