/*
 * Forwards to the captured onAddActionClick on each invoke, so the click handler can be stored as
 * one object and kept across recompositions.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import kotlin.jvm.internal.Lambda

internal class ActionsListScreenFabActionLambda(private val onAddActionClick: Function0<Unit>) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onAddActionClick()
    }
}
