/*
 * Second Function0 adapter whose invoke runs the supplied back-click lambda.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.functions.Function0

private class BackClickAction2(
    private val onBackClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() = onBackClick()
}
