/*
 * Function object that forwards each invocation to the wrapped back-click callback.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

internal class EditActionScreenBackClick(private val onBackClick: () -> Unit) : () -> Unit {
  override fun invoke() {
    onBackClick.invoke()
  }
}
