/*
 * Wraps a finishActivity callback; each invoke simply forwards to it with no extra logic.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.internal.Lambda

internal class ActionsListScreenBackLambda(private val finishActivity: Function0<Unit>) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        finishActivity()
    }
}
