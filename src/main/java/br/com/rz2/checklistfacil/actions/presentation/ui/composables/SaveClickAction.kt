/*
 * Function0 adapter that calls the supplied save-click lambda whenever invoked.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.functions.Function0

private class SaveClickAction(
    private val onSaveClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onSaveClick()
}
