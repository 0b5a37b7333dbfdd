/*
 * Wraps onBackClick in a () -> Unit object that forwards every call unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class EditActionScreenOnBackClick(
    private val onBackClick: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBackClick()
}
