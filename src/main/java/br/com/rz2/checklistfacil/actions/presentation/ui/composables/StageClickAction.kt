/*
 * Function0 adapter that calls the supplied stage-click lambda whenever invoked.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.functions.Function0

private class StageClickAction(
    private val onStageClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onStageClick()
}
