package br.com.rz2.checklistfacil.fragments;

/**
 * Injects the dependencies of {@link ListChecklistScheduledListFragment}.
 */
public interface ListChecklistScheduledListFragment_GeneratedInjector {
  void injectListChecklistScheduledListFragment(ListChecklistScheduledListFragment realFragment);
}
