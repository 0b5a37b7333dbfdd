/*
 * Declares the component method through which Hilt injects a TaskActivity's fields.
 */
package br.com.rz2.checklistfacil.tasks.presentation.activity;

public interface TaskActivity_GeneratedInjector {
  void injectTaskActivity(TaskActivity taskActivity);
}
