/*
 * Wraps a no-argument callback as a function object that just calls it.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

private class DismissRequestForwarder(private val onDismissRequest: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismissRequest()
    }
}
