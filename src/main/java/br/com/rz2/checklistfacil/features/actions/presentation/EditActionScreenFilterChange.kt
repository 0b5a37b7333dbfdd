/*
 * Passes each filter string unchanged to the wrapped filter-change callback, returning nothing.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class EditActionScreenFilterChange(private val onFilterChange: (String) -> Unit) : (String) -> Unit {
  override fun invoke(filter: String) {
    onFilterChange.invoke(filter)
  }
}
