/*
 * Body stored in `lambda-3` of `ComposableSingletons$ResponsibleSelectDialogKt`. It makes the same
 * g0.a call as `lambda-2`, then calls com.microsoft.clarity.f9.f.a with the value f.a gives for
 * R.string.label_departments. When o.I() holds, both calls sit between o.U and o.T.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.R
import com.microsoft.clarity.c2.g0
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.f3.g
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.pv.k0
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o
import com.microsoft.clarity.u4.h

internal object ResponsibleSelectDialogLambda3 {
    fun `lambda-3$lambda$0`(itemScope: b, composer: l, changed: Int): k0 {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 81) == 16 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    -1464541480,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.ComposableSingletons\$ResponsibleSelectDialogKt.lambda-3.<anonymous> (ResponsibleSelectDialog.kt:138)"
                )
            }
            g0.a(
                androidx.compose.foundation.layout.h.i(g.a, h.t(8)),
                composer,
                6
            )
            com.microsoft.clarity.f9.f.a(
                f.a(R.string.label_departments, composer, 0),
                null,
                0.toLong(),
                composer,
                0,
                6
            )
            // o.T runs only under the same o.I() test as o.U, so both run or neither does while
            // o.I() returns the same value.
            if (o.I()) {
                o.T()
            }
        }
        return k0.a
    }
}
