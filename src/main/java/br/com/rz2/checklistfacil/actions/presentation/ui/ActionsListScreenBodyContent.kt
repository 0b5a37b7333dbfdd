/*
 * Builds the body of the actions list screen from the scaffold's inner padding. It sets up a
 * layout node with a measure policy, composition locals and a composite key hash. Inside that node
 * it places ActionsListBody_Yod850M with the three names, the details flag read out of
 * detailsOpened, systemColor, both item callbacks and actionList. All of the node set-up and the
 * body call are skipped when the padding bits of $changed allow it and i() is true.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.k

import br.com.rz2.checklistfacil.actions.domain.models.ActionUiList

import com.microsoft.clarity.c2.v
import com.microsoft.clarity.f3.b
import com.microsoft.clarity.f3.g
import com.microsoft.clarity.t2.e
import com.microsoft.clarity.t2.i
import com.microsoft.clarity.t2.k1
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o
import com.microsoft.clarity.t2.q2
import com.microsoft.clarity.t2.u3
import kotlin.jvm.internal.Lambda

private class ActionsListScreenBodyContent(
    private val areaNameInput: String,
    private val subareaNameInput: String,
    private val itemNameInput: String,
    private val onDetailsClick: () -> Unit,
    private val systemColor: Long,
    private val onActionItemClick: (Long) -> Unit,
    private val onDeleteClick: (Long) -> Unit,
    private val actionList: ActionUiList,
    private val `$dirty`: Int,
    private val detailsOpened: k1<Boolean>,
) : Lambda<Unit>(3), Function3<v, l, Int, Unit> {
    override fun invoke(
        innerPadding: v,
        `$composer`: l,
        `$changed`: Int
    ) {
        var tmp0_dirty = `$changed`
        // When the padding slot (bits 0xe) is empty, Q(innerPadding) picks 0x4 or 0x2.
        if (`$changed` and 0xe == 0) {
            tmp0_dirty = (if (`$composer`.Q(innerPadding)) 0x4 else 0x2) or `$changed`
        }
        // The body is skipped only when tmp0_dirty masked with 0x5b equals 0x12 and i() is true.
        // For example, 0x14 masked gives 0x10, so the body runs.
        if (tmp0_dirty and 0x5b != 0x12 || !`$composer`.i()) {
            if (o.I()) {
                o.U(
                    943395712,
                    `$changed`,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.ActionsListScreen.<anonymous>.<anonymous> (ActionsListScreen.kt:150)"
                )
            }
            // Box filling the screen inside the scaffold padding
            val modifier = h.h(k.f(g.a_4, 0.0f, 1, null), innerPadding)
            // The z, F, P and s calls around the node must keep their count and order. Moving or
            // dropping one leaves the calls after the body unmatched.
            `$composer`.z(733328855)
            val measurePolicy = d.g(b.a_4.n(), false, `$composer`, 0)
            `$composer`.z(-1323940314)
            val compositeKeyHash = i.a(`$composer`, 0)
            val localMap = `$composer`.o()
            val nodeCompanion = com.microsoft.clarity.a4.g.s
            val nodeFactory = nodeCompanion.a()
            val skippableContent = com.microsoft.clarity.y3.w.a(modifier)
            // If k() is not an e, i.c() is called before the node is started.
            if (`$composer`.k() !is e<*>) {
                i.c()
            }
            `$composer`.F()
            // When f() is true the node is built with nodeFactory through H. Otherwise p() is
            // called instead.
            if (`$composer`.f()) {
                `$composer`.H(nodeFactory)
            } else {
                `$composer`.p()
            }
            val updater = u3.a(`$composer`)
            u3.b(updater, measurePolicy, nodeCompanion.c())
            u3.b(updater, localMap, nodeCompanion.e())
            val setCompositeKeyHash = nodeCompanion.b()
            // The key hash is written only when f() is true or the stored A() differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (updater.f() || updater.A() != compositeKeyHash) {
                updater.q(compositeKeyHash)
                updater.j(compositeKeyHash, setCompositeKeyHash)
            }
            skippableContent.invoke(q2.a(q2.b(`$composer`)), `$composer`, 0)
            `$composer`.z(2058660585)
            // Shifting $dirty right by 3 lines its argument bits up with the body's slots. The
            // constant 0x8d80000 sets fixed bits for other arguments, and $dirty shifted left by
            // 15 fills slot 0x70000. $default 512 is bit 9, the position of modifier, the tenth
            // argument, which is passed as null.
            val dirtyShr3 = `$dirty` shr 3
            ActionsListBody_Yod850M(
                areaNameInput = areaNameInput,
                subareaNameInput = subareaNameInput,
                itemNameInput = itemNameInput,
                detailsOpened = `ActionsListScreen_PSU77Us$lambda$14`(detailsOpened),
                onDetailsClick = onDetailsClick,
                systemColor = systemColor,
                onActionItemClick = onActionItemClick,
                onDeleteClick = onDeleteClick,
                actionList = actionList,
                modifier = null,
                `$composer` = `$composer`,
                `$changed` = (dirtyShr3 and 0x380) or ((dirtyShr3 and 0xe) or 0x8d80000 or (dirtyShr3 and 0x70)) or (`$dirty` shl 15 and 0x70000),
                `$default` = 512
            )
            `$composer`.P()
            `$composer`.s()
            `$composer`.P()
            `$composer`.P()
            // T() closes the U() trace started under the same o.I() check.
            if (o.I()) {
                o.T()
            }
        } else {
            `$composer`.I()
        }
    }
}
