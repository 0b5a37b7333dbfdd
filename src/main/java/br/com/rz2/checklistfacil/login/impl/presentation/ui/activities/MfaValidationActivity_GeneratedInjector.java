package br.com.rz2.checklistfacil.login.impl.presentation.ui.activities;

/**
 * Injects the dependencies of {@link MfaValidationActivity}.
 */
public interface MfaValidationActivity_GeneratedInjector {
  void injectMfaValidationActivity(MfaValidationActivity realActivity);
}
