/*
 * Wraps a no-argument callback in a named function object that forwards each call to it.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class ActionsListScreenAddActionClick(
  private val onAddActionClick: () -> Unit,
) : () -> Unit {
  override fun invoke() {
    onAddActionClick()
  }
}
