/*
 * Provides a no-argument screen callback that does nothing when invoked.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private object CreateActionScreenNoOp : Function0<Unit> {
    override fun invoke() {

    }
}
