/*
 * Provides a callback taking a nullable Int that does nothing when called.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private object CreateActionFormIntNoOp : Function1<Int?, Unit> {
    override fun invoke(value: Int?) {

    }
}
