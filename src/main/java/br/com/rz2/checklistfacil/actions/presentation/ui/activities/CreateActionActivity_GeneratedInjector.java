/*
 * Declares the one method through which a CreateActionActivity receives its injected dependencies.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.activities;

public interface CreateActionActivity_GeneratedInjector {
    void injectCreateActionActivity(CreateActionActivity activity);
}
