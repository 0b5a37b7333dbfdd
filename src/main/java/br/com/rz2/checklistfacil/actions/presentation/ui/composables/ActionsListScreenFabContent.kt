/*
 * Composes the add-action floating button. It remembers a wrapper around onAddActionClick and
 * passes it, with systemColor, to FabAddAction_3J_VO9M. The wrapper is rebuilt only when the
 * callback instance changes or no value is stored yet, so the button keeps getting the same lambda
 * across recompositions.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

internal class ActionsListScreenFabContent(private val systemColor: Long,
                                           private val onAddActionClick: Function0<Unit>) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // This returns early only when changed masked with 11 equals 2, for example changed = 2
        // with a skipping composer. With changed = 0 or 3 the button always composes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-996470176, changed, -1, "br.com.rz2.checklistfacil.actions.presentation.ui.composables.ActionsListScreen.<anonymous>.<anonymous> (ActionsListScreen.kt:170)")
        }
        val color = systemColor
        composer.startReplaceGroup(581269474)
        val actionChanged = composer.changedInstance(onAddActionClick)
        val addAction = onAddActionClick
        var remembered: Any? = composer.rememberedValue()
        // Composer.Empty means the slot has never been filled, as on the first composition.
        if (actionChanged || remembered === Composer.Empty) {
            remembered = ActionsListScreenFabActionLambda(addAction)
            composer.updateRememberedValue(remembered)
        }
        val onAction = remembered as Function0<Unit>
        composer.endReplaceGroup()
        FabAddAction_3J_VO9M(color, onAction, composer, 0, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
