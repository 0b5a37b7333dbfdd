/*
 * Returns Unit and changes nothing when invoked, with no arguments taken.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object ResponsibleSelectDialogBodyDismissAction : Function0<Unit> {
    override fun invoke() = Unit
 }
