/*
 * A private singleton function that returns null for any argument, typed as Void?.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private data object ActionsListBodyItemKey : Function1<Any?, Void?> {
    override fun invoke(p1: Any?) = null
}
