/*
 * Wraps onTitleChange as a (String) -> Unit object, passing each new title through unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class EditActionScreenOnTitleChange(
    private val onTitleChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(newValue: String) = onTitleChange(newValue)
}
