/*
 * Wraps onDeleteClick in a () -> Unit object that forwards every call unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class EditActionScreenOnDeleteClick(
    private val onDeleteClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onDeleteClick()
}
