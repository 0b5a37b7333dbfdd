package br.com.rz2.checklistfacil.fragments;

/**
 * Injects the dependencies of {@link ChecklistFragment}.
 */
public interface ChecklistFragment_GeneratedInjector {
  void injectChecklistFragment(ChecklistFragment realFragment);
}
