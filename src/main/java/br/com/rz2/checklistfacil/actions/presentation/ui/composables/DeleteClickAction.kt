/*
 * Function0 adapter that runs the supplied delete-click lambda each time it is invoked.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.functions.Function0

private class DeleteClickAction(
    private val onDeleteClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onDeleteClick()
}
