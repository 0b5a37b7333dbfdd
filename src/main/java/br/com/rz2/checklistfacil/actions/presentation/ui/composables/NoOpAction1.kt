/*
 * Singleton no-argument callback that does nothing and just returns Unit.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

private object NoOpAction1 : () -> Unit {
    override fun invoke(): Unit = Unit
}
