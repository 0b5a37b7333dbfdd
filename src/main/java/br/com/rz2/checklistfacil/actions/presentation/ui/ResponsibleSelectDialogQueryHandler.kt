/*
 * Receives a query string and discards it, returning Unit each time.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object ResponsibleSelectDialogQueryHandler : Function1<String, Unit> {
    override fun invoke(it: String) = Unit
 }
