/*
 * Stores the function from ActionDeleteConfirmDialogLambda1 as `lambda-1`, built by c.c under key
 * 1306509335, the key that function passes to o.U.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import com.microsoft.clarity.b3.c
import com.microsoft.clarity.ew.p
import com.microsoft.clarity.pv.k0
import com.microsoft.clarity.t2.l

internal object `ComposableSingletons$ActionDeleteConfirmDialogKt` {
    internal var `lambda-1`: p<l, Int, k0> = c.c(
        1306509335,
        false,
        ActionDeleteConfirmDialogLambda1::`lambda-1$lambda$0`
    ) as p<l, Int, k0>
}
