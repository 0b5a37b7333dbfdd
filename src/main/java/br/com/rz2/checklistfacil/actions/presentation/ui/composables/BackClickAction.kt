/*
 * Adapts a back-click lambda into a Function0 that calls it on invoke.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.functions.Function0

private class BackClickAction(
    private val onBackClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onBackClick()
}
