/*
 * Wraps onDescriptionChange as a (String) -> Unit object, passing each new text through unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class EditActionScreenOnDescriptionChange(
    private val onDescriptionChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(newValue: String) = onDescriptionChange(newValue)
}
