/*
 * Function object that forwards each invocation to the wrapped save-click callback.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class EditActionScreenSaveClick(private val onSaveClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onSaveClick.invoke()
  }
}
