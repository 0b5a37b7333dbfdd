/*
 * Declares one method that fills a CreateActionActivity's injected members.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

public interface CreateActionActivity_GeneratedInjector {
  void injectCreateActionActivity(CreateActionActivity createActionActivity);
}
