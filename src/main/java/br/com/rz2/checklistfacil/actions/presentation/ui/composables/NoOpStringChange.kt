/*
 * Singleton String callback that discards whatever text it receives and returns Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

private object NoOpStringChange : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
