/*
 * Wraps a file-button callback as a function object that forwards each call.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

class OnFileFabClickAction(
    private val onFileFabClick: () -> Unit
) : () -> Unit{
    override fun invoke() {
        onFileFabClick.invoke()
    }
}
