/*
 * Wraps the save callback so that invoking this value runs onSaveClick directly.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

@JvmInline
internal value class CreateActionSaveClick(val onSaveClick: () -> Unit) : () -> Unit {
    override fun invoke() = onSaveClick()
}
