/*
 * Declares the single method that injects members into an UpdateDataComposeActivity.
 */
package br.com.rz2.checklistfacil.update.impl.presentation.ui.activities;

public interface UpdateDataComposeActivity_GeneratedInjector {
  void injectUpdateDataComposeActivity(UpdateDataComposeActivity updateDataComposeActivity);
}
