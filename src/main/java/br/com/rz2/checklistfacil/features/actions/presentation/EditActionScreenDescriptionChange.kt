/*
 * Passes each new description string unchanged to the wrapped change callback.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class EditActionScreenDescriptionChange(private val onDescriptionChange: (String) -> Unit) : (String) -> Unit {
  override fun invoke(newValue: String) {
    onDescriptionChange.invoke(newValue)
  }
}
