/*
 * Singleton nullable-Int callback that ignores its argument, including null, returning Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

private object NoOpIntChange : (Int?) -> Unit {
    override fun invoke(integer: Int?) = Unit
}
