/*
 * Singleton no-argument callback whose invoke has no effect and returns Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

private object NoOpAction2 : () -> Unit {
    override fun invoke(): Unit = Unit
}
