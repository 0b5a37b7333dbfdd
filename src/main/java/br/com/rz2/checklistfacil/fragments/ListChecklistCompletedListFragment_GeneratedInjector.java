package br.com.rz2.checklistfacil.fragments;

/**
 * Injects the dependencies of {@link ListChecklistCompletedListFragment}.
 */
public interface ListChecklistCompletedListFragment_GeneratedInjector {
  void injectListChecklistCompletedListFragment(ListChecklistCompletedListFragment realFragment);
}
