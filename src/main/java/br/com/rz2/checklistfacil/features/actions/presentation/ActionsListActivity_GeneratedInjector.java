/*
 * Declares one method that fills an ActionsListActivity's injected members.
 */
package br.com.rz2.checklistfacil.features.actions.presentation;

public interface ActionsListActivity_GeneratedInjector {
  void injectActionsListActivity(ActionsListActivity actionsListActivity);
}
