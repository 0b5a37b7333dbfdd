/*
 * Passes snackbarHostState to m1_2.b, together with d_2.c run through C1_2.a with "SNACKBAR". It
 * does this as a function object taking a composer and a changed mask.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui.composables

import T0.m1_2
import T0.n1_2

import W0.l_2
import W0.o_2

import androidx.compose.ui.d_2
import androidx.compose.ui.platform.C1_2

internal class CreateActionSnackbarHost(
    private val snackbarHostState: n1_2,
) : (l_2, Int) -> Unit {
    override fun invoke(
        composer: l_2,
        changed: Int
    ) {
        // The call is skipped only when the changed bits in 0x0B equal 0x02 and composer.k() is
        // true. Example: changed 2 with k() true goes to composer.M(); changed 3 masks to 3 and
        // runs.
        if ((changed and 0x0000000B) != 0x00000002 || !composer.k()) {
            if (o_2.H()) {
                o_2.P(
                    -810854172,
                    changed,
                    -1,
                    "br.com.rz2.checklistfacil.actions.presentation.ui.composables.CreateActionScreen.<anonymous>.<anonymous> (CreateActionScreen.kt:483)"
                )
            }
            m1_2.b(
                snackbarHostState,
                C1_2.a(
                    d_2.c,
                    "SNACKBAR"
                ),
                null,
                composer,
                54,
                4
            )
            if (o_2.H()) {
                o_2.O()
            }
        } else {
            composer.M()
        }
    }
}
