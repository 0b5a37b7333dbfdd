/*
 * Calls com.microsoft.clarity.f9.f.a with the value f.a gives for R.string.label_user_types, as
 * the body stored in `lambda-1` of `ComposableSingletons$ResponsibleSelectDialogKt`. A check on
 * o.I() guards the o.U call before it and the o.T call after it.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import br.com.rz2.checklistfacil.actions.R
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.f4.f
import com.microsoft.clarity.pv.k0
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o

internal object ResponsibleSelectDialogLambda1 {
    fun `lambda-1$lambda$0`(itemScope: b, composer: l, changed: Int): k0 {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 81) == 16 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    763864160,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.ComposableSingletons\$ResponsibleSelectDialogKt.lambda-1.<anonymous> (ResponsibleSelectDialog.kt:121)"
                )
            }
            com.microsoft.clarity.f9.f.a(
                f.a(R.string.label_user_types, composer, 0),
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
