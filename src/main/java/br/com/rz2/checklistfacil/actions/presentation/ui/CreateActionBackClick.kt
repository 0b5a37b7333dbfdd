/*
 * Wraps a no-argument callback so that invoking this value runs onDeleteClick.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

@JvmInline
internal value class CreateActionBackClick(val onDeleteClick: () -> Unit) : () -> Unit {
    override fun invoke() = onDeleteClick()
}
