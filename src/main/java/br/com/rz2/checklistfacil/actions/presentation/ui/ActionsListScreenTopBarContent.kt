/*
 * Draws the screen's top bar. When not skipped, it loads the title from
 * R.string.title_actions_list. It builds a back action from an icon and a stored
 * BackNavigationAction wrapping finishActivity, creating a new one only when finishActivity
 * changes or the slot equals l.a_4.a(). It then passes systemColor, the title and that action to
 * com.microsoft.clarity.g9.a.a.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.R
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o
import kotlin.jvm.internal.Lambda

private class ActionsListScreenTopBarContent(
    private val systemColor: Long,
    private val finishActivity: () -> Unit,
    private val `$dirty`: Int,
) : Lambda<Unit>(2), Function2<l, Int, Unit> {
    override fun invoke(
        `$composer`: l,
        `$changed`: Int
    ) {
        // The body is skipped only when $changed masked with 0xb equals 2 and i() is true.
        if (`$changed` and 0xb != 2 || !`$composer`.i()) {
            if (o.I()) {
                o.U(
                    2047901099,
                    `$changed`,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.ActionsListScreen.<anonymous>.<anonymous> (ActionsListScreen.kt:133)"
                )
            }
            val title = f.a(R.string.title_actions_list, `$composer`, 0)
            val tmp0_icon = com.microsoft.clarity.o2.a.a(com.microsoft.clarity.n2.a.a)
            val finishActivity = finishActivity
            // Remembered click handler, recreated only when finishActivity changes
            `$composer`.z(1157296644)
            val finishActivityChanged = `$composer`.Q(finishActivity)
            var tmp1_finishActivity = `$composer`.A()
            // A new BackNavigationAction is stored with q() only on change or an empty slot.
            // Otherwise the stored instance is reused.
            if (finishActivityChanged || tmp1_finishActivity == l.a_4.a()) {
                tmp1_finishActivity = BackNavigationAction(finishActivity)
                `$composer`.q(tmp1_finishActivity)
            }
            `$composer`.P()
            // The mask 6 sets bits 1 and 2, the positions of the null and the 0L passed here.
            val backAction = com.microsoft.clarity.h9.a(
                tmp0_icon, null, 0L, tmp1_finishActivity as () -> Unit, "Back_TopBarActionIcon", 6, null
            )
            // $changed joins the 0xe bits of $dirty with h9.a.f shifted left by 9. The mask 114
            // sets bits 1, 4, 5 and 6, the positions of the 0L and the three nulls.
            com.microsoft.clarity.g9.a.a(
                systemColor,
                0L,
                title,
                backAction,
                null,
                null,
                null,
                `$composer`,
                (`$dirty` and 0xe) or (com.microsoft.clarity.h9.a.f shl 9),
                114
            )
            if (o.I()) {
                o.T()
            }
        } else {
            `$composer`.I()
        }
    }
}
