/*
 * Function object that forwards each invocation to the wrapped delete-click callback.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class EditActionScreenDeleteClick(private val onDeleteClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onDeleteClick.invoke()
  }
}
