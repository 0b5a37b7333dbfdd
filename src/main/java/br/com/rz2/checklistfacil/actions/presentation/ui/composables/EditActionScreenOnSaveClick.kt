/*
 * Wraps onSaveClick in a () -> Unit object that forwards every call unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class EditActionScreenOnSaveClick(
    private val onSaveClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onSaveClick()
}
