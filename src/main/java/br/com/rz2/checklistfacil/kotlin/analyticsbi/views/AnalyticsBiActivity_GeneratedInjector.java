package br.com.rz2.checklistfacil.kotlin.analyticsbi.views;

/** Injects the dependencies of an {@link AnalyticsBiActivity}. */
public interface AnalyticsBiActivity_GeneratedInjector {
  /**
   * This is the only member; implementers receive the activity instance to inject.
   */
  void injectAnalyticsBiActivity(AnalyticsBiActivity analyticsBiActivity);
}
