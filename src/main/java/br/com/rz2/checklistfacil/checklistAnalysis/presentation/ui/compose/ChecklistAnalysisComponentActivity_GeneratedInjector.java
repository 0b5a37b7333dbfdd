package br.com.rz2.checklistfacil.checklistAnalysis.presentation.ui.compose;

/**
 * Injects the dependencies of {@link ChecklistAnalysisComponentActivity}.
 */
public interface ChecklistAnalysisComponentActivity_GeneratedInjector {
  void injectChecklistAnalysisComponentActivity(ChecklistAnalysisComponentActivity realActivity);
}
