/*
 * Composes the top bar content. It loads the title_actions_list string, takes the auto-mirrored
 * back arrow icon and wraps finishActivity in a remembered ActionsListScreenBackLambda. These
 * values, with systemColor, go to w6.a_2.a, and the back entry is built by x6.a_2 from the icon
 * and the remembered callback. The wrapper is replaced only when finishActivity changes identity,
 * so recompositions reuse the same back handler.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import br.com.rz2.checklistfacil.actions.R
import kotlin.jvm.internal.Lambda

internal class ActionsListScreenTopBarContent(private val systemColor: Long,
                                              private val finishActivity: Function0<Unit>) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: changed = 2 with a skipping composer returns early, while changed = 0 always
        // composes, because 0 and 11 is 0.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-716979645, changed, -1, "br.com.rz2.checklistfacil.actions.presentation.ui.composables.ActionsListScreen.<anonymous>.<anonymous> (ActionsListScreen.kt:159)")
        }
        val color = systemColor
        val title = stringResource(R.string.title_actions_list, composer, 0)
        val backIcon = Icons.AutoMirrored.Filled.ArrowBack
        // This group brackets the remembered slot, so the slot keeps a fixed position across
        // recompositions.
        composer.startReplaceGroup(581260544)
        val finishChanged = composer.changedInstance(finishActivity)
        val finish = finishActivity
        var remembered: Any? = composer.rememberedValue()
        // A stored value of Composer.Empty means the slot was never filled, which is the case on
        // the first composition.
        if (finishChanged || remembered === Composer.Empty) {
            remembered = ActionsListScreenBackLambda(finish)
            composer.updateRememberedValue(remembered)
        }
        val onBack = remembered as Function0<Unit>
        composer.endReplaceGroup()
        w6.a_2.a(
            color,
            0,
            title,
            x6.a_2(backIcon, null, 0, onBack, "Back_TopBarActionIcon", 6, null),
            null,
            null,
            null,
            null,
            composer,
            x6.a_2.f shl 9,
            242
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
