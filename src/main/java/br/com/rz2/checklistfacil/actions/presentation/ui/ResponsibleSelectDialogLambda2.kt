/*
 * Body stored in `lambda-2` of `ComposableSingletons$ResponsibleSelectDialogKt`. It calls g0.a
 * with the result of h.i on g.a and h.t(8), then calls com.microsoft.clarity.f9.f.a with the value
 * f.a gives for R.string.label_users. It differs from `lambda-3` only in the resource id and the
 * key.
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

internal object ResponsibleSelectDialogLambda2 {
    fun `lambda-2$lambda$0`(itemScope: b, composer: l, changed: Int): k0 {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 81) == 16 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    1320403991,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.ComposableSingletons\$ResponsibleSelectDialogKt.lambda-2.<anonymous> (ResponsibleSelectDialog.kt:129)"
                )
            }
            // This call is the only one absent from `lambda-1`; the call after it follows the same
            // pattern there, with a different resource id.
            g0.a(
                androidx.compose.foundation.layout.h.i(g.a, h.t(8)),
                composer,
                6
            )
            com.microsoft.clarity.f9.f.a(
                f.a(R.string.label_users, composer, 0),
                null,
                0.toLong(),
                composer,
                0,
                6
            )
            if (o.I()) {
                o.T()
            }
        }
        return k0.a
    }
}
