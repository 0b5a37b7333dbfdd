/*
 * Closed set of form screen states; ShowForm wraps a TaskFormState.
 */
package br.com.rz2.checklistfacil.tasks.presentation.model.form.state

sealed class TaskFormViewState {
    data class ShowForm(
        val formState: TaskFormState
    ): TaskFormViewState()
}
