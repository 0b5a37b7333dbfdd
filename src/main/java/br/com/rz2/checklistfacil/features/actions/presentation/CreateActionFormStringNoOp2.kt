/*
 * Provides a String callback that ignores its text argument and returns Unit.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private object CreateActionFormStringNoOp2 : Function1<String, Unit> {
    override fun invoke(text: String) {

    }
}
