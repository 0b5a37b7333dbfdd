/*
 * Provides a String callback that discards the text it receives.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private object CreateActionFormStringNoOp1 : Function1<String, Unit> {
    override fun invoke(text: String) {

    }
}
