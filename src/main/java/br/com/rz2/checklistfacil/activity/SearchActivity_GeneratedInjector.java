package br.com.rz2.checklistfacil.activity;

/**
 * Injects the dependencies of {@link SearchActivity}.
 */
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity realActivity);
}
