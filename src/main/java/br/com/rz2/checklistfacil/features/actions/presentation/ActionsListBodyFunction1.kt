/*
 * A private singleton function object that takes a Long and does nothing.
 */
package br.com.rz2.checklistfacil.features.actions.presentation

private data object ActionsListBodyFunction1 : Function1<Long, Unit> {
    override fun invoke(p1: Long) { }
}
