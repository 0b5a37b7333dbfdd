/*
 * Draws ActionDeleteConfirmDialog with its five leading arguments null. The singleton's `lambda-1`
 * wraps this function under the same key, 1306509335, that is passed to o.U here.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import com.microsoft.clarity.pv.k0
import com.microsoft.clarity.t2.l
import com.microsoft.clarity.t2.o

internal object ActionDeleteConfirmDialogLambda1 {
    fun `lambda-1$lambda$0`(composer: l, changed: Int): k0 {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 11) == 2 && composer.i()) {
            composer.I()
        } else {
            if (o.I()) {
                o.U(
                    1306509335,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.ComposableSingletons\$ActionDeleteConfirmDialogKt.lambda-1.<anonymous> (ActionDeleteConfirmDialog.kt:38)"
                )
            }
            ActionDeleteConfirmDialog(null, null, null, null, null, composer, 0, 31)
            if (o.I()) {
                o.T()
            }
        }
        return k0.a
    }
}
