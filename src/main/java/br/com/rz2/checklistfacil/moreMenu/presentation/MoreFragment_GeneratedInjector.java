package br.com.rz2.checklistfacil.moreMenu.presentation;

/**
 * Injects the dependencies of {@link MoreFragment}.
 */
public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment realFragment);
}
