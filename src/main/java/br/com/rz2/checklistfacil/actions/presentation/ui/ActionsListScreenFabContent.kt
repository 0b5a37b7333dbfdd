/*
 * Draws the screen's floating add button. When not skipped, it reads a stored click handler from
 * the composer. It replaces that handler with a new AddActionClickAction wrapping onAddActionClick
 * when Q reports a change or A() equals l.a_4.a(), then stores the new one with q(). The handler
 * and systemColor go to FabAddAction_3J_VO9M.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o
import kotlin.jvm.internal.Lambda

private class ActionsListScreenFabContent(
    private val systemColor: Long,
    private val onAddActionClick: () -> Unit,
    private val `$dirty`: Int,
) : Lambda<Unit>(2), Function2<l, Int, Unit> {
    override fun invoke(
        `$composer`: l,
        `$changed`: Int
    ) {
        // The body is skipped only when $changed masked with 0xb equals 2 and i() is true. For
        // example, $changed 3 gives 3, so it runs.
        if (`$changed` and 0xb != 2 || !`$composer`.i()) {
            if (o.I()) {
                o.U(
                    347165000,
                    `$changed`,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.ActionsListScreen.<anonymous>.<anonymous> (ActionsListScreen.kt:144)"
                )
            }
            val onAddActionClick = onAddActionClick
            // Remembered click handler, recreated only when onAddActionClick changes
            `$composer`.z(1157296644)
            val onAddActionClickChanged = `$composer`.Q(onAddActionClick)
            var tmp0_onClick = `$composer`.A()
            // Rebuilding only on change or on an empty slot lets later runs reuse the same handler
            // instance.
            if (onAddActionClickChanged || tmp0_onClick == l.a_4.a()) {
                tmp0_onClick = AddActionClickAction(onAddActionClick)
                `$composer`.q(tmp0_onClick)
            }
            `$composer`.P()
            // Only the lowest slot of $dirty, bits 0xe, is forwarded as $changed.
            FabAddAction_3J_VO9M(
                backgroundColor = systemColor,
                onClick = tmp0_onClick as () -> Unit,
                `$composer` = `$composer`,
                `$changed` = `$dirty` and 0xe,
                `$default` = 0
            )
            if (o.I()) {
                o.T()
            }
        } else {
            `$composer`.I()
        }
    }
}
