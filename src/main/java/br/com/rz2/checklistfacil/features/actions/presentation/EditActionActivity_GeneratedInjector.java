/*
 * Declares one method that fills an EditActionActivity's injected members.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

public interface EditActionActivity_GeneratedInjector {
  void injectEditActionActivity(EditActionActivity editActionActivity);
}
