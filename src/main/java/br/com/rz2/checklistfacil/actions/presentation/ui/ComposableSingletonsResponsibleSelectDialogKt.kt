/*
 * Stores three ResponsibleSelectDialog functions as `lambda-1` to `lambda-3`, each wrapped by c.c
 * with false and the key that the function passes to o.U.
 */
package br.com.rz2.checklistfacil.actions.presentation.ui

import com.microsoft.clarity.b3.c
import com.microsoft.clarity.d2.b
import com.microsoft.clarity.ew.q
import com.microsoft.clarity.pv.k0
import com.microsoft.clarity.t2.l

internal object `ComposableSingletons$ResponsibleSelectDialogKt` {
    /**
     * At runtime the cast checks only the raw type q, because generic arguments are erased.
     */
    internal var `lambda-1`: q<b, l, Int, k0> = c.c(
        763864160,
        false,
        ResponsibleSelectDialogLambda1::`lambda-1$lambda$0`
    ) as q<b, l, Int, k0>

    internal var `lambda-2`: q<b, l, Int, k0> = c.c(
        1320403991,
        false,
        ResponsibleSelectDialogLambda2::`lambda-2$lambda$0`
    ) as q<b, l, Int, k0>

    internal var `lambda-3`: q<b, l, Int, k0> = c.c(
        -1464541480,
        false,
        ResponsibleSelectDialogLambda3::`lambda-3$lambda$0`
    ) as q<b, l, Int, k0>
}
