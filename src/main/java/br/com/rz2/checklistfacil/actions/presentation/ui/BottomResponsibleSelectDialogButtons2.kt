/*
 * Invoking it has no effect; the object holds no state and takes no arguments.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

internal object BottomResponsibleSelectDialogButtons2 : Function0<Unit> {
    override fun invoke() = Unit
 }
