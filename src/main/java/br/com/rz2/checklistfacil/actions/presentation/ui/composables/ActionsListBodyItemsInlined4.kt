/*
 * Renders one row of a lazy action list. Given a position, it reads the ActionUiListItem at that
 * index and passes it, together with the item-click and delete callbacks, to ActionListItem.
 * Before rendering, it folds change checks for scope and index into a dirty mask. It skips the row
 * only when that mask shows nothing changed and the composer allows skipping.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import br.com.rz2.checklistfacil.actions.domain.models.ActionUiListItem
import kotlin.jvm.internal.Lambda

class ActionsListBodyItemsInlined4(private val items: List<ActionUiListItem>,
                                   private val onActionItemClick: Function1<Long, Unit>,
                                   private val onDeleteClick: Function1<Long, Unit>) :
    Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 14) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Example: with changed = 0 and neither scope nor index changed, dirty = 2 or 16 = 18.
        // Since 18 and 731 is 18, not 146, the row still renders.
        if ((dirty and 731) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)")
        }
        val item = items[index]
        // This group is closed by the endReplaceGroup right after ActionListItem, so the two calls
        // must stay paired.
        composer.startReplaceGroup(-1648810180)
        ActionListItem(item, onActionItemClick, onDeleteClick, composer, 0, 0)
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
