/*
 * Wraps a string callback as a function object that passes each string on unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

private class FilterChangeForwarder(private val onFilterChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        onFilterChange(it)
    }
}
