/*
 * Declares the method that supplies an EditActionActivity with its injected dependencies.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.activities;

public interface EditActionActivity_GeneratedInjector {
    void injectEditActionActivity(EditActionActivity activity);
}
