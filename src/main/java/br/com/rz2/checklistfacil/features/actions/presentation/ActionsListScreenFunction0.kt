/*
 * A private singleton function object that takes no arguments and does nothing.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private data object ActionsListScreenFunction0 : Function0<Unit> {
    override fun invoke() { }
}
