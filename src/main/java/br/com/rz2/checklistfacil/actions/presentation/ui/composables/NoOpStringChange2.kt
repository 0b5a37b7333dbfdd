/*
 * Second singleton String callback; it ignores the received text and returns Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

private object NoOpStringChange2 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
