/*
 * Forwards every invocation to the given file callback and does nothing else.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class FileFabClickAction(
    private val onFileFabClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFileFabClick()
    }
}
