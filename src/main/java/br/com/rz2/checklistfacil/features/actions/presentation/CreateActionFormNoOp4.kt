/*
 * Provides a no-argument callback whose body is empty, so calls change nothing.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private object CreateActionFormNoOp4 : Function0<Unit> {
    override fun invoke() {

    }
}
