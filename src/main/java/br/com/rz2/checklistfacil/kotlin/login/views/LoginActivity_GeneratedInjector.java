package br.com.rz2.checklistfacil.kotlin.login.views;

/** Injects the dependencies of a {@link LoginActivity}. */
public interface LoginActivity_GeneratedInjector {
  /**
   * This is the only member; implementers receive the activity instance to inject.
   */
  void injectLoginActivity(LoginActivity loginActivity);
}
