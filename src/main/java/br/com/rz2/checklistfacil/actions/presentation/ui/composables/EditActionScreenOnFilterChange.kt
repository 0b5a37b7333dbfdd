/*
 * Wraps onFilterChange as a (String) -> Unit object, passing each filter string through unchanged.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

internal class EditActionScreenOnFilterChange(
    private val onFilterChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(filter: String) = onFilterChange(filter)
}
