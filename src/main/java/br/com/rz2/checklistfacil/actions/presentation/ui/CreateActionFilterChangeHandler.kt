/*
 * Wraps a String callback that forwards each filter value unchanged to onFilterChange.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

@JvmInline
private value class CreateActionFilterChangeHandler(
    val onFilterChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(filter: String) {
        onFilterChange(filter)
    }
}
