/*
 * Passes each new title string unchanged to the wrapped title-change callback.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class EditActionScreenTitleChange(private val onTitleChange: (String) -> Unit) : (String) -> Unit {
  override fun invoke(newValue: String) {
    onTitleChange.invoke(newValue)
  }
}
