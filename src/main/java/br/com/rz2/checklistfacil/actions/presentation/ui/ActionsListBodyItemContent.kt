/*
 * Renders one row of a lazy list. Given an index, it takes the matching ActionUiListItem from
 * items and hands it, with both click callbacks, to ActionListItem. First it folds bits from
 * $changed and from composer checks on the receiver and the index into tmp0_dirty. That mask,
 * together with i(), decides whether the row body runs or only `$composer`.I() is called.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.domain.models.ActionUiListItem
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o
import kotlin.jvm.internal.Lambda

class ActionsListBodyItemContent(
    private val items: List<ActionUiListItem>,
    private val onActionItemClick: (Long) -> Unit,
    private val onDeleteClick: (Long) -> Unit,
    private val `$dirty`: Int,
) : Lambda<Unit>(4), Function4<b, Int, l, Int, Unit> {
    override fun invoke(
        `$this$items`: b,
        index: Int,
        `$composer`: l,
        `$changed`: Int,
    ) {
        var tmp0_dirty = `$changed`
        // When the receiver slot (bits 0xe) is still empty, Q on the receiver picks 0x4 or 0x2.
        // For example, $changed 0 with Q true gives 0x4.
        if (`$changed` and 0xe == 0) {
            tmp0_dirty = (if (`$composer`.Q(`$this$items`)) 0x4 else 0x2) or `$changed`
        }
        // When the index slot (bits 0x70) is empty, c(index) picks 0x20 or 0x10.
        if (`$changed` and 0x70 == 0) {
            tmp0_dirty = tmp0_dirty or (if (`$composer`.c(index)) 0x20 else 0x10)
        }
        // The body is skipped only when the masked bits equal exactly 0x92 and i() is true. For
        // example, tmp0_dirty 0x12 masked with 0x2db stays 0x12, not 0x92, so the body runs.
        if (tmp0_dirty and 0x2db != 0x92 || !`$composer`.i()) {
            if (o.I()) {
                o.U(
                    -632812321,
                    tmp0_dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)"
                )
            }
            // The index must be within items, otherwise this throws IndexOutOfBoundsException.
            val item = items[index]
            // The callback bits come from the captured $dirty shifted right by 15, masked into
            // slots 0x70 and 0x380.
            ActionListItem(
                item = item,
                onActionItemClick = onActionItemClick,
                onDeleteClick = onDeleteClick,
                `$composer` = `$composer`,
                `$changed` = ((tmp0_dirty and 0xe) shr 3 and 0xe) or (`$dirty` shr 15 and 0x70) or (`$dirty` shr 15 and 0x380),
                `$default` = 0
            )
            // T() runs only under the same o.I() check that guarded U() above, so the two calls
            // stay paired.
            if (o.I()) {
                o.T()
            }
        } else {
            `$composer`.I()
        }
    }
}
