package br.com.rz2.checklistfacil.activity;

/**
 * Injects the dependencies of {@link ChecklistActivityVersion2}.
 */
public interface ChecklistActivityVersion2_GeneratedInjector {
  void injectChecklistActivityVersion2(ChecklistActivityVersion2 realActivity);
}
