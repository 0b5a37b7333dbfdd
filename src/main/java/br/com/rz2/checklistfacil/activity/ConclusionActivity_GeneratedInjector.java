package br.com.rz2.checklistfacil.activity;

/**
 * Injects the dependencies of {@link ConclusionActivity}.
 */
public interface ConclusionActivity_GeneratedInjector {
  void injectConclusionActivity(ConclusionActivity realActivity);
}
