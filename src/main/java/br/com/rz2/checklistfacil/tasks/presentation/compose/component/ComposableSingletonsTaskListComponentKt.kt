/*
 * Holds one composable lambda that calls u0_2.b with g_2.a(a_2.b_2), a null second argument and
 * ColorPalette.error as tint.
 */
package br.com.rz2.checklistfacil.tasks.presentation.compose.component

import androidx.compose.runtime.Composable
import b1.u0_2
import app.ui.theme.ColorPalette
import W0.a_2
import Y0.g_2

/**
 * Being an object property, the lambda is created once and shared.
 */
object ComposableSingletonsTaskListComponentKt {
    @Suppress("ktlint:standard:function-naming")
    internal val lambda_1: @Composable () -> Unit =
        {
            u0_2.b(
                g_2.a(a_2.b_2),
                null,
                tint = ColorPalette.error,
            )
        }
}
